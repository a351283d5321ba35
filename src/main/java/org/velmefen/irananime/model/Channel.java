package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live TV channel of a category page. is_paid "1" marks a subscription channel, and
 * stream_from "embed" a stream that plays in a web page instead of the player.
 */
public class Channel {

    /**
     * Numeric id sent as a string; the player parses it with Long.parseLong.
     */
    @SerializedName("live_tv_id")
    @Expose
    private String liveTvId;

    @SerializedName("tv_name")
    @Expose
    private String tvName;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    @SerializedName("stream_from")
    @Expose
    private String streamFrom;

    @SerializedName("stream_url")
    @Expose
    private String streamUrl;

    @SerializedName("is_paid")
    @Expose
    private String isPaid;

    /**
     * Null or non-numeric text makes Long.parseLong in the player throw NumberFormatException.
     */
    public String getLiveTvId() {
        return liveTvId;
    }

    public String getTvName() {
        return tvName;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getStreamFrom() {
        return streamFrom;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Text as sent, so a paid channel is recognised by comparing it with "1".
     */
    public String getIsPaid() {
        return isPaid;
    }
}
