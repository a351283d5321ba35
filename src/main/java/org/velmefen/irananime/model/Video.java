package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One playable file (a server) of a movie. Serializable, because it travels in a PlaybackModel.
 * file_type "embed" marks a file that plays in a web page.
 */
public class Video implements Serializable {

    /**
     * Every field must stay Serializable, because the whole object is written into an intent
     * extra.
     */
    @SerializedName("video_file_id")
    @Expose
    private String videoFileId;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("file_url")
    @Expose
    private String fileUrl;

    /**
     * An "embed" type is matched ignoring case when the file to play is chosen. Any other value,
     * null included, counts as directly playable.
     */
    @SerializedName("file_type")
    @Expose
    private String fileType;

    /**
     * Starts as an empty ArrayList, so a video without subtitles still gives a list.
     */
    @SerializedName("subtitle")
    @Expose
    private List<Subtitle> subtitle = new ArrayList<>();

    public String getVideoFileId() {
        return videoFileId;
    }

    public String getLabel() {
        return label;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * This returns the stored list itself, so changes made by a caller show in this video.
     */
    public List<Subtitle> getSubtitle() {
        return subtitle;
    }
}
