/*
 * onCreate builds a browse fragment around one rows adapter and a click handler, then starts a
 * chain of four requests: home content, live TV categories, genres, countries. Each step calls the
 * next from both its success and its failure callback, so a failed or rejected request only drops
 * its own row and the rest still load. Every row goes through addRow, which appends to the shared
 * rows adapter and numbers headers from a shared counter. The genre and country steps read the
 * stored configuration again each time and skip their request when it hides them.
 */
package org.velmefen.irananime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import java.util.List;

import org.velmefen.irananime.R;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.AppConfig;
import org.velmefen.irananime.model.Configuration;
import org.velmefen.irananime.model.CountryModel;
import org.velmefen.irananime.model.Genre;
import org.velmefen.irananime.model.HomeContent;
import org.velmefen.irananime.model.LiveTvCategory;
import org.velmefen.irananime.model.VideoContent;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.CountryApi;
import org.velmefen.irananime.network.api.GenreApi;
import org.velmefen.irananime.network.api.HomeApi;
import org.velmefen.irananime.network.api.LiveTvApi;
import org.velmefen.irananime.ui.presenter.SliderCardPresenter;
import org.velmefen.irananime.ui.presenter.TvCategoryPresenter;
import org.velmefen.irananime.ui.presenter.TvPresenter;
import org.velmefen.irananime.ui.presenter.VerticalCardPresenter;
import org.velmefen.irananime.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen of a logged-in user: a leanback browse fragment with the home sections, the live TV
 * categories, and (when the stored configuration allows them) the genres and the countries.
 * The rows are loaded one after another, so they always appear in that order.
 */
public class LeanbackActivity extends FragmentActivity {

