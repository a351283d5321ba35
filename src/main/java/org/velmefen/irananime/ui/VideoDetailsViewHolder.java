/*
 * Shows a video's details on a leanback screen and lets a logged-in user buy it or rate it with
 * like and dislike buttons. bind fills the title, price and purchase box. For videos whose type is
 * not "tv" it also fills the description, directors, cast list and genres, then stores videosId
 * and calls getRateStatus. The like and dislike clicks hide the rating row behind a spinner and
 * call add_Rate or remove_Rate, which call getRateStatus again on success. That call sets the
 * liked state, the thumb icons and the counts, and restores the row. Every request and the buy
 * link send videosId, so bind must run before a click does anything useful.
 */
package org.velmefen.irananime.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.velmefen.irananime.R;
import org.velmefen.irananime.adapter.CastCrewAdapter;
import org.velmefen.irananime.model.CastAndCrew;
import org.velmefen.irananime.model.Director;
import org.velmefen.irananime.model.FavoriteModel;
import org.velmefen.irananime.model.Genre;
import org.velmefen.irananime.model.MovieSingleDetails;
import org.velmefen.irananime.model.RatingModel;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.FavouriteApi;
import org.velmefen.irananime.utils.PrefManager;
import org.velmefen.irananime.utils.PreferenceUtils;
import org.velmefen.irananime.utils.ToastMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoDetailsViewHolder extends Presenter.ViewHolder {
    /**
     * Static, so the value from the latest bind is shared by every instance of this holder. bind
     * overwrites it from the video before checking it.
     */
    static String user_bought = "false";
    /**
     * Kept as a field because the click listeners and the request callbacks take their Context
     * from it.
     */
    private View itemView;
    private List<CastAndCrew> castCrews = new ArrayList<>();
    /**
     * Starts empty and is set only when bind gets a video whose type is not "tv". Every rating
     * request and the buy URL send it.
     */
    private String videosId = "";
    TextView movieTitleTV;
    TextView descriptionTv;
    TextView releaseDateTv;
    TextView imdb_tv;
    TextView mGenresLayout;
    TextView mDirectorTv;
    LinearLayout dir;
    RecyclerView castRv;
    View divider;
    LinearLayout detailsLayout;
    LinearLayout likes;
    /**
     * Shown in place of the likes row while a rating request is running. The callbacks hide it
     * again on each path that ends the request chain.
     */
    public ProgressBar like_progress;
    TextView pepol_liked;
    TextView user_liked;
    TextView user_like_count;
    TextView user_dislike_count;
    private ImageView user_dislike;
    private ImageView user_like;
    // 1 = liked, 0 = disliked, 2 = no rating yet
    int liked=2;
    private Button single_buy_btn;
    TextView movieOverview;
    TextView mOverviewLabelTV;
    TextView single_buy_text;
    private RelativeLayout single_pay;
    TextView dialog_count;

    public VideoDetailsViewHolder(View view) {
        super(view);
        itemView = view;
        movieTitleTV = view.findViewById(R.id.movie_title);
        descriptionTv = itemView.findViewById(R.id.movie_description_tv);
        releaseDateTv = itemView.findViewById(R.id.release_date_tv);
        imdb_tv = itemView.findViewById(R.id.imdb_tv);
        mGenresLayout = itemView.findViewById(R.id.genres);
        mDirectorTv = itemView.findViewById(R.id.director_tv);
        dir = itemView.findViewById(R.id.dir);
        castRv = itemView.findViewById(R.id.castRv);
        divider = itemView.findViewById(R.id.divider);
        detailsLayout = itemView.findViewById(R.id.details_layout);
        likes = itemView.findViewById(R.id.likes);
        like_progress = itemView.findViewById(R.id.like_progress);
        pepol_liked = itemView.findViewById(R.id.pepol_liked);
        user_liked = itemView.findViewById(R.id.user_liked);
        user_like_count = itemView.findViewById(R.id.user_like_count);
        user_dislike_count = itemView.findViewById(R.id.user_dislike_count);
        user_dislike = itemView.findViewById(R.id.user_dislike);
        user_like = itemView.findViewById(R.id.user_like);
        user_like.setColorFilter(Color.WHITE);
        user_dislike.setColorFilter(Color.WHITE);
        single_buy_btn = itemView.findViewById(R.id.single_buy_btn);
        single_buy_text = itemView.findViewById(R.id.single_buy_text);
        single_pay = itemView.findViewById(R.id.single_pay);

        // Opens the purchase page in an external viewer. The URL is SUB_LINK + user id + "/" +
        // videosId, e.g. user "7" and video "42" give SUB_LINK + "7/42". It relies on bind having
        // set videosId first.
        single_buy_btn.setOnClickListener(view1 -> {
            if (PreferenceUtils.isLoggedIn(itemView.getContext())) {
                PrefManager prefManager = new PrefManager(itemView.getContext());
                String userid = prefManager.getString("USER_COLUMN_USER_ID");
                String SubLink = prefManager.getString("SUB_LINK");
                String url = SubLink+userid + "/" + videosId;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets startActivity work even when the view's Context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                itemView.getContext().startActivity(intent);
            }else {
                new ToastMsg(itemView.getContext()).toastIconError("باید وارد حساب خود شوید.");
            }
        });

        // Like works as a toggle. A like already in place (liked 1) is removed, while no rating
        // (2) or a dislike (0) sends "1". The row is hidden behind the spinner before the request,
        // and the request callbacks bring it back.
        user_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtils.isLoggedIn(v.getContext())) {
                    likes.setVisibility(View.INVISIBLE);
                    like_progress.setVisibility(View.VISIBLE);
                    if(liked==1){
                        remove_Rate();
                    }else if(liked==0) {
                        add_Rate("1");
                    }else if(liked==2){
                        add_Rate("1");
                    }
                }else{
                    new ToastMsg(v.getContext()).toastIconError("باید وارد حساب خود شوید.");
                }

            }
        });

        // Dislike mirrors the like button: liked 0 removes the rating, and liked 1 or 2 sends "0".
        // For example, on a liked video this calls add_Rate("0"), and the following getRateStatus
        // sets liked to 0 if the server then reports status "0".
        user_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtils.isLoggedIn(v.getContext())) {
                    likes.setVisibility(View.INVISIBLE);
                    like_progress.setVisibility(View.VISIBLE);
                    if(liked==1){
                        add_Rate("0");
                    }else if(liked==0) {
                        remove_Rate();
                    }else if(liked==2){
                        add_Rate("0");
                    }
                }else{
                    new ToastMsg(v.getContext()).toastIconError("باید وارد حساب خود شوید.");
                }
            }
        });
    }

    /**
     * Fills the views from movieSingles. A null object or a null title leaves the holder
     * unchanged. The director, cast and genre lists are iterated directly, and the type and paid
     * flag are compared with equals, so all of them must be non-null once the title is present.
     */
    public void bind(MovieSingleDetails movieSingles,Context context) {
        if(movieSingles!=null&& movieSingles.getTitle()!=null) {
            movieTitleTV.setText(movieSingles.getTitle());
            // The price line is the single_pay_3 text, then the tmn_price value, then the
            // single_pay_4 text, joined with no added spaces.
            single_buy_text.setText(context.getResources().getString(R.string.single_pay_3) +movieSingles.gettmn_price()+context.getResources().getString(R.string.single_pay_4));
            user_bought = movieSingles.getuser_bought();
            // The purchase box is visible unless the user already bought the video or the paid
            // flag is "0" or "1".
            single_pay.setVisibility(View.VISIBLE);
            // The comparison is exact and case-sensitive, so only "true" hides the box here.
            if (user_bought.equals("true")) {
                single_pay.setVisibility(View.GONE);
            }

            // For example, isPaid "2" with user_bought "false" keeps the box visible. isPaid "1"
            // hides it even when the video was not bought.
            if (movieSingles.getIsPaid().equals("0")||movieSingles.getIsPaid().equals("1")) {
                single_pay.setVisibility(View.GONE);
            }

            // Only videos that are not "tv" get the description, details, directors, cast, genres
            // and rating fetch. The "tv" check further down handles the other case.
            if (!movieSingles.getType().equals("tv")){
                descriptionTv.setText( movieSingles.getDescription());
                detailsLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

            releaseDateTv.setText("تاریخ انتشار : " + movieSingles.getRelease());
            imdb_tv.setText(movieSingles.getimdbrating());

            // count starts at 1 so that it equals the list size on the last director, which gets
            // no trailing separator. Names A and B give "A , B", and one name gives just that
            // name. An empty list gives "", which hides dir below.
            int count = 1;
            String directorName = "";
            for (Director directors : movieSingles.getDirector()) {
                if (count == movieSingles.getDirector().size()) {
                    directorName += directors.getName();
                } else {
                    directorName += directors.getName() + " , ";
                }
                count++;
            }
            mDirectorTv.setText(directorName);
            // videosId must be set before getRateStatus below, because every rating request and
            // the buy URL use it.
            videosId = movieSingles.getVideosId();

            dir.setVisibility(View.VISIBLE);
            if (directorName.equals("")||directorName.equals(null)) {
                dir.setVisibility(View.GONE);
            }

            // The holder's list is refilled with this video's cast on every bind.
            castCrews.clear();
            for(CastAndCrew castAndCrew:movieSingles.getCastAndCrew()){
                castCrews.add(castAndCrew);
            }
            // A new adapter and layout manager replace the previous ones on each bind. The adapter
            // receives the holder's own castCrews list.
            CastCrewAdapter castCrewAdapter = new CastCrewAdapter(castRv.getContext(), castCrews);
            castRv.setLayoutManager(new LinearLayoutManager(castRv.getContext(), LinearLayoutManager.HORIZONTAL, false));
            castRv.setHasFixedSize(true);
            castRv.setAdapter(castCrewAdapter);

            // Genres are joined the same way as the directors: Action and Drama give "Action ,
            // Drama". An empty list leaves the label empty but still visible.
            int countgenre = 1;
            String genreName = "";
            for (Genre genre : movieSingles.getGenre()) {
                if (countgenre == movieSingles.getGenre().size()) {
                    genreName += genre.getName();
                } else {
                    genreName += genre.getName() + " , ";
                }
                countgenre++;
            }
            mGenresLayout.setText(genreName);

            // Answers asynchronously and then sets the thumbs, counts and liked state. The spinner
            // is not shown for this first fetch.
            getRateStatus();

        }



            // For "tv" the details block and divider are hidden, and the description shows the app
            // name with a red dot drawn on its left. No rating fetch happens here, and videosId
            // keeps whatever an earlier bind set.
            if (movieSingles.getType().equals("tv")){
                detailsLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                descriptionTv.setText(context.getResources().getString(R.string.app_name));
               descriptionTv.setCompoundDrawablesWithIntrinsicBounds(
                       context.getResources().getDrawable(R.drawable.ic_fiber_manual_record_red)
                       ,null,null
                       ,null);
            }

        }
    }

    /**
     * Fetches this user's rating of videosId plus the totals. Any response or failure hides the
     * spinner and shows the row again.
     */
    private void getRateStatus() {
        // Builds a FavouriteApi proxy from RetrofitClient's instance on every call. The user id
        // comes from PreferenceUtils.
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        FavouriteApi favouriteApi = retrofit.create(FavouriteApi.class);
        Call<RatingModel> call = favouriteApi.verifyvideorating("YOUR_API_KEY", PreferenceUtils.getUserId(itemView.getContext()), videosId);

            call.enqueue(new Callback<RatingModel>() {
                @Override
                public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {

                    likes.setVisibility(View.VISIBLE);
                    like_progress.setVisibility(View.GONE);
                    // A non-200 response only restores the row, so the icons, counts and liked
                    // keep their earlier values.
                    if (response.code() == 200) {
                        // Both icons are reset to outlines first, so that only the reported rating
                        // ends up filled.
                        user_like.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.thumb_up_outline));
                        user_dislike.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.thumb_down_outline));
                        // Status "1" means liked and "0" means disliked. Any other status means no
                        // rating yet.
                        liked=2;
                        if(response.body().getStatus().equalsIgnoreCase("1")){
                            user_like.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.thumb_up));
                            liked=1;
                        }else if(response.body().getStatus().equalsIgnoreCase("0")){
                            user_dislike.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.thumb_down));
                            liked=0;
                        }

                        // The counts are shown exactly as the strings the server sent.
                        user_like_count.setText(response.body().getuser_likes_count());
                        user_dislike_count.setText(response.body().getuser_dislikes_count());

                        // With a nonzero total, the label shows likes out of total votes. Likes
                        // are parsed as a float, so "3" likes of "5" votes read 3.0 and 5. A total
                        // of exactly "0" shows the no-ratings text instead.
                        if(!response.body().getuser_rates_count().equals("0")) {
                            int ratesCount = Integer.parseInt(response.body().getuser_rates_count());
                            float likesCount = Float.parseFloat(response.body().getuser_likes_count());
                            pepol_liked.setText("امتیاز کاربران: "+likesCount + " از " + ratesCount + " رای");
                        }else{
                            pepol_liked.setText("هنوز امتیازی ثبت نشده.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<RatingModel> call, Throwable t) {
                    // On a network failure only the row comes back. The previous icons and liked
                    // state stay as they were.
                    likes.setVisibility(View.VISIBLE);
                    like_progress.setVisibility(View.GONE);
                }
            });

    }

    /**
     * Deletes the user's rating for videosId. The spinner stays up on success until getRateStatus
     * answers. Every other path restores the row and shows an error toast.
     */
    private void remove_Rate() {
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        FavouriteApi favouriteApi = retrofit.create(FavouriteApi.class);
        // Sends the user id and videosId. Which rating gets deleted is decided by the server, not
        // sent here.
        Call<FavoriteModel> call = favouriteApi.removevideorating("YOUR_API_KEY", PreferenceUtils.getUserId(itemView.getContext()),videosId);

            call.enqueue(new Callback<FavoriteModel>() {
                @Override
                public void onResponse(Call<FavoriteModel> call, Response<FavoriteModel> response) {

                    // A removal counts only when the HTTP code is 200 and the body status is
                    // "success" in any letter case.
                    if (response.code() == 200) {
                        if(response.body().getStatus().equalsIgnoreCase("success")) {
                            // liked and both icons are cleared at once, then getRateStatus reads
                            // the server state back and hides the spinner.
                            liked=2;
                            new ToastMsg(itemView.getContext()).toastIconSuccess(response.body().getMessage());
                            user_dislike.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.thumb_down_outline));
                            user_like.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.thumb_up_outline));
                            getRateStatus();
                        }else{
                            likes.setVisibility(View.VISIBLE);
                            like_progress.setVisibility(View.GONE);
                            new ToastMsg(itemView.getContext()).toastIconError(response.body().getMessage());
                        }
                    } else {
                        likes.setVisibility(View.VISIBLE);
                        like_progress.setVisibility(View.GONE);
                        new ToastMsg(itemView.getContext()).toastIconError(itemView.getContext().getString(R.string.error_toast));
                    }
                }

                @Override
                public void onFailure(Call<FavoriteModel> call, Throwable t) {
                    likes.setVisibility(View.VISIBLE);
                    like_progress.setVisibility(View.GONE);
                    new ToastMsg(itemView.getContext()).toastIconError(itemView.getContext().getString(R.string.error_toast));
                }
            });
    }

    /**
     * Sends a rating for videosId: post "1" is like and "0" is dislike. liked is not changed here;
     * it is updated by the getRateStatus call on success.
     */
    private void add_Rate(String post) {
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        FavouriteApi favouriteApi = retrofit.create(FavouriteApi.class);
        // post is passed unchanged from the click handlers, which send only "1" or "0".
        Call<FavoriteModel> call = favouriteApi.addvideorating("YOUR_API_KEY", PreferenceUtils.getUserId(itemView.getContext()), post, videosId);

            call.enqueue(new Callback<FavoriteModel>() {
                @Override
                public void onResponse(Call<FavoriteModel> call, Response<FavoriteModel> response) {

                    if (response.code() == 200) {
                        // On success the spinner stays until getRateStatus answers and sets liked
                        // and the icons. Otherwise the row returns with the server's message or a
                        // generic error toast.
                        if(response.body().getStatus().equalsIgnoreCase("success")) {
                            new ToastMsg(itemView.getContext()).toastIconSuccess(response.body().getMessage());
                            getRateStatus();
                        }else{
                            likes.setVisibility(View.VISIBLE);
                            like_progress.setVisibility(View.GONE);
                            new ToastMsg(itemView.getContext()).toastIconError(response.body().getMessage());
                        }
                    } else {
                        likes.setVisibility(View.VISIBLE);
                        like_progress.setVisibility(View.GONE);
                        new ToastMsg(itemView.getContext()).toastIconError(itemView.getContext().getString(R.string.error_toast));
                    }
                }

                @Override
                public void onFailure(Call<FavoriteModel> call, Throwable t) {
                    // A failure leaves liked unchanged, so clicking the same button again sends
                    // the same request again.
                    likes.setVisibility(View.VISIBLE);
                    like_progress.setVisibility(View.GONE);
                    new ToastMsg(itemView.getContext()).toastIconError(itemView.getContext().getString(R.string.error_toast));
                }
            });
    }
}
