package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One episode of a season. It extends Video, so its file and subtitles are read the same way, and
 * is Serializable with it: the player gets the season's episodes as an ArrayList extra.
 */
public class Episode extends Video {

    /**
     * Numeric id sent as a string; the player parses it with Long.parseLong.
     */
    @SerializedName("episodes_id")
    @Expose
    private String episodesId;

    /**
     * Read in addition to Video's keys; a field here with the same serialized name as one in Video
     * makes Gson throw.
     */
    @SerializedName("episodes_name")
    @Expose
    private String episodesName;

    @SerializedName("season_name")
    @Expose
    private String season_name;

    public String getEpisodesId() {
        return episodesId;
    }

    public String getEpisodesName() {
        return episodesName;
    }

    public String getseason_name() {
        return season_name;
    }
}
