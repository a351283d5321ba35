/*
 * Builds the home browse screen from canned API answers and checks its rows, the presenter behind
 * each row and where clicks lead. start() writes a Configuration whose genre and country flags
 * decide whether the last two rows appear, then launches the activity and settles its requests.
 * Rows are expected in a fixed order: the home_content sections by title, then live TV categories,
 * then genres and countries when they are enabled.
 */
package org.velmefen.irananime.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velmefen.irananime.R;
import org.velmefen.irananime.ScreenServer;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.Configuration;
import org.velmefen.irananime.ui.presenter.SliderCardPresenter;
import org.velmefen.irananime.ui.presenter.TvCategoryPresenter;
import org.velmefen.irananime.ui.presenter.TvPresenter;
import org.velmefen.irananime.ui.presenter.VerticalCardPresenter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeanbackActivityTest {
    private ScreenServer api;

    @Before
    public void setUp() throws Exception {
        // Registers Picasso's provider so that Picasso has a context when presenters load card
        // images under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        api = new ScreenServer();
        // One card template is used twice: id 1 as a movie in the "Slider" section and id 2 as a
        // tvseries in the "New" section. Each home row therefore holds exactly one item.
        String card = "{'id':'%s','title':'T','type':'%s','thumbnail_url':'@/t.png','poster_url':'@/p.png'}";
        api.answers.put("home_content", ("[{'title':'Slider','content':[" + String.format(card, "1", "movie")
                + "]},{'title':'New','content':[" + String.format(card, "2", "tvseries") + "]}]").replace('\'', '"'));
        // Single-item answers for the live TV, genre and country requests give each of those rows
        // one card. The genre answer is keyed on page 1 only.
        api.answers.put("all_tv_category", "[{\"live_tv_category_id\":\"7\",\"title\":\"Anime TV\"}]");
        api.answers.put("all_genre?page=1", "[{\"name\":\"Action\",\"image_url\":\"@/g.png\",\"is_persian\":\"false\"}]");
        api.answers.put("all_country", "[{\"name\":\"Iran\",\"image_url\":\"@/c.png\",\"is_persian\":\"true\"}]");
    }

    private LeanbackActivity start(boolean genres, boolean countries) throws Exception {
        // Written before the activity is built, because the rows are chosen from the stored
        // configuration at start. Row 1 is the one updated.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).updateConfigurationData(new Gson().fromJson(
                "{\"app_config\":{\"genre_visible\":" + genres + ",\"country_visible\":" + countries + "}}", Configuration.class), 1);
        LeanbackActivity activity = Robolectric.buildActivity(LeanbackActivity.class).setup().get();
        ScreenServer.settle();
        return activity;
    }

    /**
     * Collects header names in row order. Every row is cast to ListRow.
     */
    private static List<String> headers(ObjectAdapter rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) names.add(((ListRow) rows.get(i)).getHeaderItem().getName());
        return names;
    }

    @Test
    public void showsHomeLiveTvGenreAndCountryRowsAndOpensCards() throws Exception {
        LeanbackActivity activity = start(true, true);
        BrowseSupportFragment browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rows_container);
        ObjectAdapter rows = browse.getAdapter();
        assertEquals(List.of("Slider", "New", activity.getString(R.string.live_tv), activity.getString(R.string.explore_by_genre),
                activity.getString(R.string.explore_by_country)), headers(rows));
        // Expected presenter for each row in header order: slider cards for the first home
        // section, TvPresenter for the second, a category presenter for live TV, and vertical
        // cards for both genre and country.
        Class<?>[] presenters = {SliderCardPresenter.class, TvPresenter.class, TvCategoryPresenter.class,
                VerticalCardPresenter.class, VerticalCardPresenter.class};
        for (int i = 0; i < 5; i++) {
            ObjectAdapter items = ((ListRow) rows.get(i)).getAdapter();
            assertEquals(1, items.size());
            assertTrue(presenters[i].isInstance(items.getPresenter(items.get(0))));
        }

        ListRow home = (ListRow) rows.get(1);
        // Clicking the card in the "New" row must open details with its id "2", type "tvseries"
        // and thumbnail, where "@/t.png" comes back as a URL on api.server.
        browse.getOnItemViewClickedListener().onItemClicked(null, home.getAdapter().get(0), null, home);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
        assertEquals("tvseries", details.getStringExtra("type"));
        assertEquals(api.server.url("/t.png").toString(), details.getStringExtra("thumbImage"));

        ListRow live = (ListRow) rows.get(2);
        // The live TV category click passes title "Anime TV" and id "7", the same extras
        // ItemTVActivityTest launches with.
        browse.getOnItemViewClickedListener().onItemClicked(null, live.getAdapter().get(0), null, live);
        Intent channels = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemTVActivity.class.getName(), channels.getComponent().getClassName());
        assertEquals("Anime TV", channels.getStringExtra("title"));
        assertEquals("7", channels.getStringExtra("id"));
    }

    @Test
    public void genreAndCountryRowsFollowTheStoredConfiguration() throws Exception {
        LeanbackActivity activity = start(false, true);
        ObjectAdapter rows = ((BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rows_container)).getAdapter();
        assertEquals(List.of("Slider", "New", activity.getString(R.string.live_tv), activity.getString(R.string.explore_by_country)), headers(rows));

        // A second launch with the flags swapped. With genres on and countries off, the genre row
        // takes index 3 and there are four rows.
        rows = ((BrowseSupportFragment) start(true, false).getSupportFragmentManager().findFragmentById(R.id.rows_container)).getAdapter();
        assertEquals(activity.getString(R.string.explore_by_genre), headers(rows).get(3));
        assertEquals(4, rows.size());
        // One request each across both launches: genres were fetched only by the launch that
        // showed them, and countries only by the first. A hidden row's data is therefore not
        // requested.
        assertEquals(1, api.count("all_genre"));
        assertEquals(1, api.count("all_country"));
    }
}
