/*
 * Launches the splash screen and checks only that its layout, with the serverlog text view, has
 * been inflated.
 */
package org.velmefen.irananime.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velmefen.irananime.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchShowsSplashLayout() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView serverlog = activity.findViewById(R.id.serverlog);
        assertNotNull(serverlog);
    }
}
