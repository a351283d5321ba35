/*
 * GET on get_all_radio_by_category, sending the key as the api_secret_key query parameter and
 * decoding a list of RadioCategory.
 */
package org.velmefen.irananime.network.api;

import java.util.List;

import org.velmefen.irananime.model.RadioCategory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RadioApi {
    @GET("get_all_radio_by_category")
    Call<List<RadioCategory>> getAllRadioByCategory(@Query("api_secret_key") String secretKey);
}
