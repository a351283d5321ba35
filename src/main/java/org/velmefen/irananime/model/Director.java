package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One director of a title, as listed in single_details.
 */
public class Director {

    /**
     * Only the name is read; Gson skips any other keys in an entry.
     */
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
