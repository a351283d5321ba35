/*
 * Leanback presenter that renders SearchContent results in the same card_home_view_series layout
 * used for poster rows. It fills each card's title, Glide-loaded poster, rating text and release
 * text. The context saved in onCreateViewHolder is what Glide uses in onBindViewHolder, so
 * creation must come before binding. No click listener or badge visibility is set here.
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
import org.velmefen.irananime.model.SearchContent;

public class SearchCardPresenter extends Presenter {

    private Context mContext;
    private static int CARD_WIDTH = 185;
    private static int CARD_HEIGHT = 278;

    public SearchCardPresenter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The context is replaced each time a view holder is created.
        mContext = parent.getContext();
        View view = inflater.inflate(R.layout.card_home_view_series, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Every item bound by this presenter must be a SearchContent, or the cast throws
        // ClassCastException.
        SearchContent video = (SearchContent) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.name.setText(video.getTitle());
        // poster_placeholder is shown in the image view while the thumbnail loads.
        Glide.with(mContext).load(video.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
        holder.qualityTv.setText(video.getimdbrating());
        holder.releaseDateTv.setText(video.getRelease());
    }


    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    /**
     * Caches the card's child views found by id once, when the layout is inflated.
     */
    class ViewHolder extends Presenter.ViewHolder {
        public ImageView image, seen;
        public TextView name;
        public RelativeLayout lyt_parent;
        public TextView desc;
        public TextView qualityTv;
        public TextView releaseDateTv;


        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            seen = v.findViewById(R.id.seen);
            name = v.findViewById(R.id.name);
            lyt_parent = v.findViewById(R.id.clickd);
            desc = v.findViewById(R.id.desc);
            qualityTv = v.findViewById(R.id.quality_tv);
            releaseDateTv = v.findViewById(R.id.release_date_tv);


        }
    }
}
