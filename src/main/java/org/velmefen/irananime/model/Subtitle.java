package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subtitle file of a video. Serializable, because it travels inside a Video in an intent.
 */
public class Subtitle implements Serializable {

    /**
     * Both fields must stay serializable types, or writing the enclosing Video into an intent
     * extra fails.
     */
    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("url")
    @Expose
    private String url;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }
}
