/*
 * Dispatcher and MockWebServer for the fragment tests. The constructor resets RetrofitClient, sets
 * Config.USE_PTOXY to false, and seeds answers for test and for config with version_code 1.
 * dispatch keeps the part of the request target after rest-api/v130/ up to any query and looks it
 * up exactly in answers. A hit comes back with double quotes and no-store caching; a miss gets
 * 500. When proxyAuth is set, any request without exactly that Proxy-Authorization header gets 407
 * first.
 */
package org.velmefen.irananime.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.velmefen.irananime.Config;
import org.velmefen.irananime.network.RetrofitClient;

/** Mock API server: answers rest-api/v130/<name> from the map (500 when missing); as a proxy, 407 without auth. */
class Srv extends Dispatcher {
    /**
     * %s is the version_code, filled by String.format; the tests use "1" and "2".
     */
    static final String CONFIG = "{'payment_config':{'currency_symbol':'T','razorpay_key_secret':'0','razorpay_exchange_rate':'1',"
            + "'offline_payment_title':'sub'},'app_config':{'login_type':'email','login_limit':'2','video_not_played':'false'},"
            + "'apk_update_info':{'version_code':'%s','whats_new':'news','is_skipable':false}}";
    final Map<String, String> answers = new HashMap<>();
    final MockWebServer server = new MockWebServer();
    String proxyAuth;

    Srv() {
        RetrofitClient.reset();
        Config.USE_PTOXY = false;
        server.setDispatcher(this);
        answers.put("test", "{'status':'success'}");
        answers.put("config", String.format(CONFIG, "1"));
    }

    String url() {
        return server.url("/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        if (proxyAuth != null && !proxyAuth.equals(r.getHeader("Proxy-Authorization")))
            return new MockResponse().setResponseCode(407).setHeader("Proxy-Authenticate", "Basic realm=\"p\"");
        // For "POST /rest-api/v130/config?k=1 HTTP/1.1", splitting on space or '?' gives
        // "/rest-api/v130/config", and splitting that gives ["", "config"]. An absolute target
        // sent through a proxy splits the same way.
        String[] p = r.getRequestLine().split("[ ?]")[1].split("/rest-api/v130/");
        String body = p.length > 1 ? answers.get(p[1]) : null;
        return body == null ? new MockResponse().setResponseCode(500)
                : new MockResponse().setHeader("Cache-Control", "no-store").setBody(body.replace('\'', '"'));
    }

    /**
     * Up to 1000 rounds of draining the main looper and then sleeping 10 ms, about 10 seconds in
     * all.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
    }
}
