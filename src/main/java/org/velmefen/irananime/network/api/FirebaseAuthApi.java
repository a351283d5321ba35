/*
 * Posts uid, email, name, image_url, phone and device details as form fields to firebase_auth,
 * with the key in the API-KEY header, and decodes the reply into User.
 */
package org.velmefen.irananime.network.api;

import android.net.Uri;

import org.velmefen.irananime.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FirebaseAuthApi {
    /**
     * image_url is an android.net.Uri. With no converter registered for it, Retrofit sends its
     * toString() form, and any null argument leaves its field out of the body.
     */
    @FormUrlEncoded
    @POST("firebase_auth")
    Call<User> getGoogleAuthStatus(@Header("API-KEY") String key,
                         @Field("uid") String uid,
                         @Field("email") String email,
                         @Field("name") String name,
                         @Field("image_url") Uri image_url,
                         @Field("phone") String phone,
                         @Field("android_id") String android_id,
                         @Field("device_type") String device_type,
                         @Field("device_model") String device_model);

}
