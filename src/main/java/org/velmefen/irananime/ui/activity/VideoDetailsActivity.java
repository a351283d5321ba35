/*
 * onCreate reads the id, type and thumbnail from the intent, shows the thumbnail at once, adds the
 * details view and an empty rows fragment, wires the play button and starts getDetails. getDetails
 * fills the details view and, when there are related titles, adds their row, keeping the parsed
 * answer in movieDetails. play builds a PlaybackModel from that answer and opens the player, so it
 * does nothing until the details have arrived.
 */
package org.velmefen.irananime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.Episode;
import org.velmefen.irananime.model.MovieSingleDetails;
import org.velmefen.irananime.model.RelatedMovie;
import org.velmefen.irananime.model.Season;
import org.velmefen.irananime.model.Video;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.DetailsApi;
import org.velmefen.irananime.ui.VideoDetailsViewHolder;
import org.velmefen.irananime.ui.presenter.RelatedPresenter;
import org.velmefen.irananime.utils.PlaybackModel;
import org.velmefen.irananime.utils.PreferenceUtils;
import org.velmefen.irananime.utils.ToastMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Details of one movie or series (extras "id", "type", "thumbImage"): the details section, a row
 * of related titles and a play button that opens PlayerActivity2.
 */
public class VideoDetailsActivity extends FragmentActivity {

    /**
     * Content id from the intent; the movie path parses it as a long, so it must be numeric.
     */
    private String id;
    /**
     * "tvseries" selects the series path in play; any other value, null included, takes the movie
     * path.
     */
    private String type;
    private String thumbImage;

    /**
     * Null until a successful details answer; play returns early while it is null.
     */
    private MovieSingleDetails movieDetails;
    private VideoDetailsViewHolder detailsViewHolder;
    private ArrayObjectAdapter rowsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        thumbImage = getIntent().getStringExtra("thumbImage");

        ImageView poster = findViewById(R.id.image);
        // The placeholder shows until the thumbnail loads.
        Glide.with(this).load(thumbImage).placeholder(R.drawable.poster_placeholder).into(poster);

        ViewGroup detailsContainer = findViewById(R.id.details_fragment);
        // Inflated with attachToRoot false and then added by hand, so the container's layout
        // params still apply to it.
        View detailsView = LayoutInflater.from(this).inflate(R.layout.vh_movie_details, detailsContainer, false);
        detailsContainer.addView(detailsView);
        detailsViewHolder = new VideoDetailsViewHolder(detailsView);

        RowsSupportFragment rowsFragment = new RowsSupportFragment();
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        rowsFragment.setAdapter(rowsAdapter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rows_container, rowsFragment)
                .commit();

        // The click runs play, which ignores presses made before the details arrive.
        View playButton = findViewById(R.id.action_bt);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        getDetails();
    }

    private void getDetails() {
        // The device's ANDROID_ID is sent with the details request.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // no token: a null query value is left out of the request
        Call<MovieSingleDetails> call = RetrofitClient.getRetrofitInstance().create(DetailsApi.class)
                .getSingleDetail("YOUR_API_KEY", type, id, PreferenceUtils.getUserId(this), android_id, null);
        call.enqueue(new Callback<MovieSingleDetails>() {
            @Override
            public void onResponse(Call<MovieSingleDetails> call, Response<MovieSingleDetails> response) {
                // Only a 200 code with a body is used; otherwise an error toast shows and
                // movieDetails stays null, leaving the play button inert.
                if (response.code() == 200 && response.body() != null) {
                    movieDetails = response.body();
                    detailsViewHolder.bind(movieDetails, VideoDetailsActivity.this);

                    List<RelatedMovie> relatedMovies = movieDetails.getRelatedMovie();
                    // The related row is added only for a non-empty list; as the only row it takes
                    // header id 0.
                    if (relatedMovies != null && !relatedMovies.isEmpty()) {
                        ArrayObjectAdapter relatedAdapter = new ArrayObjectAdapter(new RelatedPresenter());
                        relatedAdapter.addAll(0, relatedMovies);
                        rowsAdapter.add(new ListRow(new HeaderItem(0, getString(R.string.you_may_also_like)), relatedAdapter));
                    }
                } else {
                    new ToastMsg(VideoDetailsActivity.this).toastIconError(getString(R.string.error_toast));
                }
            }

            @Override
            public void onFailure(Call<MovieSingleDetails> call, Throwable t) {
                new ToastMsg(VideoDetailsActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });
    }

    /**
     * A movie plays its first non-embed video, with all its videos as the server list. A series
     * plays the first episode of its first season, with that season's episodes for "next
     * episode".
     */
    private void play() {
        if (movieDetails == null) {
            return;
        }

        PlaybackModel model = new PlaybackModel();
        model.setTitle(movieDetails.getTitle());
        model.setCardImageUrl(thumbImage);
        model.setBgImageUrl(movieDetails.getPosterUrl());
        // The paid flag goes with the model to the player.
        model.setIsPaid(movieDetails.getIsPaid());

        Intent intent = new Intent(this, PlayerActivity2.class);

        // An exact, case-sensitive match on the intent's type.
        if ("tvseries".equals(type)) {
            List<Season> seasons = movieDetails.getSeason();
            // Only the first season is checked; a later season with episodes is not looked at.
            if (seasons == null || seasons.isEmpty() || seasons.get(0).getEpisodes().isEmpty()) {
                new ToastMsg(this).toastIconError("قسمتی برای پخش پیدا نشد.");
                return;
            }
            // Copied into an ArrayList because putExtra needs a Serializable value and the List
            // interface is not one.
            ArrayList<Episode> episodes = new ArrayList<>(seasons.get(0).getEpisodes());
            Episode episode = episodes.get(0);
            model.setCategory("tvseries");
            // Long.parseLong throws on a null or non-numeric episode id.
            model.setId(Long.parseLong(episode.getEpisodesId()));
            // the player shows title + description, as it later shows series + season + episode
            model.setDescription(episode.getseason_name() + " - " + episode.getEpisodesName());
            model.setVideo(episode);
            model.setVideoUrl(episode.getFileUrl());
            model.setVideoType(episode.getFileType());
            intent.putExtra("videos", episodes);
            // Sent as the string "0", the index of the episode being played in the list above.
            intent.putExtra("position_id", "0");
        } else {
            Video video = null;
            if (movieDetails.getVideos() != null) {
                for (Video v : movieDetails.getVideos()) {
                    // equalsIgnoreCase also skips "EMBED"; a null file type counts as playable.
                    // For types [embed, mp4, hls] the mp4 video is chosen.
                    if (!"embed".equalsIgnoreCase(v.getFileType())) {
                        video = v;
                        break;
                    }
                }
            }
            // Reached when there are no videos or every video is embed.
            if (video == null) {
                new ToastMsg(this).toastIconError("ویدیویی برای پخش پیدا نشد.");
                return;
            }
            model.setCategory("movie");
            // The intent's id, not an episode id, identifies a movie.
            model.setId(Long.parseLong(id));
            model.setDescription(movieDetails.getDescription());
            model.setVideo(video);
            // The full list, embed files included, is passed as the server list.
            model.setVideoList(movieDetails.getVideos());
            model.setVideoUrl(video.getFileUrl());
            model.setVideoType(video.getFileType());
        }

        // PlayerActivity2 reports the watch counts for this id
        Hawk.put("CONTENT_ID", id);
        // The model goes to the player as an extra under this key.
        intent.putExtra("com.oxootv.spagreen.recommendations.extra.MOVIE", model);
        startActivity(intent);
    }
}
