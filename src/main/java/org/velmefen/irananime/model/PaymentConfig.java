/*
 * Gson model of the payment settings: each field is filled from the JSON key named in its
 * @SerializedName, and the class offers only getters, so values are fixed once parsed. Amounts
 * such as the exchange rates stay as text and must be parsed by whoever reads them. A key missing
 * from the JSON leaves a String or Boolean field null and the one primitive flag false.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment part of the configuration. The splash screen copies each value into Config; note that
 * razorpay_key_secret fills Config.IS_APP_FREE and razorpay_exchange_rate fills Config.LOGIN_CHECK.
 */
public class PaymentConfig {

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    /**
     * Held as the raw string sent by the server; nothing here checks that it is a number.
     */
    @SerializedName("exchange_rate")
    @Expose
    private String exchangeRate;

    /**
     * A Boolean wrapper, like the stripe and razorpay flags, so a missing key gives null rather
     * than false; comparing with Boolean.TRUE.equals treats null as off.
     */
    @SerializedName("paypal_enable")
    @Expose
    private Boolean paypalEnable;

    @SerializedName("stripe_enable")
    @Expose
    private Boolean stripeEnable;

    @SerializedName("razorpay_enable")
    @Expose
    private Boolean razorpayEnable;

    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("offline_payment_enable")
    @Expose
    private boolean offlinePaymentEnable;

    @SerializedName("razorpay_key_id")
    @Expose
    private String razorpayKeyId;

    @SerializedName("paypal_client_id")
    @Expose
    private String paypalClientId;

    @SerializedName("razorpay_key_secret")
    @Expose
    private String razorpayKeySecret;

    /**
     * Read as the login check flag, so the server must send it.
     */
    @SerializedName("razorpay_exchange_rate")
    @Expose
    private String razorpayExchangeRate;

    /**
     * Stored as the purchase link prefix (SUB_LINK).
     */
    @SerializedName("offline_payment_title")
    @Expose
    private String offlinePaymentTitle;

    @SerializedName("offline_payment_instruction")
    @Expose
    private String offlinePaymentInstruction;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    /**
     * May return null when the key was absent.
     */
    public Boolean getPaypalEnable() {
        return paypalEnable;
    }

    public Boolean getStripeEnable() {
        return stripeEnable;
    }

    public Boolean getRazorpayEnable() {
        return razorpayEnable;
    }

    public boolean isOfflinePaymentEnable() {
        return offlinePaymentEnable;
    }

    public String getRazorpayKeyId() {
        return razorpayKeyId;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getRazorpayKeySecret() {
        return razorpayKeySecret;
    }

    public String getRazorpayExchangeRate() {
        return razorpayExchangeRate;
    }

    public String getOfflinePaymentTitle() {
        return offlinePaymentTitle;
    }

    public String getOfflinePaymentInstruction() {
        return offlinePaymentInstruction;
    }
}
