package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest app build as announced by the configuration. An update is offered when version_code is
 * greater than the installed versionCode.
 */
public class ApkUpdateInfo {

    /**
     * A whole number sent as a string; it is parsed with Integer.parseInt.
     */
    @SerializedName("version_code")
    @Expose
    private String versionCode;

    @SerializedName("whats_new")
    @Expose
    private String whatsNew;

    @SerializedName("apk_url")
    @Expose
    private String apkUrl;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("is_skipable")
    @Expose
    private boolean skipable;

    /**
     * Null when the key is missing; Integer.parseInt then throws NumberFormatException, as it does
     * for any non-integer text.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public boolean isSkipable() {
        return skipable;
    }
}
