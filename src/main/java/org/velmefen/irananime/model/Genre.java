package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One genre of the all_genre list (shown as a card) or of a title's details.
 */
public class Genre {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Text as sent, not a number; null when the key is missing.
     */
    @SerializedName("imdb_rating")
    @Expose
    private String imdbRating;

    @SerializedName("release")
    @Expose
    private String release;

    /**
     * "true" marks a Persian title; the cards compare it with equals, so it must be sent.
     */
    @SerializedName("is_persian")
    @Expose
    private String isPersian;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getimdbrating() {
        return imdbRating;
    }

    public String getRelease() {
        return release;
    }

    public String getisPersian() {
        return isPersian;
    }
}
