/*
 * Robolectric tests of SplashActivity's start-up against Srv. startSplash sets Config.laist to the
 * server URLs and starts the splash. It then waits for a started activity, a dialog or a visible
 * try-again button, and returns the started intent or null. The tests cover finding a working
 * server, retrying after every server fails, an authenticating proxy, a forced update dialog,
 * stored users with valid and invalid status, and response caching. tearDown restores the static
 * Config proxy fields, since statics outlive each test.
 */
package org.velmefen.irananime.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.velmefen.irananime.fragments.Srv.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import java.net.InetAddress;
import java.util.Arrays;

import okhttp3.Credentials;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velmefen.irananime.Config;
import org.velmefen.irananime.R;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.User;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.ConfigurationApi;
import org.velmefen.irananime.ui.activity.LeanbackActivity;
import org.velmefen.irananime.ui.activity.LoginActivity;
import org.velmefen.irananime.ui.activity.SplashActivity;
import org.velmefen.irananime.utils.PrefManager;
import org.velmefen.irananime.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class TvSplashFragmentTest {
    /**
     * Port 1 on loopback refuses connections, so any check against this URL fails.
     */
    static final String DOWN = "http://127.0.0.1:1/";
    final Srv srv = new Srv();
    final Context ctx = RuntimeEnvironment.getApplication();
    Activity act;

    @After
    public void tearDown() throws Exception {
        Config.USE_PTOXY = false;
        Config.proxy_list = Arrays.asList("127.0.0.1");
        srv.server.shutdown();
    }

    Intent startSplash(String... urls) throws Exception {
        Config.laist = Arrays.asList(urls);
        act = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                || act.findViewById(R.id.tryagain).getVisibility() == View.VISIBLE);
        return shadowOf(act).getNextStartedActivity();
    }

    void assertOpens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void findsServerLoadsConfigAndOpensLogin() throws Exception {
        // DOWN fails, so the mock server must be the URL kept as SERVER_URL.
        assertOpens(LoginActivity.class, startSplash(DOWN, srv.url()));
        PrefManager prf = new PrefManager(ctx);
        assertEquals(srv.url(), prf.getString("SERVER_URL"));
        // The values below come from Srv.CONFIG: currency_symbol "T", login_type "email",
        // login_limit "2" and offline_payment_title "sub".
        assertEquals(1, new DatabaseHelper(ctx).getConfigurationData().getId());
        assertEquals("T", Config.CURENCY);
        assertEquals("1", Config.LOGIN_CHECK);
        assertEquals("email", Hawk.get("LOGIN_TYPE"));
        assertEquals("2", prf.getString("LOGIN_LIMIT"));
        assertEquals("sub", prf.getString("SUB_LINK"));
    }

    @Test
    public void allServersDownShowsButtonsThenRetryGoesOn() throws Exception {
        // Dispatch keeps only what follows rest-api/v130/, so the a/ and b/ prefixes don't change
        // the lookup; removing test is what makes both URLs fail with 500.
        srv.answers.remove("test");
        assertNull(startSplash(srv.url() + "a/", srv.url() + "b/"));
        assertEquals("خطا در اتصال به سرور", ((TextView) act.findViewById(R.id.serverlog)).getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.off_proxy).getVisibility());
        // The answer is restored before the click, so the retry can succeed.
        srv.answers.put("test", "{'status':'success'}");
        act.findViewById(R.id.tryagain).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertOpens(LoginActivity.class, shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void proxyButtonGoesThroughProxyThatAsksForAuth() throws Exception {
        Config.proxy_list = Arrays.asList("127.0.0.2");
        srv.proxyAuth = Credentials.basic(Config.username_list.get(0), Config.pass_list.get(0));
        srv.server.start(InetAddress.getByName("127.0.0.2"), 9090);
        // With only DOWN to try, the splash stops and offers the off_proxy button.
        assertNull(startSplash(DOWN));
        act.findViewById(R.id.off_proxy).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertOpens(LoginActivity.class, shadowOf(act).getNextStartedActivity());
        assertEquals("127.0.0.2", Hawk.get("SERVER_PROXY"));
        // test and config each: refused without credentials, then sent with them
        assertEquals(4, srv.server.getRequestCount());
    }

    @Test
    public void newerVersionShowsUpdateDialogWithoutContinue() throws Exception {
        // With version_code 2 the splash shows the update dialog, fills change_logs from whats_new
        // and, since is_skipable is false, hides goinapp.
        srv.answers.put("config", String.format(Srv.CONFIG, "2"));
        assertNull(startSplash(srv.url()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("news", ((TextView) d.findViewById(R.id.change_logs)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.goinapp).getVisibility());
    }

    Intent startWithUser(String valid) throws Exception {
        User u = new User();
        u.setUserId("7");
        new DatabaseHelper(ctx).insertUserData(u);
        // Writes the same login_status file and key that PreferenceUtils.isLoggedIn reads.
        ctx.getSharedPreferences("login_status", 0).edit().putBoolean("login_status", true).commit();
        // user_valid_id decides the outcome: "1" keeps the user signed in, "0" signs them out.
        srv.answers.put("check_user_subscription_status", "{'status':'active','expire_time':'1900000000','user_valid_id':'" + valid + "'}");
        return startSplash(srv.url());
    }

    @Test
    public void validStoredUserGetsStatusAndOpensMain() throws Exception {
        assertOpens(LeanbackActivity.class, startWithUser("1"));
        assertTrue(PreferenceUtils.isActivePlan(ctx));
        // expire_time "1900000000" keeps its first 9 digits, giving 190000000, the expiry in
        // 10-second units.
        assertEquals(190000000, new PrefManager(ctx).getInt("SUBS_COLUMN_EXPIRE_TIME_INT"));
        // The first two requests are test and config; the third is the status call, which carries
        // user_id=7.
        srv.server.takeRequest();
        srv.server.takeRequest();
        assertTrue(srv.server.takeRequest().getBody().readUtf8().contains("user_id=7"));
    }

    @Test
    public void invalidStoredUserIsSignedOutWithDialog() throws Exception {
        // An invalid user gets a dialog instead of a started activity, and the user, login flag,
        // plan and expiry are all cleared.
        assertNull(startWithUser("0"));
        assertFalse(PreferenceUtils.isLoggedIn(ctx));
        assertEquals("", PreferenceUtils.getUserId(ctx));
        assertFalse(PreferenceUtils.isActivePlan(ctx));
        assertEquals(0, new PrefManager(ctx).getInt("SUBS_COLUMN_EXPIRE_TIME_INT"));
        // Only the dialog's goinapp button moves on to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.goinapp).performClick();
        assertOpens(LoginActivity.class, shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void secondGetWithinTwoSecondsComesFromCache() throws Exception {
        new PrefManager(ctx).setString("SERVER_URL", srv.url());
        ConfigurationApi api = RetrofitClient.getRetrofitInstance().create(ConfigurationApi.class);
        assertNotNull(api.getConfigurationData("k").execute().body());
        assertNotNull(api.getConfigurationData("k").execute().body());
        // Only one request reaches the server even though Srv sends no-store, so the second answer
        // was served on the client side.
        assertEquals(1, srv.server.getRequestCount());
    }
}
