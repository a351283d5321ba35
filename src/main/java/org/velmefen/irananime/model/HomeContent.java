package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One home screen section: a title and its cards. The first section is the slider.
 */
public class HomeContent {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Starts empty only when the key is absent; an explicit JSON null sets it to null.
     */
    @SerializedName("content")
    @Expose
    private List<VideoContent> content = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<VideoContent> getContent() {
        return content;
    }
}
