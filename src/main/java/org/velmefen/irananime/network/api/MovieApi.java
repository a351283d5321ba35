package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.Channel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Each method only builds a Retrofit Call. Nothing is sent until the caller runs execute or
 * enqueue on it.
 */
public interface MovieApi {
    /**
     * One page of a live TV category's channels. Pages start at 1, and an empty list marks the
     * end.
     */
    @GET("tv_channel_by_category")
    Call<List<Channel>> getTvChannelByCategory(@Header("API-KEY") String key,
                                               @Query("id") String categoryId,
                                               @Query("page") int page,
                                               @Query("user_id") String userId);
}
