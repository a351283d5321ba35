/*
 * Builds Retrofit clients over OkHttp that decode JSON with Gson and resolve every relative path
 * against the stored SERVER_URL plus rest-api/v130/. getRetrofitInstance adds a 10 MB disk cache,
 * a request rewrite that accepts stale cache while offline, and a response rewrite that sets a
 * two-second max-age. It routes through an authenticated HTTP proxy when Config.USE_PTOXY is set.
 * getProxyInstance builds a proxy-only client with shorter timeouts. Since both write one static
 * field, whichever builds first while it is null fixes the client for later calls of either, until
 * reset clears it.
 */
package org.velmefen.irananime.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.velmefen.irananime.Config;
import org.velmefen.irananime.utils.MyAppClass;
import org.velmefen.irananime.utils.PrefManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and caches one Retrofit instance for the rest-api/v130/ endpoints. The cached field is
 * shared by getRetrofitInstance and getProxyInstance.
 * Callbacks are delivered on the main thread; Retrofit does that by itself only where it detects Dalvik.
 */
public class RetrofitClient {

    private static final String CACHE_CONTROL = "Cache-Control";
    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        // A PrefManager is made on every call, but SERVER_URL is read only while building, so a
        // changed URL takes effect only after reset.
        PrefManager prefManager = new PrefManager(MyAppClass.getContext());
        if (retrofit == null) {
            if (Config.USE_PTOXY){

                 // Hawk.get returns the given default when SERVER_PROXY is unset; the user and
                 // password lookups have no default.
                 String SERVER_PROXY_ADDRESS  =  Hawk.get("SERVER_PROXY", "default.proxy.address");
                 String SERVER_PROXY_USER  =  Hawk.get("SERVER_PROXY_USER");
                 String SERVER_PROXY_PASS  =   Hawk.get("SERVER_PROXY_PASS");

                // The offline rewrite is an application interceptor, so it runs before the cache
                // is consulted. The max-age rewrite is a network interceptor, so it touches only
                // responses that came from the server and are about to be stored. Each timeout is
                // 60 seconds.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(SERVER_PROXY_ADDRESS, 9090)))
                        .proxyAuthenticator((route, response) -> {
                            // OkHttp runs this lambda when the proxy asks for credentials and
                            // retries with the request it returns. That request adds a
                            // Proxy-Authorization header, whose value Credentials.basic builds as
                            // "Basic " plus the Base64 of user:password.
                            String credential = Credentials.basic(SERVER_PROXY_USER, SERVER_PROXY_PASS);
                            return response.request().newBuilder()
                                    .header("Proxy-Authorization", credential)
                                    .build();
                        })
                        .addInterceptor(provideHttpLoggingInterceptor())
                        .addInterceptor(provideOfflineCacheInterceptor())
                        .addNetworkInterceptor(provideCacheInterceptor())
                        .cache(provideCache())
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
                // Retrofit rejects a base URL that does not end in /, and the suffix ensures that.
                // SERVER_URL must also end in / itself: with X/ the base is X/rest-api/v130/, and
                // config resolves to X/rest-api/v130/config.
                retrofit = new Retrofit.Builder()
                        .baseUrl(prefManager.getString("SERVER_URL") + "rest-api/v130/")
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .build();
            } else {

                // Same chain as the proxied branch, minus the proxy and its authenticator.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .addInterceptor(provideHttpLoggingInterceptor())
                        .addInterceptor(provideOfflineCacheInterceptor())
                        .addNetworkInterceptor(provideCacheInterceptor())
                        .cache(provideCache())
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(prefManager.getString("SERVER_URL") + "rest-api/v130/")
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .build();
            }

        }
        return retrofit;
    }

    /**
     * Clears the shared instance so that the next getter call rebuilds with the current
     * SERVER_URL, proxy settings and USE_PTOXY.
     */
    public static void reset(){
        retrofit=null;
    }

    public static Retrofit getProxyInstance(String address, String username, String password) {
        PrefManager prefManager = new PrefManager(MyAppClass.getContext());

        // If any instance is cached, the three arguments are ignored and that instance is
        // returned. This client has no cache or interceptors and uses 10-second timeouts.
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(address, 9090)))
                    .proxyAuthenticator((route, response) -> {
                        String credential = Credentials.basic(username, password);
                        return response.request().newBuilder()
                                .header("Proxy-Authorization", credential)
                                .build();
                    })
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(prefManager.getString("SERVER_URL") + "rest-api/v130/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    private static Cache provideCache() {
        Cache cache = null;
        try {
            // 10 * 1024 * 1024 is 10,485,760 bytes, the most OkHttp keeps in this directory before
            // evicting older entries.
            cache = new Cache(new File(MyAppClass.getInstance().getCacheDir(), "wallpaper-cache"), (10 * 1024 * 1024)); // 10 MB
        } catch (Exception e) {
            // On failure null is returned, and OkHttp given a null cache stores no responses.
            Log.v("wallpaper-cache", "Could not create Cache!");
        }
        return cache;
    }

    private static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.v("MYAPI", message);
            }
        });
        // Level NONE means no message reaches Log.v; raising the level is what turns MYAPI logging
        // on.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * Interceptor to cache data and maintain it for two seconds.
     * <p>
     * If the same network request is sent within two seconds,
     * the response is retrieved from cache.
     */
    public static Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The request goes out first. header() then replaces any Cache-Control the server
                // sent, so max-age=2 alone sets how long the stored copy stays fresh.
                Response response = chain.proceed(chain.request());
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.SECONDS)
                        .build();

                return response.newBuilder()
                        .header(CACHE_CONTROL, cacheControl.toString())
                        .build();
            }
        };
    }

    /**
     * Interceptor that accepts cached data up to 30 days old.
     * <p>
     * If the device is offline, stale (at most 30 days old)
     * response is fetched from the cache.
     */
    public static Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Added only while offline, so a cached response up to 30 days past its max-age is
                // served then, and online requests go to the server once the max-age has passed.
                ConnectivityManager connectivityManager = (ConnectivityManager) MyAppClass.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, which counts
                // as offline here.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    // A maxStale of 30 days is sent as max-stale=2592000, that is 30 * 86,400
                    // seconds.
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(30, TimeUnit.DAYS)
                            .build();
                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }

                return chain.proceed(request);
            }
        };
    }
}
