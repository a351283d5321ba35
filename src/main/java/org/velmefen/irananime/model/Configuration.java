package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remote configuration from the config endpoint. The splash screen stores it as row 1 and copies
 * its payment and app settings into Config and the preferences.
 */
public class Configuration {

    /**
     * Not sent by the server; set to the stored row number.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Object fields stay null when their key is absent; payment_config, app_config and
     * apk_update_info each need a null check before use.
     */
    @SerializedName("payment_config")
    @Expose
    private PaymentConfig paymentConfig;

    @SerializedName("app_config")
    @Expose
    private AppConfig appConfig;

    @SerializedName("apk_update_info")
    @Expose
    private ApkUpdateInfo apkUpdateInfo;

    public int getId() {
        return id;
    }

    /**
     * The id is written with the other fields when the object is stored as JSON.
     */
    public void setId(int id) {
        this.id = id;
    }

    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    public void setPaymentConfig(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public ApkUpdateInfo getApkUpdateInfo() {
        return apkUpdateInfo;
    }

    public void setApkUpdateInfo(ApkUpdateInfo apkUpdateInfo) {
        this.apkUpdateInfo = apkUpdateInfo;
    }
}
