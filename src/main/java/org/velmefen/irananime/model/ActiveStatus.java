package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user's subscription state, as answered by the active-status call and stored by
 * DatabaseHelper. The watch-count calls answer with it too, and their answers are not read.
 */
public class ActiveStatus {

    /**
     * "active" while the user has a running plan.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Expiry as a Unix time in seconds, sent as a string of at least 9 digits.
     */
    @SerializedName("expire_time")
    @Expose
    private String expire_time;

    /**
     * "1" when the account is valid for this device; empty when the server does not check.
     */
    @SerializedName("user_valid_id")
    @Expose
    private String user_valid_id;

    /**
     * Null when the key is missing; DatabaseHelper.getActiveStatusData turns that into "".
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getexpire_Time() {
        return expire_time;
    }

    public void setexpire_Time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getuser_valid_id() {
        return user_valid_id;
    }

    public void setuser_valid_id(String user_valid_id) {
        this.user_valid_id = user_valid_id;
    }
}
