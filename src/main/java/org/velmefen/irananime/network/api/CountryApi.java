/*
 * Single GET on all_country, with the key sent in the API-KEY header and the reply decoded as a
 * JSON array of CountryModel.
 */
package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.CountryModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CountryApi {
    @GET("all_country")
    Call<List<CountryModel>> getAllCountry(@Header("API-KEY") String key);
}
