package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cast or crew member of a title, as listed in single_details.
 */
public class CastAndCrew {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Passed straight to Glide by CastCrewAdapter; poster_placeholder shows while it loads.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
