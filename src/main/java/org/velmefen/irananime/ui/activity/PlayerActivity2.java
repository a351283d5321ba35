/*
 * Plays one movie, series episode or live stream in ExoPlayer, driven by the PlaybackModel carried
 * in the launching intent. onCreate reads the model and may send an unpaid movie to the details
 * screen; intiViews then binds widgets and per-category state, and initVideoPlayer builds a fresh
 * player and media source. initVideoPlayer chooses between an ad clip, a resume prompt based on a
 * position saved in Hawk, and direct play, and it merges the first subtitle when one exists. A
 * player listener copies the position into playerCurrentPosition, which start_play_dialog and
 * onDestroy write back to Hawk under "m_" or "s_" keys. Player errors either load an error clip or
 * start check_internet's one-second poll, which re-prepares once the network returns.
 */
package org.velmefen.irananime.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.velmefen.irananime.R;
import org.velmefen.irananime.adapter.ServerAdapter;
import org.velmefen.irananime.adapter.SubtitleListAdapter;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.ActiveStatus;
import org.velmefen.irananime.model.Episode;
import org.velmefen.irananime.model.Subtitle;
import org.velmefen.irananime.model.Video;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.DetailsApi;
import org.velmefen.irananime.network.api.SubscriptionApi;
import org.velmefen.irananime.utils.MediaSessionHelper;
import org.velmefen.irananime.utils.MockDatabase;
import org.velmefen.irananime.utils.PlaybackModel;
import org.velmefen.irananime.utils.PrefManager;
import org.velmefen.irananime.utils.PreferenceUtils;
import org.velmefen.irananime.utils.ToastMsg;
import org.velmefen.irananime.utils.TrackSelectionDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one SimpleExoPlayer at a time. initVideoPlayer releases and replaces it, together with
 * trackSelector and mediaSource, so every handler works on the latest instance.
 */
