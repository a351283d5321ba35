package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live TV category; its channels are fetched page by page with its id.
 */
public class LiveTvCategory {

    /**
     * Kept as text and passed back unchanged when the category's channel pages are fetched.
     */
    @SerializedName("live_tv_category_id")
    @Expose
    private String liveTvCategoryId;

    @SerializedName("title")
    @Expose
    private String title;

    public String getLiveTvCategoryId() {
        return liveTvCategoryId;
    }

    public String getTitle() {
        return title;
    }
}
