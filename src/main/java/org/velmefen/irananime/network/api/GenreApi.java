/*
 * Paged GET on all_genre. page is a primitive int, so it is always sent, and the reply is a list
 * of Genre.
 */
package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.Genre;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GenreApi {
    @GET("all_genre")
    Call<List<Genre>> getGenres(@Header("API-KEY") String key, @Query("page") int page);
}
