/*
 * Gson model for the test endpoint of ConfigurationApi, keeping the JSON key status as a String
 * behind getstatustest and setstatustest.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class test {



    @SerializedName("status")
    @Expose
    private String status;

    public String getstatustest() {
        return status;
    }

    public void setstatustest(String status) {
        this.status = status;
    }
}
