/*
 * Launches the activity, then checks that its headers panel shows a single header with the Persian
 * label and the clapperboard2 icon. It also checks that selecting that header puts the activity's
 * first fragment into the rows container.
 */
package org.velmefen.irananime.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.HeadersSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velmefen.irananime.R;

@RunWith(RobolectricTestRunner.class)
public class OutofiranActivityTest {

    @Test
    public void headerShowsItsIconedCategoryAndSelectingItShowsFragmentZero() {
        outofiranActivity activity = Robolectric.buildActivity(outofiranActivity.class).setup().get();
        // Idles the main looper so that posted work, such as fragment commits and header binding,
        // has run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        HeadersSupportFragment headers = (HeadersSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.header_container);
        assertEquals(1, headers.getVerticalGridView().getChildCount());
        TextView label = headers.getView().findViewById(R.id.header_label);
        assertEquals("اطلاعیه ها", label.getText().toString());
        ImageView icon = headers.getView().findViewById(R.id.header_icon);
        assertEquals(R.drawable.clapperboard2, shadowOf(icon.getDrawable()).getCreatedFromResId());

        headers.getVerticalGridView().setSelectedPosition(0);
        // The selection takes effect through posted work, so the looper is idled again before the
        // rows container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.rows_container);
        assertSame(activity.getFragments().get(0), shown);
    }
}
