/*
 * Leanback presenter that draws poster cards from card_home_view_series for several item kinds,
 * chosen by the string given to the constructor. For "actor", "tvSeries", "movie" and "favorite"
 * the item is cast to Movie, for "genre" to Genre, and for "country" to CountryModel. Each branch
 * fills the same title, Glide poster, rating, release and badge views. A type matching no branch
 * leaves a recycled card's views as they were. The context that Glide uses when binding is saved
 * in a static field by onCreateViewHolder, so creation must precede binding.
 */
package org.velmefen.irananime.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.CountryModel;
import org.velmefen.irananime.model.Genre;
import org.velmefen.irananime.model.Movie;

public class VerticalCardPresenter extends Presenter {

    private static Context mContext;
    private static int CARD_WIDTH = 185;
    private static int CARD_HEIGHT = 278;
    /**
     * Fixed for the presenter's lifetime; it decides how every item in the row is cast and read.
     * It must not be null, because onBindViewHolder calls equals on it.
     */
    private String type;

    /**
     * The type is compared case-sensitively against the literal strings in onBindViewHolder.
     */
    public VerticalCardPresenter(String type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Because the field is static, the latest holder creation by any VerticalCardPresenter
        // instance sets the context that binds in every instance use.
        mContext = parent.getContext();
        View view = inflater.inflate(R.layout.card_home_view_series, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Branches are tested in order and the type alone decides the cast, so an item whose class
        // does not match the presenter's type throws ClassCastException.
        if (type.equals("actor")) {

            Movie movie = (Movie) item;
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(movie.getTitle());
            Glide.with(mContext).load(movie.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
            holder.qualityTv.setText(movie.getimdbrating());
            holder.releaseDateTv.setText(movie.getRelease());

            // The badge is shown only when the flag string is exactly "true"; a null flag throws
            // NullPointerException. Both branches set visibility because holders are recycled and
            // would otherwise keep the previous item's badge state.
            if (movie.getisPersian().equals("true")) {
                holder.is_persian.setVisibility(View.VISIBLE);

            } else {
                holder.is_persian.setVisibility(View.GONE);
            }


        } else if (type.equals("tvSeries")) {
            // Binds exactly as the actor branch does, reading the same Movie getters.
            Movie movie = (Movie) item;
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(movie.getTitle());
            Glide.with(mContext).load(movie.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
            holder.qualityTv.setText(movie.getimdbrating());
            holder.releaseDateTv.setText(movie.getRelease());

            if (movie.getisPersian().equals("true")) {
                holder.is_persian.setVisibility(View.VISIBLE);

            } else {
                holder.is_persian.setVisibility(View.GONE);
            }
        } else if (type.equals("movie")) {
            // Same Movie binding as the branches above, including the badge rule.
            Movie movie = (Movie) item;
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(movie.getTitle());
            Glide.with(mContext).load(movie.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
            holder.qualityTv.setText(movie.getimdbrating());
            holder.releaseDateTv.setText(movie.getRelease());

            if (movie.getisPersian().equals("true")) {
                holder.is_persian.setVisibility(View.VISIBLE);

            } else {
                holder.is_persian.setVisibility(View.GONE);
            }

        } else if (type.equals("favorite")) {
            // Favorites also arrive as Movie and bind identically to the movie branch.
            Movie movie = (Movie) item;
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(movie.getTitle());
            Glide.with(mContext).load(movie.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
            holder.qualityTv.setText(movie.getimdbrating());
            holder.releaseDateTv.setText(movie.getRelease());

            if (movie.getisPersian().equals("true")) {
                holder.is_persian.setVisibility(View.VISIBLE);

            } else {
                holder.is_persian.setVisibility(View.GONE);
            }
        } else if (type.equals("genre")) {
            // Genre supplies name and image URL in place of title and thumbnail. Rating, release
            // and the badge flag come from getters with the same names as on Movie, under the same
            // "true" rule.
            Genre genre = (Genre) item;
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(genre.getName());
            Glide.with(mContext).load(genre.getImageUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
            holder.qualityTv.setText(genre.getimdbrating());
            holder.releaseDateTv.setText(genre.getRelease());

            if (genre.getisPersian().equals("true")) {
                holder.is_persian.setVisibility(View.VISIBLE);

            } else {
                holder.is_persian.setVisibility(View.GONE);
            }
        } else if (type.equals("country")) {
            // CountryModel is read the same way as Genre: name, image URL, rating, release and the
            // string badge flag, which must not be null.
            CountryModel country = (CountryModel) item;
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(country.getName());
            Glide.with(mContext).load(country.getImageUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
            holder.qualityTv.setText(country.getimdbrating());
            holder.releaseDateTv.setText(country.getRelease());

            if (country.getisPersian().equals("true")) {
                holder.is_persian.setVisibility(View.VISIBLE);

            } else {
                holder.is_persian.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    /**
     * Caches the card's child views found by id once per inflated layout, so every type branch can
     * bind into the same views.
     */
    class ViewHolder extends Presenter.ViewHolder {
        public ImageView image, seen, is_persian;
        public TextView name;
        public RelativeLayout lyt_parent;
        public TextView desc;
        public TextView qualityTv;
        public TextView releaseDateTv;


        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            seen = v.findViewById(R.id.seen);
            is_persian = v.findViewById(R.id.is_persian);
            name = v.findViewById(R.id.name);
            lyt_parent = v.findViewById(R.id.clickd);
            desc = v.findViewById(R.id.desc);
            qualityTv = v.findViewById(R.id.quality_tv);
            releaseDateTv = v.findViewById(R.id.release_date_tv);


        }
    }


}
