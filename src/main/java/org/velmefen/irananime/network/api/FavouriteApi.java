package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.FavoriteModel;
import org.velmefen.irananime.model.RatingModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * All three calls send the key in the API-KEY header and identify the video by videos_id together
 * with the user.
 */
public interface FavouriteApi {
    /**
     * The rating calls are form-encoded POSTs, not GETs: the client's response cache serves a
     * repeated GET from the cache, and the status read right after a change must be fresh.
     */
    @FormUrlEncoded
    @POST("verify_video_rating")
    Call<RatingModel> verifyvideorating(@Header("API-KEY") String key,
                                        @Field("user_id") String userId,
                                        @Field("videos_id") String videoId);

    /**
     * This clears the user's rating, whether like or dislike. Its answer is a FavoriteModel, so
     * fresh counts come from verifyvideorating.
     */
    @FormUrlEncoded
    @POST("remove_video_rating")
    Call<FavoriteModel> removevideorating(@Header("API-KEY") String key,
                                          @Field("user_id") String userId,
                                          @Field("videos_id") String videoId);

    /**
     * rate is "1" for a like and "0" for a dislike; it replaces the user's earlier rating.
     */
    @FormUrlEncoded
    @POST("add_video_rating")
    Call<FavoriteModel> addvideorating(@Header("API-KEY") String key,
                                       @Field("user_id") String userId,
                                       @Field("rate") String rate,
                                       @Field("videos_id") String videoId);
}
