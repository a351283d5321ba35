/*
 * Retrofit GET calls: one fetches the details of a single item, and two others hit watch-count
 * paths by id. Every call sends the key in the API-KEY header.
 */
package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.ActiveStatus;
import org.velmefen.irananime.model.MovieSingleDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DetailsApi {

    /**
     * All five values go as query parameters. Retrofit leaves out any that is null, so passing
     * null for userId or token drops that parameter from the URL.
     */
    @GET("single_details")
    Call<MovieSingleDetails> getSingleDetail(@Header("API-KEY") String key,
                                             @Query("type") String contentType,
                                             @Query("id") String id,
                                             @Query("user_id") String userId,
                                             @Query("android_id") String androidId,
                                             @Query("token") String token);

    @GET("watch_count_admin")
    Call<ActiveStatus> setwatch_count_admin(@Header("API-KEY") String key, @Query("id") String id);

    @GET("watch_count")
    Call<ActiveStatus> setwatch_count(@Header("API-KEY") String key, @Query("id") String id);
}
