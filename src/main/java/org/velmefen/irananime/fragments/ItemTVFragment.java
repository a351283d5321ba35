/*
 * Shows a 4-column leanback grid of live TV channels for one category, paged from a Retrofit
 * endpoint. onCreate takes the category id and title from the host activity's intent and builds
 * the grid, which requests page 1. Each answered page is appended both to the card adapter and to
 * the movies list. The size of that list drives the next-page trigger in the selection listener.
 * pageCount, loading and dataAvailable are shared between the selection listener and the network
 * callbacks, so a new page is only requested after the previous one has answered. Clicking a card
 * checks the paid flag and the plan state, then opens either a web player or the native player.
 */
package org.velmefen.irananime.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import java.util.ArrayList;
import java.util.List;

import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.Channel;
import org.velmefen.irananime.model.Movie;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.MovieApi;
import org.velmefen.irananime.ui.activity.ItemTVActivity;
import org.velmefen.irananime.ui.activity.PlayerActivity2;
import org.velmefen.irananime.ui.activity.WebPlayActivity;
import org.velmefen.irananime.ui.presenter.LiveTvCardPresenter;
import org.velmefen.irananime.utils.PlaybackModel;
import org.velmefen.irananime.utils.PreferenceUtils;
import org.velmefen.irananime.utils.ToastMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ItemTVFragment extends VerticalGridSupportFragment   {
    private static final String TAG = "ItemTVFragment";


    /**
     * Captured in onCreate; the click listener passes it to the PreferenceUtils plan checks.
     */
    private Context mContext;
    private ArrayObjectAdapter mAdapter;
    private String title;
    public static final String MOVIE = "TV";
    private String id;

    private ItemTVActivity activity;
    private static final int NUM_COLUMNS = 4;
    /**
     * Last page requested. It starts at 1, is incremented before each further request and is
     * rolled back when a request fails.
     */
    private int pageCount = 1;
    /**
     * Cleared once a page comes back empty; after that, selection never requests more pages.
     */
    private boolean dataAvailable = true;
    /**
     * Set while a page request is pending, so selection does not request further pages until it
     * answers.
     */
    private boolean loading = false;

    /**
     * Mirrors the channels added to mAdapter, in the same order. Its size is both the start index
     * of the next page's range and the reference for the near-end check.
     */
    private List<Channel> movies = new ArrayList<>();

    public ItemTVFragment() {
        // Empty until onCreate replaces it with the intent's "id" extra, which getStringExtra
        // returns as null if the extra is absent.
        this.id = "";

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getContext();
        this.title =getActivity().getIntent().getStringExtra("title");
        this.id =getActivity().getIntent().getStringExtra("id");
        // The cast requires the host to be an ItemTVActivity; any other host throws
        // ClassCastException here.
        this.activity = ((ItemTVActivity)getActivity());

        setTitle(title);
        setOnItemViewClickedListener(getDefaultItemViewClickedListener());
        setOnItemViewSelectedListener(getDefaultItemSelectedListener());
        setupFragment();
    }

    private void setupFragment() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter();

        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);

        mAdapter = new ArrayObjectAdapter(new LiveTvCardPresenter());
        setAdapter(mAdapter);
        // Starts the first load with pageCount 1; later pages come only from the selection
        // listener.
        fetchMovieData(id, pageCount);
    }

    /**
     * Requests one page of channels for a category. Results are appended asynchronously, and
     * only one page request is pending at a time.
     */
    private void fetchMovieData(String idCat, int page) {
        DatabaseHelper dbHandler = new DatabaseHelper(getContext());
        // The user id stored at login is sent with every page request.
        String userId = dbHandler.getUserData().getUserId();
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        MovieApi movieApi = retrofit.create(MovieApi.class);
        Call<List<Channel>> call = movieApi.getTvChannelByCategory("YOUR_API_KEY", idCat, page, userId);
        // Set before enqueue, so a selection made while this request is in flight cannot start a
        // second one.
        loading = true;
        call.enqueue(new Callback<List<Channel>>() {
            @Override
            public void onResponse(Call<List<Channel>> call, Response<List<Channel>> response) {
                // Only HTTP 200 adds items. The caller has already advanced pageCount, so a non-200
                // page is not requested again.
                loading = false;
                if (response.code()==200) {
                    List<Channel> movieList = response.body();
                    // an empty page marks the end of the list
                    if (movieList.size() <= 0) {
                        dataAvailable = false;
                    }
                    for (Channel movie : movieList) {
                        mAdapter.add(movie);
                    }

                    // movies.size() is read before addAll, so the range starts at the first new
                    // card. With 20 channels already shown and 12 returned, positions 20 to 31 are
                    // notified, and movies grows to 32 afterwards.
                    mAdapter.notifyArrayItemRangeChanged(movies.size(), movieList.size());
                    movies.addAll(movieList);

                }
            }

            @Override
            public void onFailure(Call<List<Channel>> call, Throwable t) {
                Log.e("Genre Item", "code: " + t.getLocalizedMessage());
                // the page is requested again on the next selection near the end
                loading = false;
                // Rolls the counter back to the page before the failed one, so the listener's
                // increment asks for the same page again. If page 3 fails, pageCount becomes 2 and
                // the next trigger requests 3.
                pageCount = page - 1;
            }
        });
    }

    private OnItemViewClickedListener getDefaultItemViewClickedListener() {
        return new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder viewHolder, Object o, RowPresenter.ViewHolder viewHolder1, Row row) {

                // A channel with no paid flag is not played; only an error toast is shown.
                if (((Channel) o).getIsPaid() != null) {
                    if (((Channel) o).getIsPaid().equals("1")) {
                        // Paid channels, flagged "1", need both PreferenceUtils.isActivePlan and
                        // isValid to be true; failing either shows the same error toast.
                        if (PreferenceUtils.isActivePlan(mContext)) {
                            if(PreferenceUtils.isValid(mContext)){
                                // "embed" streams open in WebPlayActivity with only the URL; every
                                // other stream type goes to PlayerActivity2 as a PlaybackModel.
                                if (((Channel) o).getStreamFrom().equals("embed")) {
                                    Intent intent = new Intent(getContext(), WebPlayActivity.class);
                                    intent.putExtra("url", ((Channel) o).getStreamUrl());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    PlaybackModel movie = new PlaybackModel();
                                    movie.setVideoType(((Channel) o).getStreamFrom());
                                    movie.setCategory("tv");
                                    // The live TV id must be a decimal number; otherwise
                                    // Long.parseLong throws NumberFormatException.
                                    movie.setId(Long.parseLong(((Channel) o).getLiveTvId()));
                                    movie.setTitle(((Channel) o).getTvName());
                                    movie.setDescription(((Channel) o).getDescription());
                                    movie.setVideoUrl(((Channel) o).getStreamUrl());
                                    movie.setCardImageUrl(((Channel) o).getThumbnailUrl());
                                    // The thumbnail serves as both the card image and the
                                    // background image.
                                    movie.setBgImageUrl(((Channel) o).getThumbnailUrl());
                                    movie.setIsPaid(((Channel) o).getIsPaid());
                                    Intent intent = new Intent(getContext(), PlayerActivity2.class);
                                    intent.putExtra("com.oxootv.spagreen.recommendations.extra.MOVIE", movie);
                                    startActivity(intent);
                                }
                            }else {
                                new ToastMsg(getContext()).toastIconError("این شبکه اشتراکی است.");
                            }
                        } else {
                            new ToastMsg(getContext()).toastIconError("این شبکه اشتراکی است.");
                        }
                    } else {
                        // Any non-null flag other than "1" counts as free: the same embed/native
                        // split as the paid branch, with no plan check.
                        if (((Channel) o).getStreamFrom().equals("embed")) {
                            Intent intent = new Intent(getContext(), WebPlayActivity.class);
                            intent.putExtra("url", ((Channel) o).getStreamUrl());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            PlaybackModel movie = new PlaybackModel();
                            movie.setVideoType(((Channel) o).getStreamFrom());
                            movie.setCategory("tv");
                            movie.setId(Long.parseLong(((Channel) o).getLiveTvId()));
                            movie.setTitle(((Channel) o).getTvName());
                            movie.setDescription(((Channel) o).getDescription());
                            movie.setVideoUrl(((Channel) o).getStreamUrl());
                            movie.setCardImageUrl(((Channel) o).getThumbnailUrl());
                            movie.setBgImageUrl(((Channel) o).getThumbnailUrl());
                            movie.setIsPaid(((Channel) o).getIsPaid());
                            Intent intent = new Intent(getContext(), PlayerActivity2.class);
                            intent.putExtra("com.oxootv.spagreen.recommendations.extra.MOVIE", movie);
                            startActivity(intent);
                        }

                    }
                } else {
                    new ToastMsg(getContext()).toastIconError("خطا");
                }
            }
        };
    }


    protected OnItemViewSelectedListener getDefaultItemSelectedListener() {
        return new OnItemViewSelectedListener() {

            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // load the next page when one of the last items gets selected
                if (dataAvailable && !loading) {
                    // Position in the adapter, which matches the index in movies because both
                    // receive the same channels in the same order.
                    int selectedIndex = mAdapter.indexOf(item);
                    // True for the last nine loaded items. With 20 channels, indices 11 to 19
                    // trigger the next page; with four columns that covers a little more than the
                    // last two rows.
                    if (selectedIndex == movies.size() - 1
                            || selectedIndex == movies.size() - 2
                            || selectedIndex == movies.size() - 3
                            || selectedIndex == movies.size() - 4
                            || selectedIndex == movies.size() - 5
                            || selectedIndex == movies.size() - 6
                            || selectedIndex == movies.size() - 7
                            || selectedIndex == movies.size() - 8
                            || selectedIndex == movies.size() - 9
                            ) {
                        // Advanced before the request; onFailure undoes it.
                        pageCount = pageCount + 1;
                        fetchMovieData(id, pageCount);
                    }
                }
                if (item instanceof Movie) {
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the paging state starts fresh on each attach, before
        // setupFragment requests page 1.
        movies = new ArrayList<>();
        pageCount = 1;
        dataAvailable = true;
    }
}
