package org.velmefen.irananime.utils;

import org.velmefen.irananime.model.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What PlayerActivity2 plays, sent to it as a Serializable intent extra. Every field is
 * Serializable: the video list is kept as an ArrayList. The ad fields stay "" (no ad), since
 * nothing gives the player an ad.
 */
public class PlaybackModel implements Serializable {

    /**
     * A fixed UID keeps serialized forms compatible across builds while fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String description;
    private String category;
    private String videoType;
    private String videoUrl;
    private String cardImageUrl;
    private String bgImageUrl;
    private String isPaid;
    /**
     * Video, like the list's elements, must be Serializable. Otherwise writing the intent extra
     * throws NotSerializableException.
     */
    private Video video;
    private List<Video> videoList;

    /**
     * Start as "" and have no setters, so the ad getters never return null.
     */
    private String ads_id = "";
    private String ad_video = "";
    private String ad_video_link = "";
    private String ads_detail_text = "";

    public PlaybackModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The id as a string, as the details screen takes it in its "id" extra.
     */
    public String getMovieId() {
        // An unset id gives "0", never "" or null. An id of 42 gives "42".
        return String.valueOf(id);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Returns the stored list itself. Changes made through it change the model.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<Video> videoList) {
        // Copied into an ArrayList, so the model stays Serializable whatever list it is given.
        if (videoList == null) {
            // A null list stays null, so getVideoList can return null.
            this.videoList = null;
        } else {
            // The copy is shallow: the Video objects are shared, but later changes to the caller's
            // list do not reach the model.
            this.videoList = new ArrayList<>(videoList);
        }
    }

    public String getads_id() {
        return ads_id;
    }

    public String getad_video() {
        return ad_video;
    }

    public String getad_video_link() {
        return ad_video_link;
    }

    public String getads_detail_text() {
        return ads_detail_text;
    }
}
