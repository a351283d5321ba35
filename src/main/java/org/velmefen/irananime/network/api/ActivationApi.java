/*
 * Retrofit interface that posts a code as a form field to user_info_by_code, with the key in the
 * API-KEY header, and decodes the reply into ActivationModel.
 */
package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.ActivationModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ActivationApi {
    @FormUrlEncoded
    @POST("user_info_by_code")
    Call<ActivationModel> getActivationInfo(@Header("API-KEY") String key,
                                            @Field("code") String code);

}
