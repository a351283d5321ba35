package org.velmefen.irananime;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velmefen.irananime.ui.activity.SplashActivity;

/**
 * Starts the app the way a device's launcher would, with Robolectric as the host; it is not a test
 * (surefire's default includes do not match its name) and is run by stubs/start.sh only:
 * {@code mvn -B -ntp -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false}.
 * It does the host's part only: creates the launcher activity, runs the main looper until the
 * splash has started the next screen, builds that screen from the started intent and prints its
 * activity class and the texts its views show. With -Dirananime.proxy=true the app starts in its
 * proxy mode (the mode the splash's proxy button switches to).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static final long TIMEOUT_MS = Long.getLong("irananime.timeout", 60_000);

    @Test
    public void launch() throws Exception {
        Config.USE_PTOXY = Boolean.getBoolean("irananime.proxy");
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();

        Intent next = null;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        print("splash", splash);
        assertNotNull("the splash did not move on within " + TIMEOUT_MS + " ms", next);

        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("reached", reached);
    }

    private static void print(String what, Activity activity) {
        StringBuilder out = new StringBuilder("\n== " + what + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : "") + "\n");
        texts(activity.getWindow().getDecorView(), out);
        System.out.print(out);
        System.out.flush();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // a view without an id of a resource package is listed as "text"
            String name = view.getId() <= 0xffffff ? "text"
                    : view.getResources().getResourceEntryName(view.getId());
            CharSequence text = t.getText();
            if (text.length() > 0) {
                out.append("  ").append(name).append(": ").append(text).append('\n');
            } else if (view instanceof EditText && t.getHint() != null) {
                out.append("  ").append(name).append(" [").append(t.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
