/*
 * Gson fills the fields from the single_details JSON by their SerializedName keys. Every scalar,
 * including the rating, the price and the paid flag, arrives as a String, so callers parse or
 * compare the text themselves. The getters return the stored lists themselves, so a caller that
 * edits one edits this object.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one title from single_details. type is "movie", "tvseries" or "tv". A movie has its
 * files in videos; a series has its seasons in season. The lists start empty, so a title without
 * directors, cast or genres still gives a list.
 */
public class MovieSingleDetails {

    @SerializedName("videos_id")
    @Expose
    private String videosId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("release")
    @Expose
    private String release;

    @SerializedName("imdb_rating")
    @Expose
    private String imdbRating;

    @SerializedName("is_paid")
    @Expose
    private String isPaid;

    /**
     * Kept as text exactly as sent; nothing here checks that it is a number.
     */
    @SerializedName("tmn_price")
    @Expose
    private String tmn_price;

    /**
     * "true" when this user has bought the title; must be sent.
     */
    @SerializedName("user_bought")
    @Expose
    private String user_bought;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    @SerializedName("poster_url")
    @Expose
    private String posterUrl;

    /**
     * The empty list stays only when the key is absent; an explicit JSON null sets the field to
     * null, because Gson assigns null to fields that are not primitives.
     */
    @SerializedName("director")
    @Expose
    private List<Director> director = new ArrayList<>();

    @SerializedName("cast_and_crew")
    @Expose
    private List<CastAndCrew> castAndCrew = new ArrayList<>();

    @SerializedName("genre")
    @Expose
    private List<Genre> genre = new ArrayList<>();

    @SerializedName("videos")
    @Expose
    private List<Video> videos = new ArrayList<>();

    @SerializedName("season")
    @Expose
    private List<Season> season = new ArrayList<>();

    @SerializedName("related_movie")
    @Expose
    private List<RelatedMovie> relatedMovie = new ArrayList<>();

    public String getVideosId() {
        return videosId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getRelease() {
        return release;
    }

    public String getimdbrating() {
        return imdbRating;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String gettmn_price() {
        return tmn_price;
    }

    /**
     * Returns the raw text; a missing key leaves it null.
     */
    public String getuser_bought() {
        return user_bought;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public List<Director> getDirector() {
        return director;
    }

    public List<CastAndCrew> getCastAndCrew() {
        return castAndCrew;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    /**
     * Returns the live list, so callers get an empty list rather than null when the key is
     * missing.
     */
    public List<Video> getVideos() {
        return videos;
    }

    public List<Season> getSeason() {
        return season;
    }

    public List<RelatedMovie> getRelatedMovie() {
        return relatedMovie;
    }
}
