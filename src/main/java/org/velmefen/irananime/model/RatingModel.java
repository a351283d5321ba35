package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's rating of a video with the video's totals. status is "1" for a like, "0" for a dislike and
 * anything else for no rating. The counts are whole numbers sent as strings.
 */
public class RatingModel {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The counts arrive as strings. Parse them before doing arithmetic, and expect null when the
     * server leaves one out.
     */
    @SerializedName("user_likes_count")
    @Expose
    private String user_likes_count;

    @SerializedName("user_dislikes_count")
    @Expose
    private String user_dislikes_count;

    @SerializedName("user_rates_count")
    @Expose
    private String user_rates_count;

    public String getStatus() {
        return status;
    }

    public String getuser_likes_count() {
        return user_likes_count;
    }

    public String getuser_dislikes_count() {
        return user_dislikes_count;
    }

    public String getuser_rates_count() {
        return user_rates_count;
    }
}
