package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of a home section. type is "movie" or "tvseries" and goes, with id, to the details
 * screen.
 */
public class VideoContent {

    /**
     * The id stays a string. The details screen parses it as a long for a movie, so a non-numeric
     * id fails there.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The thumbnail goes to the details screen and shows there before the details load. The poster
     * URL is not passed on.
     */
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    @SerializedName("poster_url")
    @Expose
    private String posterUrl;

    public String getId() {
        return id;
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

    public String getPosterUrl() {
        return posterUrl;
    }
}