public class PlayerActivity2 extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity. internet_not_connected replaces
     * it each time it opens its dialog, and onDestroy cancels it.
     */
    public static Timer timer_check = new Timer();
    /**
     * Set to true while the offline dialog is showing and cleared by that dialog's own poll. It
     * keeps check_internet from opening another dialog on each tick.
     */
    public boolean internet_dialog = false;
    /**
     * Set by onPlayerError. check_internet clears it only after it re-prepares the source once the
     * network is back.
     */
    public boolean player_error = false;
    public static SubtitleView subtitleView;

    /**
     * Each check_internet call replaces this timer, and its task cancels it after a successful
     * re-prepare.
     */
    Timer timer_error = new Timer();
    /**
     * The ten-second fallback that removes the ad overlay when the ad clip is not playing.
     */
    CountDownTimer timer;
    private static final String CLASS_NAME = "PlayerActivity2";
    private static final int MAKE_BROWSABLE_REQUEST_CODE = 9001;
    /**
     * Rebuilt on every initVideoPlayer call. The audio track dialog reads it, so that dialog
     * always works on the current player.
     */
    DefaultTrackSelector trackSelector;
    private ProgressBar progressBar;
    private PlaybackModel model;
    private PlayerView exoPlayerView;
    private boolean isPlaying;
    /**
     * Set in onPause to whether playback was requested, so onResume restarts only a video that was
     * playing when the activity paused.
     */
    private boolean play_on_resume;
    /**
     * Set to -1 when the launching intent has no channel extra. Only a value above -1 triggers the
     * paid-movie check in onCreate.
     */
    private long mChannelId;
    /**
     * Static position in milliseconds. It is refreshed only when the player changes state, so it
     * holds the position at the last state change. The resume save and the error re-seek both read
     * it.
     */
    private static long playerCurrentPosition;

    /**
     * The movie's server list from the model, shown by openServerDialog. It may be null.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * The selected video entry. Subtitle lists come from it, so screens that read its subtitles
     * need it to be non-null.
     */
    private Video video = null;
    private SimpleExoPlayer player;
    /**
     * The URL now being played. The external-player hand-offs pass it on unchanged.
     */
    private String url = "";
    private String videoType = "";
    private String category = "";

    private ImageView img_subtitle23, img_subtitle897;
    private TextView next_episode;
    Runnable runnable;
    private LinearLayout forward_layout3, forward_layout2, forward_layout6, forward_layout4;
    private ImageButton serverButton, subtitleButton;
    private TextView liveTvTextInController;
    private ImageButton sound_controler;
    /**
     * The resume position read from Hawk. It stays null when nothing is stored or the category is
     * neither movie nor tvseries.
     */
    Long positionl = null;
    private ImageButton bozorg;
    private VideoView videoview;
    ImageView ads_qr;
    TextView ads_text;
    ImageView watermark;
    TextView movie_name;
    /**
     * The series title, used as the prefix of the title line when the next episode starts.
     */
    String ttname = "";
    /**
     * A one-second poll that posts play_timer_series. initVideoPlayer cancels and replaces it for
     * each series episode.
     */
    Timer timer_next = new Timer();
    /**
     * The episode list passed in the "videos" extra. posEpisode indexes into it.
     */
    private List<Episode> episodes_next = new ArrayList<>();
    /**
     * The index of the current episode in episodes_next. start_play_dialog increments it before it
     * loads the next one.
     */
    private int posEpisode = 0;
    Handler handler = new Handler();
    /**
     * -1 when no starting position was passed. seekToStartPosition ignores it in that case.
     */
    private long mStartingPosition;
    /**
     * Cycles between 1 (fit) and 2 (fill) on each press of the resize button.
     */
    private int aspectClickCount = 1;
    /**
     * The last controller visibility reported by the player view. Its default of 0 equals
     * View.VISIBLE, so a back press before any report releases the player and leaves.
     */
    private int visible;

    /**
     * The source last built by initVideoPlayer. Subtitle merging and the network-recovery
     * re-prepare both reuse it.
     */
    private MediaSource mediaSource;
    boolean channelExists;

    /**
     * Created each time playback enters the playing state. Being non-null also marks that playback
     * has started at least once, which the buffering branch checks.
     */
    private MediaSessionHelper mediaSessionHelper;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme comes after super.onCreate but before setContentView, so the inflated layout
        // uses this theme.
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeapp);
        setContentView(R.layout.activity_player);
        // Keeps the screen on while this window is shown, next to the wake lock taken in onResume.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mChannelId = getIntent().getLongExtra("com.oxootv.spagreen.recommendations.extra.CHANNEL_ID", -1);
        mStartingPosition = getIntent().getLongExtra("com.oxootv.spagreen.recommendations.extra.POSITION", -1);
        // The intent must carry this model, since its getters are called at once below.
        model = (PlaybackModel) getIntent().getSerializableExtra("com.oxootv.spagreen.recommendations.extra.MOVIE");
        url = model.getVideoUrl();
        videoType = model.getVideoType();
        category = model.getCategory();
        if (model.getVideo() != null) {
            video = model.getVideo();

        }
        // The subscription check runs only for movies launched with a channel id. Intents without
        // that extra skip it.
        if (model.getCategory().equals("movie") && mChannelId > -1) {
            if (model.getIsPaid().equals("1")) {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                // Redirects when the stored subscription status is not "active" or PreferenceUtils
                // rejects the user. Either failure alone is enough.
                if (!databaseHelper.getActiveStatusData().getStatus().equals("active") || !PreferenceUtils.isValid(this)) {
                    Intent movieDetailsIntent = new Intent(this, VideoDetailsActivity.class);
                    movieDetailsIntent.putExtra("type", model.getCategory());
                    movieDetailsIntent.putExtra("id", model.getMovieId());
                    movieDetailsIntent.putExtra("thumbImage", model.getCardImageUrl());
                    startActivity(movieDetailsIntent, null);
                    // finish() does not return from this method, so intiViews and initVideoPlayer
                    // below still run before the activity closes.
                    finish();

                }
            }
        }
        // Views must be bound first, because initVideoPlayer uses progressBar, exoPlayerView and
        // the ad views right away.
        intiViews();
        initVideoPlayer(url, videoType);


    }

    /**
     * Binds every widget, hides controls that do not apply to the category, loads the episode or
     * server list and sets up the watermark. It reads category and model, so onCreate must have
     * set both.
     */
    private void intiViews() {

        progressBar = findViewById(R.id.progress_bar);
        exoPlayerView = findViewById(R.id.player_view);
        next_episode = findViewById(R.id.next_episode);
        movie_name = findViewById(R.id.movie_name);
        watermark = findViewById(R.id.watermark);
        bozorg = findViewById(R.id.bozorg);
        subtitleView = findViewById(R.id.subtitle);
        img_subtitle23 = findViewById(R.id.img_subtitle23);
        forward_layout3 = findViewById(R.id.forward_layout3);
        forward_layout2 = findViewById(R.id.forward_layout2);
        img_subtitle897 = findViewById(R.id.img_subtitle897);
        forward_layout6 = findViewById(R.id.forward_layout6);
        forward_layout4 = findViewById(R.id.forward_layout4);
        serverButton = findViewById(R.id.img_server);
        subtitleButton = findViewById(R.id.img_subtitle);
        liveTvTextInController = findViewById(R.id.live_tv);
        ads_qr = findViewById(R.id.ads_qr);
        ads_text = findViewById(R.id.ads_text);

        videoview = findViewById(R.id.preview);
        // Drawing cache is kept on for the ad preview view.
        videoview.setDrawingCacheEnabled(true);
        // The ad text is set here even when no ad plays; initVideoPlayer only changes its
        // visibility.
        ads_text.setText(model.getads_detail_text());

        sound_controler = findViewById(R.id.img_note);
        // Live TV hides the server, subtitle and audio buttons and shows the live label instead.
        if (category.equalsIgnoreCase("tv")) {
            serverButton.setVisibility(View.GONE);
            subtitleButton.setVisibility(View.GONE);
            liveTvTextInController.setVisibility(View.VISIBLE);
            sound_controler.setVisibility(View.GONE);
        }
        // Disabled until the player reports READY. The listener in initVideoPlayer turns it back
        // on and turns it off again while buffering.
        sound_controler.setEnabled(false);
        sound_controler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a track dialog over the current trackSelector with the video's subtitles.
                // The empty lambda ignores dismissal. It reads video, so video must be non-null
                // here.
                TrackSelectionDialog trackSelectionDialog =
                        TrackSelectionDialog.createForTrackSelector(1, video.getSubtitle(),
                                trackSelector,
                                (dismissedDialog) -> {
                                });

                trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);

            }
        });
        // Series playback has no server switch, and the subtitle control is hidden when the
        // episode has no subtitles.
        if (category.equalsIgnoreCase("tvseries")) {
            serverButton.setVisibility(View.GONE);
            forward_layout2.setVisibility(View.GONE);
            if (video.getSubtitle().isEmpty()) {
                forward_layout3.setVisibility(View.GONE);
            }
            // The episode list and the current index both arrive as intent extras. position_id
            // must be a numeric string, or parseInt throws.
            ArrayList<Episode> episodes_news = (ArrayList<Episode>) getIntent().getSerializableExtra("videos");
            episodes_next.addAll(episodes_news);
            posEpisode = Integer.parseInt(getIntent().getStringExtra("position_id"));
            // Title and description are joined with no separator.
            movie_name.setText(model.getTitle() + model.getDescription());
            ttname = model.getTitle();

        }
        if (category.equalsIgnoreCase("movie")) {
            movie_name.setText(model.getTitle());
            // videos is then replaced by the model's list, which may be null. openServerDialog
            // shows a no-server toast in that case.
            if(model.getVideoList() != null){
                videos.clear();
            }
            videos = model.getVideoList();
            if (video.getSubtitle().isEmpty()) {
                forward_layout3.setVisibility(View.GONE);
            }
        }
        // The button appears only when a later episode exists, so start_play_dialog can always
        // advance the index.
        next_episode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next_episode.setVisibility(View.GONE);
                start_play_dialog("nextepisode");
            }
        });
        // With a stored WTM_ST, the image is loaded from WTM_LINK either way. "off" only hides the
        // view.
        if (Hawk.get("WTM_ST") != null) {
            if (Hawk.get("WTM_ST").equals("off")) {
                watermark.setVisibility(View.GONE);
            }
            Glide.with(this).load((String) Hawk.get("WTM_LINK")).into(watermark);
        }
    }

    /**
     * Only "nextepisode" has an effect. It saves progress for the outgoing episode, moves
     * posEpisode forward one step, updates the model and title, and restarts the player on the new
     * URL.
     */
    public void start_play_dialog(String what_play) {
        if (what_play.equals("nextepisode")) {
            long play_time = playerCurrentPosition;
            // Whole minutes watched. For example 150000 ms gives 2 and is saved, while 119999 ms
            // gives 1 and is not, so at least 120000 ms is needed.
            long duration_video_rec = play_time / 1000 / 60;
            if (duration_video_rec > 1) {
                if (category.equals("movie")) {
                    // The key uses the model id before it is changed below, so the progress is
                    // stored under the episode being left.
                    Hawk.put("m_" + model.getId(), play_time);
                } else if (category.equals("tvseries")) {
                    Hawk.put("s_" + model.getId(), play_time);
                }
            }
            // The pre-increment moves to the next episode first. The caller must make sure
            // posEpisode + 1 is still inside the list.
            url = episodes_next.get(++posEpisode).getFileUrl();
            videoType = episodes_next.get(posEpisode).getFileType();
            model.setId(Long.parseLong(episodes_next.get(posEpisode).getEpisodesId()));
            model.setTitle(episodes_next.get(posEpisode).getEpisodesName());
            String name = episodes_next.get(posEpisode).getseason_name();
            // The season name and episode name are appended to the series title stored in
            // intiViews.
            movie_name.setText(ttname + name + " - " + model.getTitle());
            initVideoPlayer(url, videoType);
        }

    }

    @Override
    protected void onStart() {

        super.onStart();

        // A new wake lock is created on every onStart. onResume acquires it, so onStart must run
        // first.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Tag:");

        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubtitleDialog();
            }
        });

        serverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServerDialog(videos);
            }
        });
        bozorg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Toggles between fill and fit on each press, tracked by aspectClickCount.
                if(aspectClickCount == 1){
                    exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    aspectClickCount = 2;
                }else if(aspectClickCount == 2){
                    exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    aspectClickCount = 1;
                }
            }
        });
        // The stored value is used as the receiver of equals, so EXTERNAL_PLAYER must hold a value
        // before this activity starts.
        if (Hawk.get("EXTERNAL_PLAYER").equals("false")) {
            forward_layout4.setVisibility(View.GONE);
            forward_layout6.setVisibility(View.GONE);
        }

        img_subtitle23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pauses first so the video does not keep running behind the prompt. Choosing no
                // resumes it.
                player.setPlayWhenReady(false);
                new AlertDialog.Builder(PlayerActivity2.this)
                        .setMessage("آیا می خواهید تصویر را به اپلیکیشن VLC انتقال دهید؟")
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (appInstalledOrNot("org.videolan.vlc")) {
                                    Uri playUrl = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setPackage("org.videolan.vlc");
                                    intent.putExtra("title", category);
                                    intent.setDataAndTypeAndNormalize(playUrl, "video/*");
                                    intent.putExtra("from_start", false);
                                    startActivityForResult(intent, 42);
                                    finish();
                                } else {
                                    Toast.makeText(PlayerActivity2.this, "اپلیکیشن VLC \u200cنصب نیست.", Toast.LENGTH_SHORT).show();
                                    // Without the player, the store page opens through the market
                                    // scheme. If no activity handles that scheme, it falls back to
                                    // the web page. This activity finishes in both cases.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc"));
                                        startActivity(intent);
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                                    }

                                    finish();
                                }
                            }
                        }).setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        player.setPlayWhenReady(true);
                    }
                })
                        .show();
            }
        });

        img_subtitle897.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same hand-off as above for the second external player. Here the MIME type is
                // always application/x-mpegURL, whatever videoType is.
                player.setPlayWhenReady(false);
                new AlertDialog.Builder(PlayerActivity2.this)
                        .setMessage("آیا می خواهید تصویر را به اپلیکیشن MX Player انتقال دهید؟")
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (appInstalledOrNot("com.mxtech.videoplayer.ad")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(url), "application/x-mpegURL");
                                    intent.putExtra("title", category);
                                    intent.setPackage("com.mxtech.videoplayer.ad");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(PlayerActivity2.this, "اپلیکیشن MX Player \u200cنصب نیست.", Toast.LENGTH_SHORT).show();
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                                        startActivity(intent);
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                                    }

                                    finish();
                                }
                            }
                        }).setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        player.setPlayWhenReady(true);
                    }
                })
                        .show();
            }
        });

    }

    /**
     * Reports whether the package is installed: getPackageInfo throws NameNotFoundException when
     * it is not, and that maps to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    @Override
    protected void onUserLeaveHint() {
        Log.e("RemoteKey", "DPAD_HOME");
        super.onUserLeaveHint();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // D-pad keys only bring up a hidden controller. Back hides a visible controller, and
        // otherwise releases the player, stops the media session and finishes.
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Log.e("RemoteKey", "DPAD_RIGHT");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                Log.e("RemoteKey", "DPAD_LEFT");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                Log.e("RemoteKey", "DPAD_CENTER");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                Log.e("RemoteKey", "DPAD_DOWN");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;

            case KeyEvent.KEYCODE_BACK:
                Log.e("RemoteKey", "DPAD_BACK");
                if (exoPlayerView.isControllerVisible()) {
                    exoPlayerView.hideController();
                } else {
                    releasePlayer();
                    if (mediaSessionHelper != null) {
                        mediaSessionHelper.stopMediaSession();
                    }

                    finish();
                }
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                Log.e("RemoteKey", "DPAD_ESCAPE");

                break;

        }
        // Returns false for every key, reporting it as unhandled.
        return false;
    }

    /**
     * Lists the movie's servers, leaving out "embed" entries. Picking one starts a new
     * PlayerActivity2 for that server and finishes this one.
     */
    private void openServerDialog(List<Video> servers) {
        if (servers != null) {

            List<Video> playableServers = new ArrayList<>();
            for (Video video : servers) {
                // A null file type would throw here, so every entry needs one.
                if (!video.getFileType().equalsIgnoreCase("embed")) {
                    playableServers.add(video);
                }
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PlayerActivity2.this);
            LayoutInflater inflater = LayoutInflater.from(PlayerActivity2.this);
            View dialogView = inflater.inflate(R.layout.layout_server_tv, null);
            RecyclerView mRecyclerView = dialogView.findViewById(R.id.serverRv);
            ServerAdapter sAdapter = new ServerAdapter(PlayerActivity2.this, playableServers, "movie");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(PlayerActivity2.this));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(sAdapter);
            Button close_bt = dialogView.findViewById(R.id.close_bt);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            close_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();

                }
            });
            sAdapter.setOnItemClickListener(new ServerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Video obj, int position, ServerAdapter.OriginalViewHolder holder) {
                    // The new intent has no channel extra, so its onCreate sees -1 and skips the
                    // paid check.
                    Intent aboutMovieIntent = new Intent(PlayerActivity2.this, PlayerActivity2.class);
                    PlaybackModel playbackModel = new PlaybackModel();
                    playbackModel.setId(model.getId());
                    playbackModel.setTitle(model.getTitle());
                    playbackModel.setDescription(model.getDescription());
                    playbackModel.setCategory("movie");
                    // The picked entry becomes both the model's video and its URL and type. The
                    // server list is passed along so the dialog still works in the new screen.
                    playbackModel.setVideo(obj);
                    playbackModel.setVideoList(model.getVideoList());
                    playbackModel.setVideoUrl(obj.getFileUrl());
                    playbackModel.setVideoType(obj.getFileType());
                    playbackModel.setBgImageUrl(model.getBgImageUrl());
                    playbackModel.setCardImageUrl(model.getCardImageUrl());
                    playbackModel.setIsPaid(model.getIsPaid());
                    aboutMovieIntent.putExtra("com.oxootv.spagreen.recommendations.extra.MOVIE", playbackModel);
                    startActivity(aboutMovieIntent);
                    alertDialog.dismiss();
                    finish();
                }
            });
        } else {
            new ToastMsg(PlayerActivity2.this).toastIconError(getString(R.string.no_other_server_found));
        }
    }

    /**
     * Needs a video with at least one subtitle. Otherwise it shows the same no-subtitle toast for
     * both cases.
     */
    private void openSubtitleDialog() {
        if (video != null) {
            if (!video.getSubtitle().isEmpty()) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PlayerActivity2.this);
                LayoutInflater inflater = LayoutInflater.from(PlayerActivity2.this);
                View dialogView = inflater.inflate(R.layout.layout_subtitle_dialog, null);
                RecyclerView mRecyclerView = dialogView.findViewById(R.id.serverRv);
                SubtitleListAdapter sAdapter = new SubtitleListAdapter(PlayerActivity2.this, video.getSubtitle());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(PlayerActivity2.this));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setAdapter(sAdapter);
                Button close_bt = dialogView.findViewById(R.id.close_bt);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                close_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });
                sAdapter.setListener(new SubtitleListAdapter.OnSubtitleItemClickListener() {
                    @Override
                    public void onSubtitleItemClick(View view, Subtitle obj, int position, SubtitleListAdapter.SubtitleViewHolder holder) {
                        // Any value other than "main" makes setSelectedSubtitle start playback
                        // after merging.
                        setSelectedSubtitle(mediaSource, obj.getUrl(), "video");
                        alertDialog.dismiss();
                    }
                });

            } else {
                new ToastMsg(PlayerActivity2.this).toastIconError(getResources().getString(R.string.no_subtitle_found));
            }
        } else {
            new ToastMsg(PlayerActivity2.this).toastIconError(getResources().getString(R.string.no_subtitle_found));
        }
    }

    /**
     * Merges one subtitle file with the given media source and prepares the player on the result.
     * s is "main" for the automatic first subtitle, which leaves playWhenReady unchanged.
     */
    private void setSelectedSubtitle(MediaSource mediaSource, String url, String s) {

        if (url != null) {
            Uri subtitleUri = Uri.parse(url);

            // The type is chosen by whether "srt" appears anywhere in the URL. For example
            // ".../ep1.srt" gives SubRip, and ".../ep1.vtt" gives WebVTT.
            String container = url.contains("srt") ? MimeTypes.APPLICATION_SUBRIP : MimeTypes.TEXT_VTT;

            // The subtitle track is labelled "en" whatever its real language is.
            Format textFormat = Format.createTextSampleFormat(null,
                    container,
                    Format.NO_VALUE,
                    "en");
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(PlayerActivity2.this,
                    Util.getUserAgent(PlayerActivity2.this, "PlayerActivity2"),
                    new DefaultBandwidthMeter());
            MediaSource subtitleSource = new SingleSampleMediaSource.Factory(defaultDataSourceFactory)
                    .createMediaSource(
                            subtitleUri,
                            textFormat,
                            C.TIME_UNSET
                    );
            MediaSource mergedSource =
                    new MergingMediaSource(mediaSource, subtitleSource);
            // prepare with resetPosition and resetState both false keeps the current position, so
            // switching subtitles mid-play does not restart the video.
            player.prepare(mergedSource, false, false);
            if (!s.equals("main") && !PlayerActivity2.this.isFinishing()) {
                player.setPlayWhenReady(true);
            }
        } else {
            Toast.makeText(PlayerActivity2.this, "there is no subtitle", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a fresh player for the given URL and type, then chooses among ad, resume prompt and
     * direct play, adds the state and error listeners, and merges the first subtitle. Each call
     * replaces the previous player, so it also serves for the next episode and the error clip.
     */
    public void initVideoPlayer(String url, String type) {
        if (player != null) {
            player.release();
        }
        progressBar.setVisibility(View.VISIBLE);
        trackSelector = new
                DefaultTrackSelector(getApplicationContext());
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        exoPlayerView.setPlayer(player);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // Set before prepare. The ad and resume branches below turn it off again before the media
        // is ready.
        player.setPlayWhenReady(true);

        Uri uri = Uri.parse(url);

        // check which type of media either is online video or live video
        switch (type) {
            case "m3u8":
            case "hls":
                mediaSource = hlsMediaSource(uri, this);
                break;
            case "rtmp":
                mediaSource = mediaSource(uri, this);
                break;
            default:
                // for online type
                mediaSource = mediaSource(uri, this);
                break;
        }
        // For categories other than movie and tvseries, positionl keeps its earlier value, which
        // is null on the first call.
        if (category.equals("movie")) {
            positionl = Hawk.get("m_" + model.getId());
        } else if (category.equals("tvseries")) {
            positionl = Hawk.get("s_" + model.getId());
        }
        if (category.equals("tvseries")) {
            // A cancelled java.util.Timer cannot schedule again, so a new one is made for each
            // episode.
            timer_next.cancel();
            timer_next = new Timer();
            timer_next.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Posting to handler runs play_timer_series on the thread that created the
                    // handler, the main thread, instead of the timer thread.
                    handler.post(play_timer_series);
                }
            }, 0, 1000);//put here time 1000 milliseconds=1 second
        }
        // With no saved position, both view counters are reported and the media is prepared. An ad
        // may play first.
        if (positionl == null) {
            update_watch_count();
            update_watch_count_admin();
            player.prepare(mediaSource, true, false);
            if (model.getad_video() != null && !model.getad_video().isEmpty()) {
                // Keeps the main video paused and hidden while the VideoView shows the ad, its QR
                // code and its text.
                player.setPlayWhenReady(false);
                exoPlayerView.setVisibility(View.GONE);
                videoview.setVisibility(View.VISIBLE);
                ads_qr.setVisibility(View.VISIBLE);
                ads_text.setVisibility(View.VISIBLE);

                videoview.animate().alpha(1.0f);
                videoview.setVideoURI(Uri.parse(model.getad_video()));
                videoview.start();
                videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When the ad ends, the player view returns, the overlay slides down and
                        // fades over 500 ms, and only then is it hidden and the ad view reported.
                        exoPlayerView.setVisibility(View.VISIBLE);
                        videoview.animate()
                                .translationY(videoview.getHeight())
                                .alpha(0.0f)
                                .setDuration(500)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        videoview.setVisibility(View.GONE);
                                        ads_qr.setVisibility(View.GONE);
                                        ads_text.setVisibility(View.GONE);
                                        videoview.setAlpha(0.0f);
                                        update_ads_watch_count_admin();

                                    }
                                });
                        if (!PlayerActivity2.this.isFinishing()) {
                            player.setPlayWhenReady(true);
                        }

                    }
                });


                // After ten seconds the overlay is removed if the ad is not playing, without
                // reporting an ad view. The 100 ms ticks do nothing.
                timer = new CountDownTimer(10000, 100) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        if (!videoview.isPlaying()) {
                            exoPlayerView.setVisibility(View.VISIBLE);
                            videoview.animate()
                                    .translationY(videoview.getHeight())
                                    .alpha(0.0f)
                                    .setDuration(500)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            videoview.setVisibility(View.GONE);
                                            ads_qr.setVisibility(View.GONE);
                                            ads_text.setVisibility(View.GONE);
                                            videoview.setAlpha(0.0f);
                                        }
                                    });
                            if (!PlayerActivity2.this.isFinishing()) {
                                player.setPlayWhenReady(true);
                            }

                        }
                    }
                };
                timer.start();

                if (model.getad_video_link() != null && !model.getad_video_link().equals("")) {
                    try {
                        //generating qr code..
                        QRCodeWriter qrCodeWriter = new QRCodeWriter();
                        // Encodes the ad link as a 512 by 512 QR matrix. Each module is painted
                        // black or white into an RGB_565 bitmap of the matrix's size.
                        BitMatrix matrix = qrCodeWriter.encode(model.getad_video_link(), BarcodeFormat.QR_CODE, 512, 512);

                        //converting bitmatrix to bitmap
                        int w = matrix.getWidth();
                        int h = matrix.getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                        for (int x = 0; x < w; x++) {
                            for (int y = 0; y < h; y++) {
                                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                            }
                        }

                        ads_qr.setImageBitmap(bitmap);

                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The QR view is hidden when there is no link to encode.
                    ads_qr.setVisibility(View.GONE);
                }

            } else {
                player.setPlayWhenReady(true);
            }

        } else {
            // A saved position counts as a repeat view, so only the public counter is reported
            // here.
            update_watch_count();
            // Minutes watched. For example 330000 ms gives 5, and the prompt names minute 5. 90000
            // ms gives 1, and playback starts from the beginning with no seek.
            long duration_video_rec = positionl / 1000 / 60;
            if (duration_video_rec > 1) {

                player.setPlayWhenReady(false);
                // Playback stays paused until the user answers. Until then the player may still be
                // idle, or already prepared by the subtitle merge at the end of this method.
                new AlertDialog.Builder(PlayerActivity2.this)
                        .setMessage("قبلا این فیلم رو تا دقیقه " + duration_video_rec + " تماشا کردید. آیا میخواهید از ادامه تماشا کنید؟ ")
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // A player already prepared with the first subtitle merged in is
                                // not prepared again, which would drop the subtitle. Prepare resets
                                // the position, so the seek must follow the prepare to take effect.
                                if (player.getPlaybackState() == Player.STATE_IDLE) {
                                    player.prepare(mediaSource, true, false);
                                }
                                player.setPlayWhenReady(true);
                                player.seekTo(positionl);

                            }
                        }).setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining starts from the beginning. The saved position stays in Hawk
                        // until onDestroy or the next-episode save overwrites it.
                        dialog.cancel();

                        if (player.getPlaybackState() == Player.STATE_IDLE) {
                            player.prepare(mediaSource, true, false);
                        }
                        player.setPlayWhenReady(true);
                    }
                })
                        .show();
            } else {
                player.prepare(mediaSource, true, false);
                player.setPlayWhenReady(true);
            }

        }
        // Skipped in the ad and resume-prompt branches, because they have already set
        // playWhenReady to false.
        seekToStartPosition();

        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Playing creates a new MediaSessionHelper on every entry into this state, for
                // example after each pause and resume.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    // Media is playing
                    isPlaying = true;
                    progressBar.setVisibility(View.GONE);
                    // Refreshes channelExists each time playback starts.
                    createChannel();
                    mediaSessionHelper = new MediaSessionHelper(player, PlayerActivity2.this, model, isPlaying);
                    mediaSessionHelper.updateMetadata();
                    mediaSessionHelper.updatePlaybackState();
                    sound_controler.setEnabled(true);
                } else if (playbackState == Player.STATE_READY) {
                    // Media is paused
                    isPlaying = false;
                    progressBar.setVisibility(View.GONE);
                    sound_controler.setEnabled(true);
                } else if (playbackState == Player.STATE_BUFFERING) {
                    isPlaying = false;
                    progressBar.setVisibility(View.VISIBLE);
                    // Once playback has started (the media session exists), buffering re-arms
                    // playWhenReady, so a pause issued during buffering is overridden. Before that,
                    // the ad and the resume prompt keep the first play paused.
                    if (mediaSessionHelper != null) {
                        player.setPlayWhenReady(true);
                    }
                    sound_controler.setEnabled(false);
                } else if (playbackState == Player.STATE_ENDED) {
                    if (mediaSessionHelper != null) {
                        mediaSessionHelper.stopMediaSession();
                    }
                    // At the end of a series episode, the next button appears only when another
                    // episode follows.
                    if (category.equals("tvseries") && episodes_next.size() > posEpisode + 1) {
                        next_episode.setVisibility(View.VISIBLE);
                    }
                } else {
                    isPlaying = false;
                    progressBar.setVisibility(View.GONE);
                }
                // Refreshed after every branch, so the saved resume point and the error re-seek
                // use the position from the last state change.
                playerCurrentPosition = player.getCurrentPosition();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Pauses and flags the error so that check_internet knows to re-prepare.
                player.setPlayWhenReady(false);
                player_error = true;
                isPlaying = false;
                progressBar.setVisibility(View.VISIBLE);
                PrefManager prf = new PrefManager(PlayerActivity2.this);

                // Playback that has already moved forward waits for the network to return. A
                // failure at the start plays the server's error clip if the device is online, and
                // waits for the network otherwise.
                if (playerCurrentPosition > 0) {
                    check_internet();
                } else {
                    if (!isNetworkAvailable()) {
                        check_internet();
                    } else {
                        // Builds a whole new player for the clip through initVideoPlayer, using
                        // the SERVER_URL stored in PrefManager.
                        initVideoPlayer(prf.getString("SERVER_URL") + "uploads/error.mp4", "mp4");
                    }

                }


                exoPlayerView.showController();


                // Logs the cause of the error for each type of failure.
                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        Log.e("DetailsActivity", "TYPE_SOURCE: " + error.getSourceException().getMessage());
                        break;

                    case ExoPlaybackException.TYPE_RENDERER:
                        Log.e("DetailsActivity", "TYPE_RENDERER: " + error.getRendererException().getMessage());
                        break;

                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        Log.e("DetailsActivity", "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                        break;
                    case ExoPlaybackException.TYPE_REMOTE:
                        Log.e("DetailsActivity", "TYPE_REMOTE: " + error.getMessage());

                }

            }


        });
        exoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // Stores the latest visibility for onBackPressed.
                visible = visibility;
            }
        });

        // "main" merges the first subtitle without forcing playback, so the ad or the resume
        // prompt can still keep the video paused.
        if (video != null && video.getSubtitle().size() > 0) {
            setSelectedSubtitle(mediaSource, video.getSubtitle().get(0).getUrl(), "main");
        }
    }

    /**
     * Starts a new one-second timer. Each tick opens the offline dialog once while the network is
     * down. When a player error is pending and the network is back, it re-prepares the source,
     * seeks back and cancels the timer.
     */
    public void check_internet() {
        timer_error = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!internet_dialog) {
                    if (!isNetworkAvailable()) {
                        // UI and player calls are moved to the main thread, since the task runs on
                        // the timer's thread.
                        runOnUiThread(() -> {
                            internet_dialog = true;
                            if (!PlayerActivity2.this.isFinishing()) {
                                internet_not_connected(PlayerActivity2.this);

                                player.setPlayWhenReady(false);
                            }
                        });

                    }
                }
                if (player_error) {
                    if (isNetworkAvailable()) {
                        runOnUiThread(() -> {
                            player_error = false;
                            // Read before prepare: its state callback sets playerCurrentPosition to 0.
                            long position = playerCurrentPosition;
                            player.prepare(mediaSource, true, false);
                            player.setPlayWhenReady(true);
                            player.seekTo(position);
                            timer_error.cancel();
                        });

                    }
                }
            }
        };
        timer_error.schedule(timerTask, 0, 1000);
    }

    /**
     * Reports one ad view for the model's ad id. The response is ignored, and a failure is only
     * printed.
     */
    private void update_ads_watch_count_admin() {
        RetrofitClient.getRetrofitInstance().create(SubscriptionApi.class).ads_watch_count("YOUR_API_KEY", model.getads_id()).enqueue(new Callback<ActiveStatus>() {
            @Override
            public void onResponse(Call<ActiveStatus> call, Response<ActiveStatus> response) {

            }

            @Override
            public void onFailure(Call<ActiveStatus> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * A non-cancelable dialog pinned to the bottom. A 1-second poll dismisses it, clears
     * internet_dialog and stops once the network returns.
     */
    public void internet_not_connected(Context context) {
        // The context must be a PlayerActivity2, because the cast is unchecked.
        PlayerActivity2 activity = (PlayerActivity2) context;
        final Dialog dialog = new Dialog(activity, R.style.Dialogplayerror);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // These calls change the activity's window, not the dialog's: full size, fullscreen flag
        // cleared, stable layout.
        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Pins the dialog to the bottom of the screen.
        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);

        dialog.setContentView(R.layout.dialog_internet_not_connected);
        Button close = dialog.findViewById(R.id.close_app);
        // Close goes through onBackPressed, which either shows the controller or releases the
        // player and leaves.
        close.setOnClickListener(v -> PlayerActivity2.this.onBackPressed());
        // Replaces the static timer. onDestroy cancels whichever instance was set last.
        timer_check = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (activity.isNetworkAvailable()) {
                    timer_check.cancel();
                    activity.internet_dialog = false;
                    dialog.dismiss();
                }
            }
        };
        timer_check.schedule(timerTask, 0, 1000);
        dialog.show();
    }

    /**
     * True only when there is an active network and it is connected. getActiveNetworkInfo returns
     * null when there is no default network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Runs every second for series. It shows the next-episode button and controller once more than
     * 95 percent has been watched and another episode exists.
     */
    Runnable play_timer_series = new Runnable() {
        public void run() {
            try {

                long watched = player.getCurrentPosition();
                long duration = player.getDuration();

                // For example 1160000 of 1200000 ms gives 96 and shows the button, while 1150000
                // gives 95 and does not. An unknown, negative duration gives a value that never
                // passes 95.
                long percentage = ((watched * 100) / duration);
                if (category.equals("tvseries")) {
                    if (percentage > 95 && episodes_next.size() > posEpisode + 1) {
                        if (next_episode.getVisibility() == View.GONE) {
                            next_episode.setVisibility(View.VISIBLE);
                            exoPlayerView.showController();
                        }

                    }
                }
            } catch (Exception e) {
            }

        }
    };

    /**
     * Seeks to the position passed in the intent, but only when one was given and playback is
     * already requested.
     */
    private void seekToStartPosition() {
        if (mStartingPosition > -1 && player.getPlayWhenReady()) {
            // Seek ahead to the requested starting position
            Log.d("VideoFragment", "Is prepped, seeking to " + mStartingPosition);
            player.seekTo(mStartingPosition);
        }
    }

    /**
     * Builds a progressive source that loads over HTTP with the "exoplayer" user agent. It serves
     * every type except HLS.
     */
    private MediaSource mediaSource(Uri uri, Context context) {

        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory =
                new DefaultHttpDataSourceFactory("exoplayer");

        // This is the MediaSource representing the media to be played.
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * Builds an HLS source whose loader uses an app-based user agent and a bandwidth meter.
     */
    private MediaSource hlsMediaSource(Uri uri, Context context) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context,
                        Util.getUserAgent(context, "oxoo"), bandwidthMeter);

        return new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    @Override
    public void onBackPressed() {
        // With the controller hidden, the first back press only shows it. A second press while it
        // is visible releases the player and leaves.
        if (visible == View.GONE) {
            exoPlayerView.showController();
        } else {
            releasePlayer();
            super.onBackPressed();
        }
    }

    /**
     * Reports a view for the content id stored in Hawk under CONTENT_ID. The response is ignored,
     * and a failure is only printed.
     */
    public void update_watch_count() {
        RetrofitClient.getRetrofitInstance().create(DetailsApi.class).setwatch_count("YOUR_API_KEY", Hawk.get("CONTENT_ID")).enqueue(new Callback<ActiveStatus>() {
            @Override
            public void onResponse(Call<ActiveStatus> call, Response<ActiveStatus> response) {

            }

            @Override
            public void onFailure(Call<ActiveStatus> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }
    /**
     * Reported only on a first play, when there is no saved position.
     */
    private void update_watch_count_admin() {
        RetrofitClient.getRetrofitInstance().create(DetailsApi.class).setwatch_count_admin("YOUR_API_KEY", Hawk.get("CONTENT_ID")).enqueue(new Callback<ActiveStatus>() {
            @Override
            public void onResponse(Call<ActiveStatus> call, Response<ActiveStatus> response) {

            }

            @Override
            public void onFailure(Call<ActiveStatus> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * Releases the player, cancels every timer and callback, and saves the resume position under
     * the current model id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        handler.removeCallbacks(runnable);
        if (timer_next != null) {
            timer_next.cancel();
        }
        // The lock is released only while it is still held, since its ten-minute timeout may
        // already have ended it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (timer_error != null) {
            timer_error.cancel();
        }
        if (timer_check != null) {
            timer_check.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Same two-minute rule as start_play_dialog. After an episode advance, the key is the new
        // episode's id.
        long duration_video_rec = playerCurrentPosition / 1000 / 60;
        if (duration_video_rec > 1) {
            if (category.equals("movie")) {
                Hawk.put("m_" + model.getId(), playerCurrentPosition);
            } else if (category.equals("tvseries")) {
                Hawk.put("s_" + model.getId(), playerCurrentPosition);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused here and picked up again in onResume; the player is released in
        // onDestroy.
        if (player != null) {
            // Recording playWhenReady before clearing it lets a video paused by the user stay
            // paused after the user comes back.
            play_on_resume = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Acquired on each resume with a ten-minute timeout. It relies on onStart having created
        // the lock.
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
        if (player != null && play_on_resume) {
            player.setPlayWhenReady(true);
        }

    }

    /**
     * Stops, releases and detaches the player, then nulls it, so repeated calls from back handling
     * and onDestroy do nothing after the first.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
            exoPlayerView.setPlayer(null);
        }
    }

    private long getChannelId() {
        return mChannelId;
    }

    /**
     * Records whether MockDatabase's subscription has a positive channel id.
     */
    private void createChannel() {
        channelExists = (MockDatabase.getVideoSubscription(this).getChannelId() > 0);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result, including the one from the
        // external-player hand-off, gives one of these two toasts.
        if (RESULT_OK == resultCode) {
            Toast.makeText(this, "Channel Added", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Channel not added", Toast.LENGTH_LONG).show();
        }
    }
}