    /**
     * Created once in onCreate; all rows reach it through rowsAdapter.
     */
    private BrowseSupportFragment browseFragment;
    /**
     * The outer list of rows; addRow only appends, so rows show in the order the callbacks call
     * addRow.
     */
    private ArrayObjectAdapter rowsAdapter;
    /**
     * Next header id; post-incremented per row, so rows get ids 0, 1, 2 and so on in the order
     * added.
     */
    private long headerId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leanback);

        browseFragment = new BrowseSupportFragment();
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        browseFragment.setAdapter(rowsAdapter);
        // Dispatches on the item's type: content cards open the details screen, live TV categories
        // open their channel list, and any other item, such as a genre or country card, does
        // nothing here.
        browseFragment.setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                      RowPresenter.ViewHolder rowViewHolder, Row row) {
                if (item instanceof VideoContent) {
                    VideoContent videoContent = (VideoContent) item;
                    Intent intent = new Intent(LeanbackActivity.this, VideoDetailsActivity.class);
                    // VideoDetailsActivity reads these three extras under exactly these names.
                    intent.putExtra("id", videoContent.getId());
                    intent.putExtra("type", videoContent.getType());
                    intent.putExtra("thumbImage", videoContent.getThumbnailUrl());
                    startActivity(intent);
                } else if (item instanceof LiveTvCategory) {
                    LiveTvCategory category = (LiveTvCategory) item;
                    Intent intent = new Intent(LeanbackActivity.this, ItemTVActivity.class);
                    intent.putExtra("title", category.getTitle());
                    intent.putExtra("id", category.getLiveTvCategoryId());
                    startActivity(intent);
                }
            }
        });

        // The adapter and listener are set before the fragment is attached; rows added later
        // appear as they arrive.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rows_container, browseFragment)
                .commit();

        // Starts the request chain; each later step is started from the previous step's callback.
        loadHomeContent();
    }

    /**
     * One row per home section: the first (the slider) with wide cards, the others with TV cards.
     */
    private void loadHomeContent() {
        Call<List<HomeContent>> call = RetrofitClient.getRetrofitInstance().create(HomeApi.class).getHomeContent("YOUR_API_KEY");
        call.enqueue(new Callback<List<HomeContent>>() {
            @Override
            public void onResponse(Call<List<HomeContent>> call, Response<List<HomeContent>> response) {
                // Needs both a 200 code and a parsed body; any other answer adds no home rows but
                // the chain still goes on.
                if (response.code() == 200 && response.body() != null) {
                    List<HomeContent> homeContents = response.body();
                    for (int i = 0; i < homeContents.size(); i++) {
                        HomeContent homeContent = homeContents.get(i);
                        // Only index 0 gets the slider presenter: with three sections, section 0
                        // uses SliderCardPresenter and sections 1 and 2 use TvPresenter, with
                        // header ids 0, 1 and 2.
                        Presenter presenter = i == 0 ? new SliderCardPresenter() : new TvPresenter();
                        addRow(presenter, homeContent.getContent(), homeContent.getTitle());
                    }
                }
                // Called after the loop, so the live TV row always comes below every home row.
                loadTvCategories();
            }

            @Override
            public void onFailure(Call<List<HomeContent>> call, Throwable t) {
                Log.e("LeanbackActivity", "home content: " + t.getLocalizedMessage());
                // A network failure still moves on, so the later rows load without the home rows.
                loadTvCategories();
            }
        });
    }

    private void loadTvCategories() {
        Call<List<LiveTvCategory>> call = RetrofitClient.getRetrofitInstance().create(LiveTvApi.class)
                .getTvCategories("YOUR_API_KEY", PreferenceUtils.getUserId(this));
        call.enqueue(new Callback<List<LiveTvCategory>>() {
            @Override
            public void onResponse(Call<List<LiveTvCategory>> call, Response<List<LiveTvCategory>> response) {
                // On a non-200 code or a null body the live TV row is left out.
                if (response.code() == 200 && response.body() != null) {
                    addRow(new TvCategoryPresenter(), response.body(), getString(R.string.live_tv));
                }
                loadGenres();
            }

            @Override
            public void onFailure(Call<List<LiveTvCategory>> call, Throwable t) {
                Log.e("LeanbackActivity", "tv categories: " + t.getLocalizedMessage());
                loadGenres();
            }
        });
    }

    private void loadGenres() {
        AppConfig appConfig = getAppConfig();
        // Boolean.TRUE.equals treats a null flag as hidden; skipping goes straight to
        // loadCountries so the chain does not stop.
        if (appConfig == null || !Boolean.TRUE.equals(appConfig.getGenreVisible())) {
            loadCountries();
            return;
        }
        Call<List<Genre>> call = RetrofitClient.getRetrofitInstance().create(GenreApi.class).getGenres("YOUR_API_KEY", 1);
        call.enqueue(new Callback<List<Genre>>() {
            @Override
            public void onResponse(Call<List<Genre>> call, Response<List<Genre>> response) {
                if (response.code() == 200 && response.body() != null) {
                    // The string given to VerticalCardPresenter tells it which kind of card this
                    // row holds.
                    addRow(new VerticalCardPresenter("genre"), response.body(), getString(R.string.explore_by_genre));
                }
                loadCountries();
            }

            @Override
            public void onFailure(Call<List<Genre>> call, Throwable t) {
                Log.e("LeanbackActivity", "genres: " + t.getLocalizedMessage());
                loadCountries();
            }
        });
    }

    private void loadCountries() {
        AppConfig appConfig = getAppConfig();
        // The last step: when countries are hidden the chain ends here with no request.
        if (appConfig == null || !Boolean.TRUE.equals(appConfig.getCountryVisible())) {
            return;
        }
        Call<List<CountryModel>> call = RetrofitClient.getRetrofitInstance().create(CountryApi.class).getAllCountry("YOUR_API_KEY");
        call.enqueue(new Callback<List<CountryModel>>() {
            @Override
            public void onResponse(Call<List<CountryModel>> call, Response<List<CountryModel>> response) {
                // The final row; its callbacks start nothing more.
                if (response.code() == 200 && response.body() != null) {
                    addRow(new VerticalCardPresenter("country"), response.body(), getString(R.string.explore_by_country));
                }
            }

            @Override
            public void onFailure(Call<List<CountryModel>> call, Throwable t) {
                Log.e("LeanbackActivity", "countries: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Adds a row of the items, shown through the presenter, under the title.
     */
    private void addRow(Presenter presenter, List<?> items, String title) {
        // A new adapter per row, so each row keeps its own presenter and items.
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(presenter);
        // Inserts the whole list at index 0 of an empty adapter, keeping the list's order.
        listRowAdapter.addAll(0, items);
        // headerId++ uses the current value, then raises it: if two rows exist already, this row
        // gets header id 2 and the counter becomes 3.
        rowsAdapter.add(new ListRow(new HeaderItem(headerId++, title), listRowAdapter));
    }

    /**
     * The app settings of the configuration stored by the splash screen, or null when none is
     * stored.
     */
    private AppConfig getAppConfig() {
        // A new helper and a fresh read on each call, so the genre and country steps each read the
        // stored configuration for themselves.
        Configuration configuration = new DatabaseHelper(this).getConfigurationData();
        if (configuration == null) {
            return null;
        }
        return configuration.getAppConfig();
    }
}
