/*
 * Runs PlayerActivity2 under Robolectric with a MockWebServer serving both media files and API
 * calls. It covers live TV, movie and series playback, resume prompts, ad fallback, the server and
 * subtitle pickers, the track dialog and error recovery. setUp points SERVER_URL at the server,
 * rebuilds the Retrofit client, seeds Hawk values and clears the static saved position, and
 * tearDown destroys every activity started through launch(). Helpers read private player fields by
 * reflection and poll with waitFor, because requests and playback finish on other threads.
 */
package org.velmefen.irananime.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velmefen.irananime.R;
import org.velmefen.irananime.model.Episode;
import org.velmefen.irananime.model.Video;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.utils.PlaybackModel;
import org.velmefen.irananime.utils.PrefManager;

/** The player started as the live-TV grid and the details screen start it, against a mock media/API server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivity2Test {
    static final String MOVIE = "com.oxootv.spagreen.recommendations.extra.MOVIE";
    final MockWebServer server = new MockWebServer();
    /**
     * Every requested path, in order. The dispatcher thread writes it while the test thread reads
     * it, hence a copy-on-write list.
     */
    final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Holds every controller from launch(), so tearDown can pause, stop and destroy whatever a
     * test left alive.
     */
    final List<ActivityController<PlayerActivity2>> started = new ArrayList<>();
    String base;
    /**
     * Volatile because the test flips it while the dispatcher thread reads it. While it is true,
     * every request gets 404.
     */
    volatile boolean down;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // A path containing "bad", or the down flag, gives 404 and everything else gives
                // 200. Every answer carries a 600-second X-Content-Duration header and a "{}"
                // body, which also serves as an empty JSON reply to API calls.
                MockResponse m = new MockResponse().setResponseCode(r.getPath().contains("bad") || down ? 404 : 200);
                paths.add(r.getPath());
                return m.setHeader("X-Content-Duration", "600").setBody("{}");
            }
        });
        server.start();
        base = server.url("/").toString();
        // Each test gets a new server port, so the stored base URL changes and
        // RetrofitClient.reset() is needed for the client to use it.
        new PrefManager(RuntimeEnvironment.getApplication()).setString("SERVER_URL", base);
        RetrofitClient.reset();
        // CONTENT_ID 7 is what the watch-count requests carry, not the model's id 5.
        Hawk.put("EXTERNAL_PLAYER", "true");
        Hawk.put("CONTENT_ID", "7");
        // The saved position is held in a static field. It is cleared here, or one test's position
        // would carry into the next.
        Field position = PlayerActivity2.class.getDeclaredField("playerCurrentPosition");
        position.setAccessible(true);
        position.setLong(null, 0);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<PlayerActivity2> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Gson accepts the single quotes and unquoted names here. subs is pasted into the subtitle
     * array as it stands, so "" gives an empty list, and the label equals the file name.
     */
    Video video(String file, String subs) {
        return new Gson().fromJson("{file_url:'" + base + file + "',file_type:'mp4',label:'" + file
                + "',subtitle:[" + subs + "]}", Video.class);
    }

    /**
     * Id 5 is the key for saved movie positions, read back as "m_5" by the resume tests.
     */
    PlaybackModel model(String category, Video v, String url) {
        PlaybackModel m = new PlaybackModel();
        m.setId(5);
        m.setTitle("T");
        m.setCategory(category);
        m.setVideo(v);
        m.setVideoUrl(base + url);
        m.setVideoType("mp4");
        return m;
    }

    ActivityController<PlayerActivity2> launch(Intent i) {
        ActivityController<PlayerActivity2> c = Robolectric.buildActivity(PlayerActivity2.class, i).setup();
        started.add(c);
        return c;
    }

    PlayerActivity2 start(PlaybackModel m) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity2.class).putExtra(MOVIE, m)).get();
    }

    /**
     * Polls up to 1000 rounds, each idling the main looper and sleeping 10 ms, then asserts the
     * condition. A condition that never holds fails after about ten seconds instead of hanging.
     */
    static void waitFor(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 1000 && !c.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(c.getAsBoolean());
    }

    static boolean gone(PlayerActivity2 a, int id) {
        return a.findViewById(id).getVisibility() == View.GONE;
    }

    /**
     * A hidden progress bar is taken as the sign that playback is ready.
     */
    static void waitReady(PlayerActivity2 a) throws InterruptedException {
        waitFor(() -> gone(a, R.id.progress_bar));
    }

    /**
     * Reads a field declared on the object's own class, not an inherited one. Lookup failures
     * surface as AssertionError.
     */
    static <T> T get(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the sample MIME type of the first format in renderer 2's first track group, or null
     * before tracks are mapped. The tests use it to tell which subtitle file was attached.
     */
    static String textMime(PlayerActivity2 a) {
        DefaultTrackSelector s = get(a, "trackSelector");
        return s.getCurrentMappedTrackInfo() == null ? null
                : s.getCurrentMappedTrackInfo().getTrackGroups(2).get(0).getFormat(0).sampleMimeType;
    }

    /**
     * Idles so the dialog is showing, then returns its serverRv list. Both the server picker and
     * the subtitle picker are read through it.
     */
    static RecyclerView list() {
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.serverRv);
    }

    @Test
    public void liveTvHidesMovieControlsAndPlays() throws Exception {
        PlayerActivity2 a = start(model("tv", null, "live.m3u8"));
        // Live TV hides the server, subtitle and track buttons and shows the live badge instead.
        assertTrue(gone(a, R.id.img_server) && gone(a, R.id.img_subtitle) && gone(a, R.id.img_note));
        assertEquals(View.VISIBLE, a.findViewById(R.id.live_tv).getVisibility());
        waitReady(a);
    }

    @Test
    public void movieAttachesFirstSubtitleAndCountsTheWatch() throws Exception {
        PlayerActivity2 a = start(model("movie", video("m.mp4", "{url:'a.vtt'},{url:'b.srt'}"), "m.mp4"));
        waitReady(a);
        // Of a.vtt and b.srt, the first is attached, so the text renderer maps WebVTT.
        assertEquals(MimeTypes.TEXT_VTT, textMime(a));
        // Both counters are hit with id 7 from CONTENT_ID.
        waitFor(() -> paths.containsAll(Arrays.asList("/rest-api/v130/watch_count?id=7", "/rest-api/v130/watch_count_admin?id=7")));
    }

    @Test
    public void seriesOffersNextEpisodeAtTheEndAndPlaysIt() throws Exception {
        // Two episodes, 31 and 32. Only the second has a name, which the title check at the end
        // relies on.
        ArrayList<Episode> eps = new Gson().fromJson("[{episodes_id:'31',file_url:'" + base + "e1.mp4'},"
                + "{episodes_id:'32',episodes_name:'E2',file_url:'" + base + "e2.mp4',file_type:'mp4'}]",
                new TypeToken<ArrayList<Episode>>() {}.getType());
        PlaybackModel m = model("tvseries", eps.get(0), "e1.mp4");
        m.setId(31);
        // position_id "0" marks the first episode as the current one, so "next" means episode 32.
        PlayerActivity2 a = launch(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity2.class)
                .putExtra(MOVIE, m).putExtra("videos", eps).putExtra("position_id", "0")).get();
        assertTrue(gone(a, R.id.forward_layout2));
        waitReady(a);
        // Advances 600 s of looper time, matching the server's X-Content-Duration, to reach the
        // end of episode 31.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(600));
        TextView next = a.findViewById(R.id.next_episode);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // Moving on saves episode 31's position under "s_31" as 600000 ms, the full 600 seconds.
        assertEquals(600000L, (long) Hawk.get("s_31"));
        assertTrue(((TextView) a.findViewById(R.id.movie_name)).getText().toString().endsWith("E2"));
        waitFor(() -> paths.contains("/e2.mp4"));
        waitReady(a);
    }

    @Test
    public void savedPositionAsksToResumeAndSeeks() throws Exception {
        // 150000 ms is 2.5 minutes, and the prompt text is expected to say minute 2.
        Hawk.put("m_5", 150000L);
        ActivityController<PlayerActivity2> c = launch(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity2.class)
                .putExtra(MOVIE, model("movie", video("m.mp4", ""), "m.mp4")));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("دقیقه 2"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitReady(c.get());
        // Ten more seconds of play before destroy, so the saved value must be at least 150000 +
        // 10000 = 160000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        c.pause().stop().destroy();
        assertTrue((long) Hawk.get("m_5") >= 160000L);
    }

    @Test
    public void resumePromptHoldsPlaybackAndKeepsTheSubtitle() throws Exception {
        Hawk.put("m_5", 150000L);
        PlayerActivity2 a = start(model("movie", video("m.mp4", "{url:'a.vtt'}"), "m.mp4"));
        waitFor(() -> textMime(a) != null);
        SimpleExoPlayer p = get(a, "player");
        // While the prompt is open, the subtitle is already mapped but playback is held.
        assertFalse(p.getPlayWhenReady());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        waitReady(a);
        assertEquals(MimeTypes.TEXT_VTT, textMime(a));
        // After the prompt is accepted, the same player plays from 150000 ms or later and keeps
        // the WebVTT track.
        assertTrue(p.getPlayWhenReady() && p.getCurrentPosition() >= 150000L);
    }

    @Test
    public void pauseAndResumeKeepThePlayerAndPlayOn() throws Exception {
        ActivityController<PlayerActivity2> c = launch(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity2.class)
                .putExtra(MOVIE, model("movie", video("m.mp4", ""), "m.mp4")));
        waitReady(c.get());
        SimpleExoPlayer p = get(c.get(), "player");
        // Pausing keeps the player instance and only clears playWhenReady. Resuming must set it
        // again on that same instance.
        c.pause();
        assertFalse(p.getPlayWhenReady());
        c.resume();
        assertTrue(p == get(c.get(), "player") && p.getPlayWhenReady());
    }

    @Test
    public void adFallbackStartsMainPlaybackAfterTenSeconds() throws Exception {
        PlaybackModel m = model("tv", null, "live.mp4");
        // Both ad fields are set by reflection to a file on the mock server.
        for (String f : new String[] {"ad_video", "ad_video_link"}) {
            Field field = PlaybackModel.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(m, base + "ad.mp4");
        }
        PlayerActivity2 a = start(m);
        VideoView ad = a.findViewById(R.id.preview);
        assertTrue(ad.isShown() && gone(a, R.id.player_view));
        assertNotNull(((ImageView) a.findViewById(R.id.ads_qr)).getDrawable());
        // Stopping the ad without it finishing leaves the ten-second fallback to start main
        // playback. Eleven seconds of looper time passes that mark.
        ad.stopPlayback();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(gone(a, R.id.preview) && gone(a, R.id.ads_qr) && !gone(a, R.id.player_view));
        waitFor(() -> PlayerActivity2Test.<SimpleExoPlayer>get(a, "player").getPlayWhenReady() && gone(a, R.id.progress_bar));
    }

    @Test
    public void serverPickRestartsThePlayerOnThatServer() throws Exception {
        Video v2 = video("v2.mp4", "");
        PlaybackModel m = model("movie", video("v1.mp4", "{url:'a.vtt'}"), "v1.mp4");
        Video embed = new Gson().fromJson("{file_type:'embed'}", Video.class);
        // The embed entry is left out of the server list, so the dialog shows two rows and row 1
        // is v2.
        m.setVideoList(Arrays.asList(m.getVideo(), embed, v2));
        PlayerActivity2 a = start(m);
        a.findViewById(R.id.img_server).performClick();
        RecyclerView rv = list();
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.getChildAt(1).performClick();
        // Picking a server finishes this activity and starts a new one whose video URL is v2.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(base + "v2.mp4", ((PlaybackModel) next.getSerializableExtra(MOVIE)).getVideoUrl());
        PlayerActivity2 b = launch(next).get();
        waitFor(() -> paths.contains("/v2.mp4"));
        waitReady(b);
        // v2 has no subtitles, so the subtitle button shows the no-subtitle toast.
        b.findViewById(R.id.img_subtitle).performClick();
        assertEquals(b.getString(R.string.no_subtitle_found),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText());
    }

    @Test
    public void subtitlePickAttachesThatSubtitle() throws Exception {
        PlayerActivity2 a = start(model("movie", video("m.mp4", "{url:'a.vtt'},{url:'b.srt'}"), "m.mp4"));
        waitReady(a);
        a.findViewById(R.id.img_subtitle).performClick();
        RecyclerView rv = list();
        // Row 1 of the subtitle list is b.srt, so the mapped type changes to SubRip.
        rv.getChildAt(1).performClick();
        waitFor(() -> MimeTypes.APPLICATION_SUBRIP.equals(textMime(a)));
    }

    @Test
    public void trackDialogOkStoresSubtitleStyleAndAppliesTrackChoice() throws Exception {
        PlayerActivity2 a = start(model("movie", video("m.mp4", ""), "m.mp4"));
        // The track button becomes enabled only once tracks are known.
        waitFor(() -> a.findViewById(R.id.img_note).isEnabled());
        a.findViewById(R.id.img_note).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.track_selection_dialog_view_pager).getVisibility());
        // One size step up from the default is expected to store TXT_SIZE 1. Child 0 of
        // ExoPlayer's TrackSelectionView is its disable option, so pressing OK must leave renderer
        // 1 disabled.
        d.findViewById(R.id.size_plus).performClick();
        ((ViewGroup) d.findViewById(com.google.android.exoplayer2.ui.R.id.exo_track_selection_view)).getChildAt(0).performClick();
        d.findViewById(R.id.track_selection_dialog_ok_button).performClick();
        assertEquals(1, new PrefManager(a).getInt("TXT_SIZE"));
        DefaultTrackSelector s = get(a, "trackSelector");
        assertTrue(s.getParameters().getRendererDisabled(1));
    }

    @Test
    public void firstErrorLoadsTheErrorClipAndLaterOnesResume() throws Exception {
        // bad.mp4 returns 404, and the first error is expected to load /uploads/error.mp4 from the
        // server.
        PlayerActivity2 a = start(model("movie", video("bad.mp4", "{url:'a.vtt'},{url:'b.srt'}"), "bad.mp4"));
        waitFor(() -> paths.contains("/uploads/error.mp4"));
        waitReady(a);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 s of play, every request fails. Picking b.srt then reloads the media, and the
        // error clip must be requested again after that point.
        down = true;
        int n = paths.size();
        a.findViewById(R.id.img_subtitle).performClick();
        list().getChildAt(1).performClick();
        waitFor(() -> paths.lastIndexOf("/uploads/error.mp4") >= n);
        // With the server answering again, the player must clear player_error and continue from
        // the 5000 ms already played or later.
        down = false;
        waitFor(() -> !(boolean) get(a, "player_error") && gone(a, R.id.progress_bar));
        assertTrue(PlayerActivity2Test.<SimpleExoPlayer>get(a, "player").getCurrentPosition() >= 5000);
    }
}
