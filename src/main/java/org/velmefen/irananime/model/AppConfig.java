/*
 * Holds settings decoded from JSON by Gson, with each field bound to a snake_case key through
 * @SerializedName. Thirteen string fields can only be read, through getters named after their
 * keys. The four Boolean flags, menu and login_limit also have setters, so code can change them
 * after decoding. Nothing in the class acts on the values; it only stores them.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields without setters can be filled only by Gson, which writes fields by reflection. A key
 * missing from the JSON leaves its field null.
 */
public class AppConfig {

    @SerializedName("website_url")
    @Expose
    private String website_url;

    @SerializedName("support_link")
    @Expose
    private String support_link;

    @SerializedName("free_sub_edu_link")
    @Expose
    private String free_sub_edu_link;

    @SerializedName("app_logo")
    @Expose
    private String app_logo;

    @SerializedName("login_type")
    @Expose
    private String login_type;

    @SerializedName("support_type")
    @Expose
    private String support_type;

    @SerializedName("shop_site_url")
    @Expose
    private String shop_site_url;

    @SerializedName("vlc_download_link")
    @Expose
    private String vlc_download_link;

    @SerializedName("video_not_played")
    @Expose
    private String video_not_played;

    @SerializedName("trailer_not_played")
    @Expose
    private String trailer_not_played;

    @SerializedName("downloads_link")
    @Expose
    private String downloads_link;

    @SerializedName("mx_download_link")
    @Expose
    private String mx_download_link;

    @SerializedName("adm_download_link")
    @Expose
    private String adm_download_link;

    /**
     * The flags are Boolean rather than boolean so that an absent key stays null. In that case,
     * unboxing one into a boolean, as in if (config.getMandatoryLogin()), throws
     * NullPointerException.
     */
    @SerializedName("mandatory_login")
    @Expose
    private Boolean mandatoryLogin;
    @SerializedName("program_guide_enable")
    @Expose
    private Boolean programGuideEnable;
    @SerializedName("genre_visible")
    @Expose
    private Boolean genreVisible;
    @SerializedName("country_visible")
    @Expose
    private Boolean countryVisible;

    @SerializedName("login_limit")
    @Expose
    private String login_limit;

    @SerializedName("menu")
    @Expose
    private String menu;


    /**
     * menu is kept as a raw string; nothing here parses it.
     */
    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public Boolean getProgramGuideEnable() {
        return programGuideEnable;
    }

    /**
     * Each getter named get plus the raw key, such as getsupport_link, returns the decoded value
     * unchanged, or null when the key was absent.
     */
    public String getsupport_link() {
        return support_link;
    }
    public String getwebsite_url() {
        return website_url;
    }
    public String getfree_sub_edu_link() {
        return free_sub_edu_link;
    }

    public String getsupport_type() {
        return support_type;
    }

    public String getshop_site_url() {
        return shop_site_url;
    }

    public String getvlc_download_link() {
        return vlc_download_link;
    }
    public String getvideo_not_played() {
        return video_not_played;
    }
    public String gettrailer_not_played() {
        return trailer_not_played;
    }
    public String getdownloads_link() {
        return downloads_link;
    }
    public String getmx_download_link() {
        return mx_download_link;
    }
    public String getadm_download_link() {
        return adm_download_link;
    }

    public void setProgramGuideEnable(Boolean programGuideEnable) {
        this.programGuideEnable = programGuideEnable;
    }

    public Boolean getMandatoryLogin() {
        return mandatoryLogin;
    }

    public void setMandatoryLogin(Boolean mandatoryLogin) {
        this.mandatoryLogin = mandatoryLogin;
    }

    public Boolean getGenreVisible() {
        return genreVisible;
    }

    public void setGenreVisible(Boolean genreVisible) {
        this.genreVisible = genreVisible;
    }

    public Boolean getCountryVisible() {
        return countryVisible;
    }

    public void setCountryVisible(Boolean countryVisible) {
        this.countryVisible = countryVisible;
    }
    /**
     * Because the field is a String, Gson also accepts a JSON number here and stores its text, so
     * 3 becomes "3".
     */
    public String getlogin_limit() {
        return login_limit;
    }

    public void setlogin_limit(String login_limit) {
        this.login_limit = login_limit;
    }

    public String getlogin_type() {
        return login_type;
    }
    public String getapp_logo() {
        return app_logo;
    }
}
