/*
 * Three GET calls that add, remove and check one item for a user. Each sends user_id and videos_id
 * as query parameters and the key as the API-KEY header.
 */
package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.FavoriteModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FavoriteApi {
    /**
     * The episodeId argument is sent under the name videos_id.
     */
    @GET("add_favorite")
    Call<FavoriteModel> addToFavorite(@Header("API-KEY") String key, @Query("user_id") String userId, @Query("videos_id") String episodeId);

    @GET("remove_favorite")
    Call<FavoriteModel> removeFromFavorite(@Header("API-KEY") String key, @Query("user_id") String userId, @Query("videos_id") String episodeId);

    @GET("verify_favorite_list")
    Call<FavoriteModel> verifyFavoriteList(@Header("API-KEY") String key, @Query("user_id") String userId, @Query("videos_id") String episodeId);
}
