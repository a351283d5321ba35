/*
 * Gson model of one season: its name and its list of episodes, read-only after parsing.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One season of a series with its episodes.
 */
public class Season {

    @SerializedName("seasons_name")
    @Expose
    private String seasonsName;

    /**
     * Starts as an empty list, so a season parsed without an "episodes" key still gives a list
     * that callers can test with isEmpty.
     */
    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes = new ArrayList<>();

    public String getSeasonsName() {
        return seasonsName;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
