/*
 * Exercises the live-TV channel grid against a ScreenServer that answers each channel-page request
 * with a canned JSON body. setUp stores a user with id 42, queues pages 1 to 3, launches the
 * activity with category id 7 and calls ScreenServer.settle() before any test reads the grid.
 * Tests drive the grid through its click listener and the selection of its VerticalGridView. They
 * then check the requests in api.asked and api.count, the intents the activity starts and the
 * toasts it shows.
 */
package org.velmefen.irananime.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.velmefen.irananime.R;
import org.velmefen.irananime.ScreenServer;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.ActiveStatus;
import org.velmefen.irananime.model.User;
import org.velmefen.irananime.utils.PlaybackModel;
import org.velmefen.irananime.utils.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class ItemTVActivityTest {
    /**
     * Request prefix for category 7. The page number and "&" are appended, and the first request
     * is expected to carry the user id as well, as in "...page=1&user_id=42".
     */
    private static final String PAGE = "tv_channel_by_category?id=7&page=";
    private ScreenServer api;
    private ItemTVActivity activity;
    private VerticalGridSupportFragment grid;

    @Before
    public void setUp() throws Exception {
        api = new ScreenServer();
        StringBuilder page1 = new StringBuilder("[");
        // Stream kind and paid flag per item: item 0 is a free hls stream and item 1 a free embed.
        // Math.min(i, 2) makes items 2 to 9 paid hls streams, which is why the paid test clicks
        // position 2.
        String[][] kinds = {{"hls", "0"}, {"embed", "0"}, {"hls", "1"}};
        for (int i = 0; i < 10; i++) {
            String[] k = kinds[Math.min(i, 2)];
            // Written with single quotes, then turned into double quotes. The "@/" URLs are
            // expected to come back as URLs on api.server, as the player check for "/s0" shows.
            page1.append(i > 0 ? "," : "").append(String.format("{'live_tv_id':'%d','tv_name':'C%d','thumbnail_url':'@/%d.png',"
                    + "'stream_from':'%s','stream_url':'@/s%d','is_paid':'%s'}", 100 + i, i, i, k[0], i, k[1]).replace('\'', '"'));
        }
        api.answers.put(PAGE + "1&", page1 + "]");
        // Page 2 adds two items, giving 12 in all. Page 3 is an empty array, which the paging test
        // treats as the end of the list.
        api.answers.put(PAGE + "2&", "[{\"live_tv_id\":\"110\",\"tv_name\":\"C10\",\"is_paid\":\"0\"},{\"live_tv_id\":\"111\",\"tv_name\":\"C11\",\"is_paid\":\"0\"}]");
        api.answers.put(PAGE + "3&", "[]");
        User user = new User();
        user.setUserId("42");
        // This stored user id, 42, is what the first page request is expected to carry as user_id.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertUserData(user);
        activity = Robolectric.buildActivity(ItemTVActivity.class,
                new Intent().putExtra("title", "Anime TV").putExtra("id", "7")).setup().get();
        grid = (VerticalGridSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custom_frame_layout);
        // Runs after setup so that the first page's ten items are in the grid before a test reads
        // them.
        ScreenServer.settle();
    }

    /**
     * Calls the grid's click listener directly with only the item, so the activity must cope with
     * a null view holder, view and row. It returns null when no activity was started.
     */
    private Intent click(int position) {
        grid.getOnItemViewClickedListener().onItemClicked(null, grid.getAdapter().get(position), null, null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void select(int... positions) throws Exception {
        for (int position : positions) {
            ((VerticalGridView) grid.getView().findViewById(androidx.leanback.R.id.browse_grid)).setSelectedPosition(position);
        }
        // Settles once after all the selections, so any page load they start is counted before the
        // assertions.
        ScreenServer.settle();
    }

    @Test
    public void gridShowsFirstPageAndFreeChannelOpensPlayer() {
        assertEquals("Anime TV", grid.getTitle());
        assertEquals(10, grid.getAdapter().size());
        assertEquals(PAGE + "1&user_id=42", api.asked.get(0));
        VerticalGridView view = grid.getView().findViewById(androidx.leanback.R.id.browse_grid);
        assertEquals("C0", ((ImageCardView) ((ItemBridgeAdapter.ViewHolder) view.findViewHolderForAdapterPosition(0)).getViewHolder().view).getTitleText());

        Intent intent = click(0);
        assertEquals(PlayerActivity2.class.getName(), intent.getComponent().getClassName());
        PlaybackModel model = (PlaybackModel) intent.getSerializableExtra("com.oxootv.spagreen.recommendations.extra.MOVIE");
        assertEquals("tv", model.getCategory());
        assertEquals(100, model.getId());
        assertEquals("hls", model.getVideoType());
        assertEquals(api.server.url("/s0").toString(), model.getVideoUrl());
    }

    @Test
    public void selectionNearTheEndLoadsNextPageUntilAnEmptyPage() throws Exception {
        // Selecting position 0 of the 10 items loads nothing new. Some position from 1 to 3 is
        // expected to trigger page 2, taking the grid to 12 items.
        select(0);
        assertEquals(1, api.count(PAGE));
        select(1, 2, 3);
        assertEquals(2, api.count(PAGE));
        assertEquals(12, grid.getAdapter().size());
        // Position 11 of 12 asks for page 3, which is empty.
        select(11);
        assertEquals(3, api.count(PAGE));
        // After the empty page, moving to 10 must not ask again, so the count stays at 3 and the
        // size at 12.
        select(10);
        assertEquals(3, api.count(PAGE));
        assertEquals(12, grid.getAdapter().size());
    }

    @Test
    public void paidChannelNeedsActivePlanAndValidSubscription() {
        PrefManager prf = new PrefManager(activity);
        // Expiry set 360 units past System.currentTimeMillis() / 10000. Later, later - 720 puts it
        // 360 units before that point.
        int later = (int) (System.currentTimeMillis() / 10000 + 360);
        prf.setInt("SUBS_COLUMN_EXPIRE_TIME_INT", later);
        // With no active status stored, even an unexpired subscription blocks paid position 2:
        // nothing starts and a toast is shown.
        assertNull(click(2));
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("این شبکه اشتراکی است.", ((TextView) toast.findViewById(R.id.message)).getText().toString());

        ActiveStatus active = new ActiveStatus();
        active.setStatus("active");
        new DatabaseHelper(activity).insertActiveStatusData(active);
        // Active status stored now, but with an expiry that has already passed, so the click must
        // still be refused.
        prf.setInt("SUBS_COLUMN_EXPIRE_TIME_INT", later - 720);
        // Reset so that the count below reflects only the second click.
        ShadowToast.reset();
        assertNull(click(2));
        assertEquals(1, ShadowToast.shownToastCount());

        prf.setInt("SUBS_COLUMN_EXPIRE_TIME_INT", later);
        // Only active status together with an unexpired time opens the player.
        assertEquals(PlayerActivity2.class.getName(), click(2).getComponent().getClassName());
    }

    @Test
    public void embedChannelOpensWebPlayerWithItsUrl() {
        Intent intent = click(1);
        assertEquals(WebPlayActivity.class.getName(), intent.getComponent().getClassName());
        // Feeds the started intent to a real WebPlayActivity to confirm that the stream URL
        // reaches its WebView.
        WebPlayActivity web = Robolectric.buildActivity(WebPlayActivity.class, intent).setup().get();
        assertEquals(api.server.url("/s1").toString(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
