/*
 * GET calls for the home_content list, two log-out paths and the list of a user's active devices,
 * all with the key in the API-KEY header.
 */
package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.GetActiveDeviceModel;
import org.velmefen.irananime.model.HomeContent;
import org.velmefen.irananime.model.RatingModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("home_content")
    Call<List<HomeContent>> getHomeContent(@Header("API-KEY") String key);

    /**
     * Same as setlog_ot_user below, but adds an id query parameter and targets log_out_user_new;
     * both decode the reply as RatingModel.
     */
    @GET("log_out_user_new")
    Call<RatingModel> setlog_ot_user_new(@Header("API-KEY") String key, @Query("user_id") String user_id, @Query("android_id") String android_id, @Query("id") String id);

    @GET("log_out_user")
    Call<RatingModel> setlog_ot_user(@Header("API-KEY") String key, @Query("user_id") String user_id, @Query("android_id") String android_id);

    /**
     * Each element of the returned array becomes a GetActiveDeviceModel.
     */
    @GET("user_active_device")
    Call<List<GetActiveDeviceModel>> gettuseractivedevice(@Header("API-KEY") String key, @Query("user_id") String user_id, @Query("android_id") String android_id);

}
