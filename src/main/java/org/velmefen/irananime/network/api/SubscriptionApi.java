package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.ActiveStatus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both calls send the key in the API-KEY header and their fields form-encoded in the body. Both
 * answers are parsed as ActiveStatus.
 */
public interface SubscriptionApi {
    /**
     * The user's plan status and expiry, checked against this device. A POST, so the answer never
     * comes from the client's response cache.
     */
    @FormUrlEncoded
    @POST("check_user_subscription_status")
    Call<ActiveStatus> getActiveStatusapp(@Header("API-KEY") String key,
                                          @Field("user_id") String userId,
                                          @Field("version_name") String versionName,
                                          @Field("android_id") String androidId);

    /**
     * Counts one view of an ad. A null ads_id is left out of the body.
     */
    @FormUrlEncoded
    @POST("ads_watch_count")
    Call<ActiveStatus> ads_watch_count(@Header("API-KEY") String key,
                                       @Field("ads_id") String adsId);
}
