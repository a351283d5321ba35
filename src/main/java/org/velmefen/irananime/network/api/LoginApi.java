/*
 * Form-encoded POST calls for logging in and checking login state. Each sends the key in the
 * API-KEY header, puts its arguments in the body and decodes the reply into User.
 */
package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * login_tv and login_application_phone take the same seven fields in the same order and differ
     * only in path, so the caller picks the endpoint by picking the method.
     */
    @FormUrlEncoded
    @POST("login_tv")
    Call<User> postLoginStatus(@Header("API-KEY") String key,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("android_id") String android_id,
                                 @Field("plus") String plus,
                                 @Field("device_type") String device_type,
                                 @Field("device_model") String device_model);

    @FormUrlEncoded
    @POST("login_application_phone")
    Call<User> postLoginStatus_phone(@Header("API-KEY") String key,
                               @Field("email") String email,
                               @Field("password") String password,
                               @Field("android_id") String android_id,
                               @Field("plus") String plus,
                               @Field("device_type") String device_type,
                               @Field("device_model") String device_model);

    /**
     * numbercheck sends only one field, named number.
     */
    @FormUrlEncoded
    @POST("numbercheck")
    Call<User> postnumbeCheckStatus(@Header("API-KEY") String key, @Field("number") String number);


    /**
     * The check calls differ in fields. login_check_application sends email, password and
     * android_id. The _phone variant adds device_type and device_model. The _number variant sends
     * email and android_id with no password.
     */
    @FormUrlEncoded
    @POST("login_check_application")
    Call<User> postLoginCheck(@Header("API-KEY") String key,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("android_id") String android_id);

    @FormUrlEncoded
    @POST("login_check_application_phone")
    Call<User> postLoginCheckPhone(@Header("API-KEY") String key,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("android_id") String android_id,
                                 @Field("device_type") String device_type,
                                 @Field("device_model") String device_model);

    @FormUrlEncoded
    @POST("login_check_application_number")
    Call<User> postLoginCheckNumber(@Header("API-KEY") String key,
                               @Field("email") String email,
                               @Field("android_id") String android_id);

}
