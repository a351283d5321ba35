/*
 * Robolectric tests of the login screen against the Srv mock server. signIn sets the login_tv
 * answer, points SERVER_URL at the server and starts LoginActivity. It then fills in email and
 * password, clicks sign-in, waits for a started activity or a toast, and returns the form body
 * sent. One test checks that a success answer stores the user and opens LeanbackActivity. The
 * other checks that an error answer shows the server's message and stays on the screen.
 */
package org.velmefen.irananime.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.velmefen.irananime.fragments.Srv.idleUntil;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.velmefen.irananime.R;
import org.velmefen.irananime.ui.activity.LeanbackActivity;
import org.velmefen.irananime.ui.activity.LoginActivity;
import org.velmefen.irananime.utils.PrefManager;
import org.velmefen.irananime.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh Srv, and Srv's constructor
     * resets RetrofitClient.
     */
    final Srv srv = new Srv();
    final Context ctx = RuntimeEnvironment.getApplication();
    Activity act;

    @After
    public void tearDown() throws Exception {
        // Shutting down frees the server's port for the next test.
        srv.server.shutdown();
    }

    String signIn(String email, String password, String answer) throws Exception {
        // Srv turns single quotes into double quotes before answering, so answers can be written
        // with single quotes.
        srv.answers.put("login_tv", answer);
        new PrefManager(ctx).setString("SERVER_URL", srv.url());
        act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) act.findViewById(R.id.password_edit_text)).setText(password);
        act.findViewById(R.id.signin).performClick();
        // idleUntil returns quietly when it runs out of rounds, so a missing result shows up as a
        // failed assertion below.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // takeRequest returns the earliest recorded request, so this relies on the login call
        // being the first one the screen sends.
        return srv.server.takeRequest().getBody().readUtf8();
    }

    @Test
    public void signInStoresUserAndOpensMain() throws Exception {
        String sent = signIn("sara@irananime.test", "sara1234", "{'status':'success','user_id':'1','name':'Sara'}");
        // '@' is form-encoded as %40; startsWith is used because more fields follow the trailing
        // '&'.
        assertTrue(sent, sent.startsWith("email=sara%40irananime.test&password=sara1234&"));
        assertEquals(LeanbackActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
        assertEquals("1", PreferenceUtils.getUserId(ctx));
        // The user id must land both in the database, read through getUserId, and in PrefManager.
        assertEquals("1", new PrefManager(ctx).getString("USER_COLUMN_USER_ID"));
        assertTrue(PreferenceUtils.isLoggedIn(ctx));
    }

    @Test
    public void refusedLoginShowsServerMessageAndStays() throws Exception {
        String sent = signIn("sara@irananime.test", "", "{'status':'error','message':'رمز اشتباه است'}");
        // An empty password is still sent, as an empty value between two ampersands.
        assertTrue(sent, sent.contains("&password=&"));
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("رمز اشتباه است", msg.getText().toString());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
        assertFalse(PreferenceUtils.isLoggedIn(ctx));
    }
}
