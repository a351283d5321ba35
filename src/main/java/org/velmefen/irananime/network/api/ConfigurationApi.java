/*
 * Retrofit GET calls on the config and test paths, both sending the key in the API-KEY header;
 * Gson decodes the replies into Configuration and test.
 */
package org.velmefen.irananime.network.api;

import org.velmefen.irananime.model.Configuration;
import org.velmefen.irananime.model.test;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ConfigurationApi {

    @GET("config")
    Call<Configuration> getConfigurationData(@Header("API-KEY") String key);

    @GET("test")
    Call<test> gettesturl(@Header("API-KEY") String key);

}
