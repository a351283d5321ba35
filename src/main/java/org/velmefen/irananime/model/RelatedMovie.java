package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A title related to the one whose details are shown; a click opens its own details.
 */
public class RelatedMovie {

    /**
     * The id stays a string, as sent. It is what identifies this title when its card opens the
     * details.
     */
    @SerializedName("videos_id")
    @Expose
    private String videosId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    /**
     * The rating is kept as text and never parsed here. It may be null when the server omits it.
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

    public String getVideosId() {
        return videosId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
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

    /**
     * This is null when the key is missing, so compare by putting the literal "true" first.
     */
    public String getisPersian() {
        return isPersian;
    }
}
