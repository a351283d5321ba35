/*
 * GET on get_event returning a list of Event. Unlike the header-based interfaces, the key travels
 * as the api_secret_key query parameter.
 */
package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.Event;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventApi {
    @GET("get_event")
    Call<List<Event>> getAllEvent(@Query("api_secret_key") String secretKey);
}
