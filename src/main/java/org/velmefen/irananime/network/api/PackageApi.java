/*
 * GET on all_package with the key in the API-KEY header; the whole reply decodes into one
 * AllPackage object.
 */
package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.AllPackage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface PackageApi {
    @GET("all_package")
    Call<AllPackage> getAllPackage(@Header("API-KEY") String key);

}
