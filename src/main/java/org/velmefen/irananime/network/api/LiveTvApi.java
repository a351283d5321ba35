/*
 * GET calls for live TV categories, with or without a user_id parameter, and for a paged list of
 * featured channels.
 */
package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.Channel;
import org.velmefen.irananime.model.LiveTvCategory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface LiveTvApi {
    /**
     * all_tv_channel_by_category and all_tv_category both decode into LiveTvCategory lists but hit
     * different paths.
     */
    @GET("all_tv_channel_by_category")
    Call<List<LiveTvCategory>> getLiveTvCategories(@Header("API-KEY") String key);

    @GET("all_tv_category")
    Call<List<LiveTvCategory>> getTvCategories(@Header("API-KEY") String key, @Query("user_id") String user_id);


    @GET("featured_tv_channel")
    Call<List<Channel>> getFeaturedTV(@Header("API-KEY") String key, @Query("page") int page);
}
