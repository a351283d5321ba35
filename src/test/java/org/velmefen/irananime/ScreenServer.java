/*
 * Starts a MockWebServer whose dispatcher strips rest-api/v130/ from each path, records the rest
 * in asked, and answers with the body of the first answers key that the path starts with, or 404.
 * The constructor resets RetrofitClient and stores the server root as SERVER_URL. count and settle
 * let a test check those calls and wait for them.
 */
package org.velmefen.irananime;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.utils.PrefManager;

/** The API server of a test: answers by path prefix ("@/" in an answer is this server), records the API paths asked. */
public class ScreenServer {
    public final MockWebServer server = new MockWebServer();
    /**
     * HashMap order is unspecified, so when two keys are both prefixes of one path, either one may
     * answer.
     */
    public final Map<String, String> answers = new HashMap<>();
    /**
     * Guarded by synchronizing on itself, because the dispatcher adds entries on server threads
     * while the test reads on its own thread.
     */
    public final List<String> asked = new ArrayList<>();

    public ScreenServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String p = r.getPath().replace("/rest-api/v130/", "");
                synchronized (asked) { asked.add(p); }
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (p.startsWith(e.getKey())) {
                        // "@/" becomes the server's root URL, so an answer holding "@/img.png"
                        // points at img.png on this server.
                        return new MockResponse().setBody(e.getValue().replace("@/", server.url("/").toString()));
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        RetrofitClient.reset();
        new PrefManager(RuntimeEnvironment.getApplication()).setString("SERVER_URL", server.url("/").toString());
    }

    public int count(String prefix) {
        synchronized (asked) { return (int) asked.stream().filter(p -> p.startsWith(prefix)).count(); }
    }

    /** Runs the main looper until no API call is open and every callback has run. */
    public static void settle() throws Exception {
        // The Retrofit call factory is cast to OkHttpClient to reach its dispatcher, which counts
        // the async calls still running.
        okhttp3.Dispatcher d = ((OkHttpClient) RetrofitClient.getRetrofitInstance().callFactory()).dispatcher();
        // At most 500 rounds, each advancing the looper clock 20 ms and sleeping 20 ms of real
        // time, so about 10 seconds before failing.
        for (int i = 0; i < 500; i++) {
            boolean done = d.runningCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // done is read before idling and checked again after it, because a callback run during
            // the idle may start a new call.
            if (done && d.runningCallsCount() == 0) return;
            Thread.sleep(20);
        }
        fail("API calls did not finish");
    }
}
