/*
 * Gson model of one search hit, holding only what a result card shows; every field is read-only
 * after parsing and is null when its key is missing.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search result, shown as a card.
 */
public class SearchContent {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    /**
     * Kept as text, so the card can show it without parsing.
     */
    @SerializedName("imdb_rating")
    @Expose
    private String imdbRating;

    @SerializedName("release")
    @Expose
    private String release;

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getimdbrating() {
        return imdbRating;
    }

    public String getRelease() {
        return release;
    }
}
