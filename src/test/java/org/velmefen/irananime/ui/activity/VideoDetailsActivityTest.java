/*
 * Robolectric tests that open the video details screen with an id and type extra and check what it
 * shows and what it starts. setUp points the app's stored server URL at a MockWebServer and signs
 * in user 7 before any activity exists. The dispatcher answers detail, rating-status and
 * rating-change requests from the fields mine, title and addCode, and logs each change in rated.
 * Tests change those fields between steps to steer the next response. Each check waits through
 * waitFor, which keeps running the main looper until a view shows the awaited state.
 */
package org.velmefen.irananime.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.app.RowsSupportFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.velmefen.irananime.R;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.Episode;
import org.velmefen.irananime.model.MovieSingleDetails;
import org.velmefen.irananime.model.User;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.ui.VideoDetailsViewHolder;
import org.velmefen.irananime.utils.PlaybackModel;
import org.velmefen.irananime.utils.PrefManager;

/** The details screen against a mock API server that keeps one user's rating (another user likes the title). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    /**
     * Written with single quotes; the dispatcher swaps them for double quotes before sending. The
     * first video is an embed and the second an mp4, which the movie playback test relies on.
     */
    static final String MOVIE = "{'videos_id':'1','title':'Sky','type':'movie','description':'Lantern','release':'2021',"
            + "'imdb_rating':'8.1','is_paid':'0','tmn_price':'0','user_bought':'false','director':[{'name':'A'},{'name':'B'}],"
            + "'cast_and_crew':[{'name':'Aya'}],'genre':[{'name':'Drama'},{'name':'Family'}],"
            + "'videos':[{'file_url':'http://h/e','file_type':'embed'},{'file_url':'http://h/m.mp4','file_type':'mp4'}],"
            + "'related_movie':[{'videos_id':'3','title':'Fox','type':'movie','is_persian':'false'}]}";
    /**
     * Served only for the exact query type=tvseries&id=2&user_id=7; its one season holds two
     * episodes, the first with id 201.
     */
    static final String SERIES = "{'videos_id':'2','title':'Moon','type':'tvseries','is_paid':'0','user_bought':'false',"
            + "'season':[{'episodes':[{'episodes_id':'201','episodes_name':'E1','season_name':'S1','file_url':'http://h/1.mp4'},"
            + "{'episodes_id':'202','file_url':'http://h/2.mp4'}]}]}";

    MockWebServer server = new MockWebServer();
    /**
     * The server thread and the test thread both read and write these, hence volatile. mine is the
     * rating status served by verify: "2" means none, and a rating change sets it to the sent rate
     * value. title replaces Sky in the served movie details.
     */
    volatile String mine = "2", title = "Sky";
    /**
     * Status code for requests whose path contains add; the error test sets 500.
     */
    volatile int addCode = 200;
    /**
     * The dispatcher appends from the server thread while tests read it. Each entry is the last
     * path segment, a question mark and the request body.
     */
    final List<String> rated = new CopyOnWriteArrayList<>();
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The body is read for every request, though only rating changes use it.
                String p = r.getPath(), body = r.getBody().readUtf8(), json;
                if (p.contains("single_details")) {
                    json = p.contains("type=tvseries&id=2&user_id=7") ? SERIES : MOVIE.replace("Sky", title);
                } else if (p.contains("verify")) {
                    // Worked counts: mine 2 gives 1 like of 1 vote (1/0); mine 1 gives 2 likes of
                    // 2 (2/0); mine 0 gives 1 like and 1 dislike of 2 (1/1). These are the figures
                    // rate() checks.
                    int likes = 1 + (mine.equals("1") ? 1 : 0), n = mine.equals("2") ? 1 : 2;
                    json = "{'status':'" + mine + "','user_likes_count':'" + likes + "','user_dislikes_count':'"
                            + (n - likes) + "','user_rates_count':'" + n + "'}";
                } else {
                    // Example entry: add_video_rating?user_id=7&rate=1&videos_id=1.
                    rated.add(p.substring(p.lastIndexOf('/') + 1) + "?" + body);
                    // A remove resets the status to 2; otherwise the regex keeps the one character
                    // after rate=, so a body of user_id=7&rate=0&videos_id=1 sets mine to 0. This
                    // happens before the status code is chosen, so it also happens when addCode
                    // makes the add fail.
                    mine = p.contains("remove") ? "2" : body.replaceAll(".*rate=(.).*", "$1");
                    json = "{'status':'success','message':'ok'}";
                }
                // Only paths containing add get addCode, so details and verify keep answering 200
                // in the error test.
                return new MockResponse().setResponseCode(p.contains("add") ? addCode : 200).setBody(json.replace('\'', '"'));
            }
        });
        server.start();
        PrefManager prefs = new PrefManager(ctx);
        // Stored before any activity is built, so the app's requests reach this server.
        prefs.setString("SERVER_URL", server.url("/").toString());
        prefs.setString("SUB_LINK", "http://shop/buy/");
        // User 7 is set both here and in the database below; the expected request paths and the
        // buy link carry this id.
        prefs.setString("USER_COLUMN_USER_ID", "7");
        User user = new User();
        user.setUserId("7");
        new DatabaseHelper(ctx).insertUserData(user);
        signIn(true);
        RetrofitClient.reset();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    void signIn(boolean in) {
        // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so the activity built
        // next reads the new value.
        ctx.getSharedPreferences("login_status", 0).edit().putBoolean("login_status", in).commit();
    }

    VideoDetailsActivity open(String id, String type) {
        Intent i = new Intent(ctx, VideoDetailsActivity.class).putExtra("id", id).putExtra("type", type);
        // setup() drives the activity through create, start, resume and visible.
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class, i).setup().get();
        // The like count is filled from the verify response, so a non-empty value marks that
        // details and rating status have been bound.
        waitFor(() -> text(a, R.id.user_like_count).length() > 0);
        return a;
    }

    static void waitFor(BooleanSupplier done) {
        // Polls for up to 10 seconds. The deadline is checked only while the condition is still
        // false, so a condition that is already true returns at once.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks posted to the main looper, and the short sleep gives the
            // server and other threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static String text(VideoDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(VideoDetailsActivity a, int id) {
        // Robolectric's shadow keeps the resource id a drawable was created from, so icons are
        // compared by their R.drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String toast() {
        // Reads the text of the R.id.message view inside the latest toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** Clicks a rating icon and waits until the row is back. */
    void rate(VideoDetailsActivity a, int id, String counts) {
        a.findViewById(id).performClick();
        // The likes row is hidden while a rating request runs, so waiting for it to show again
        // waits for the response.
        waitFor(() -> a.findViewById(R.id.likes).getVisibility() == View.VISIBLE);
        // Compared as likes/dislikes, for example 2/0 after a like.
        assertEquals(counts, text(a, R.id.user_like_count) + "/" + text(a, R.id.user_dislike_count));
    }

    @Test
    public void loadsDetailsAndBindsThem() throws Exception {
        VideoDetailsActivity a = open("1", "movie");
        // The first recorded request must be the details call carrying the signed-in user id.
        assertTrue(server.takeRequest().getPath().endsWith("single_details?type=movie&id=1&user_id=7"));
        assertEquals("Sky", text(a, R.id.movie_title));
        assertEquals("Lantern", text(a, R.id.movie_description_tv));
        assertEquals("تاریخ انتشار : 2021", text(a, R.id.release_date_tv));
        assertEquals("8.1", text(a, R.id.imdb_tv));
        assertEquals("A , B", text(a, R.id.director_tv));
        assertEquals("Drama , Family", text(a, R.id.genres));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.castRv)).getAdapter().getItemCount());
        // Hidden because the served is_paid is 0; the rebinding test serves 2 and expects it to be
        // visible.
        assertEquals(View.GONE, a.findViewById(R.id.single_pay).getVisibility());
        // With mine at 2, the verify response reports 1 like of 1 vote.
        assertEquals("امتیاز کاربران: 1.0 از 1 رای", text(a, R.id.pepol_liked));
        RowsSupportFragment rows = (RowsSupportFragment) a.getSupportFragmentManager().findFragmentById(R.id.rows_container);
        // The served details hold one related_movie entry.
        assertEquals(1, rows.getAdapter().size());
    }

    @Test
    public void reopeningAfterTwoSecondsLoadsFreshDetails() throws Exception {
        open("1", "movie");
        // Sleeps past the two seconds named in the test before the title changes, so the second
        // open must fetch again to show Sky 2.
        Thread.sleep(2100);
        title = "Sky 2";
        assertEquals("Sky 2", text(open("1", "movie"), R.id.movie_title));
    }

    @Test
    public void rebindingToAnotherVideoShowsOnlyItsState() throws Exception {
        VideoDetailsActivity a = open("1", "movie");
        rate(a, R.id.user_like, "2/0");
        // Reset so the verify request for the rebound video reports no rating.
        mine = "2";
        // detailsViewHolder is private, so it is reached by reflection.
        Field f = VideoDetailsActivity.class.getDeclaredField("detailsViewHolder");
        f.setAccessible(true);
        ((VideoDetailsViewHolder) f.get(a)).bind(new Gson().fromJson(MOVIE.replace("'1'", "'4'")
                .replace("'is_paid':'0'", "'is_paid':'2'").replace('\'', '"'), MovieSingleDetails.class), a);
        // The bound copy has videos_id 4 and is_paid 2. The outline like icon shows that the like
        // on video 1 is no longer displayed.
        waitFor(() -> icon(a, R.id.user_like) == R.drawable.thumb_up_outline);
        // Still one cast member after rebinding, so the cast list is not appended to.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.castRv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.single_pay).getVisibility());
        rate(a, R.id.user_like, "2/0");
        // Index 1 because the like on video 1 was logged first; the new request carries videos_id
        // 4.
        assertEquals("add_video_rating?user_id=7&rate=1&videos_id=4", rated.get(1));
    }

    @Test
    public void likeDislikeAndRemoveShowServerCounts() {
        VideoDetailsActivity a = open("1", "movie");
        rate(a, R.id.user_like, "2/0");
        assertEquals(R.drawable.thumb_up, icon(a, R.id.user_like));
        // A dislike sends rate=0, so mine becomes 0 and the counts are 1/1.
        rate(a, R.id.user_dislike, "1/1");
        assertEquals(R.drawable.thumb_up_outline, icon(a, R.id.user_like));
        assertEquals(R.drawable.thumb_down, icon(a, R.id.user_dislike));
        // Clicking the active dislike again sends remove_video_rating without a rate, which brings
        // mine back to 2 and the counts to 1/0.
        rate(a, R.id.user_dislike, "1/0");
        assertEquals(R.drawable.thumb_down_outline, icon(a, R.id.user_dislike));
        assertEquals("[add_video_rating?user_id=7&rate=1&videos_id=1, add_video_rating?user_id=7&rate=0&videos_id=1, "
                + "remove_video_rating?user_id=7&videos_id=1]", rated.toString());
    }

    @Test
    public void signedOutRatingAndBuyShowSignInToast() {
        signIn(false);
        VideoDetailsActivity a = open("1", "movie");
        for (int id : new int[] {R.id.user_like, R.id.user_dislike, R.id.single_buy_btn}) {
            // Cleared on each pass so toast() reads the toast from this click.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("باید وارد حساب خود شوید.", toast());
        }
        // No rating request reached the server, and no activity was started by the buy click.
        assertTrue(rated.isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void serverErrorRestoresRowWithErrorToast() {
        // Only the add request fails; details and verify still answer 200.
        addCode = 500;
        VideoDetailsActivity a = open("1", "movie");
        // The dispatcher has already set mine to 1, so a fresh verify would give 2/0. The expected
        // 1/0 is the count shown before the click.
        rate(a, R.id.user_like, "1/0");
        assertEquals(View.GONE, a.findViewById(R.id.like_progress).getVisibility());
        assertEquals(a.getString(R.string.error_toast), toast());
    }

    @Test
    public void buyOpensSubLinkWithUserAndVideo() {
        VideoDetailsActivity a = open("1", "movie");
        a.findViewById(R.id.single_buy_btn).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Built from SUB_LINK, then user id 7, a slash and videos_id 1.
        assertEquals("http://shop/buy/7/1", i.getDataString());
    }

    @Test
    public void relatedClickOpensItsDetailsAndFinishes() {
        VideoDetailsActivity a = open("1", "movie");
        // The related card appears after binding, so the test waits for a view with R.id.clicitem.
        waitFor(() -> a.findViewById(R.id.clicitem) != null);
        a.findViewById(R.id.clicitem).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3", i.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    PlaybackModel play(VideoDetailsActivity a, Intent[] out) {
        a.findViewById(R.id.action_bt).performClick();
        out[0] = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity2.class.getName(), out[0].getComponent().getClassName());
        // The PlaybackModel travels as a Serializable extra under this key.
        return (PlaybackModel) out[0].getSerializableExtra("com.oxootv.spagreen.recommendations.extra.MOVIE");
    }

    @Test
    public void playMovieStartsPlayerWithFirstPlayableVideo() {
        Intent[] i = new Intent[1];
        PlaybackModel m = play(open("1", "movie"), i);
        assertEquals("movie", m.getCategory());
        // The embed entry comes first in the served videos, so this shows that the mp4 is picked
        // while both entries stay in the list.
        assertEquals("http://h/m.mp4", m.getVideo().getFileUrl());
        assertEquals(2, m.getVideoList().size());
        assertEquals("1", Hawk.get("CONTENT_ID"));
    }

    @Test
    public void playSeriesStartsPlayerWithFirstSeasonEpisodes() {
        Intent[] i = new Intent[1];
        // Opening id 2 as tvseries matches the query that makes the dispatcher serve SERIES.
        PlaybackModel m = play(open("2", "tvseries"), i);
        assertEquals("tvseries", m.getCategory());
        assertEquals("201", ((Episode) m.getVideo()).getEpisodesId());
        assertEquals(2, ((List<?>) i[0].getSerializableExtra("videos")).size());
        // Position 0 is the first episode, the same one as the model's video.
        assertEquals("0", i[0].getStringExtra("position_id"));
        assertEquals("2", Hawk.get("CONTENT_ID"));
    }
}
