package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a favorite or rating change: status "success" or an error, with a message to show.
 */
public class FavoriteModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Any value other than "success", null included, is an error; getMessage then holds the text
     * to show.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
