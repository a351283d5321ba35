/*
 * Leanback presenter that shows RelatedMovie items as poster cards inflated from
 * card_home_view_series. Each card gets a title, a Glide-loaded poster, rating and release text,
 * and a badge. onCreateViewHolder stores the parent's context in an instance field, and both
 * onBindViewHolder and the click handler read it, so a holder must be created before any bind.
 * Clicking a card starts VideoDetailsActivity with the item's id, type and thumbnail URL. It then
 * finishes the hosting context cast to VideoDetailsActivity, so this presenter must be hosted by
 * that activity.
 */
package org.velmefen.irananime.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.RelatedMovie;
import org.velmefen.irananime.ui.activity.VideoDetailsActivity;

public class RelatedPresenter extends Presenter {

    private Context mContext;
    private static int CARD_WIDTH = 185;
    private static int CARD_HEIGHT = 278;

    public RelatedPresenter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Binding uses the context of this presenter's most recently created view holder.
        mContext = parent.getContext();
        View view = inflater.inflate(R.layout.card_home_view_series, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The cast assumes every item in the row is a RelatedMovie; any other item type throws
        // ClassCastException here.
        RelatedMovie video = (RelatedMovie) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.name.setText(video.getTitle());
        // Glide shows poster_placeholder in the image view until the thumbnail has loaded.
        Glide.with(mContext).load(video.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
        holder.qualityTv.setText(video.getimdbrating());
        holder.releaseDateTv.setText(video.getRelease());
        // The listener is replaced on each bind, so a recycled card always opens the item it
        // currently shows, captured here as video.
        holder.clicitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("id", video.getVideosId());
                intent.putExtra("type", video.getType());
                intent.putExtra("thumbImage",video.getThumbnailUrl());
                mContext.startActivity(intent);
                // This cast throws ClassCastException unless the context is a
                // VideoDetailsActivity; finishing it after startActivity removes the current
                // details screen from the back stack.
                VideoDetailsActivity videoDetailsActivity=(VideoDetailsActivity)mContext;
                videoDetailsActivity.finish();
            }
        });

        // equals is called on the returned string, so the flag must not be null; any value other
        // than exactly "true" hides the badge. Both branches set visibility because a recycled
        // holder keeps the previous item's state.
        if (video.getisPersian().equals("true")) {
            holder.is_persian.setVisibility(View.VISIBLE);

        } else {
            holder.is_persian.setVisibility(View.GONE);
        }
    }


    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    /**
     * Looks up the card's child views once per inflated layout so that each bind can reach them
     * without repeated findViewById calls.
     */
    class ViewHolder extends Presenter.ViewHolder {
        public ImageView image, seen,is_persian;
        public TextView name;
        public RelativeLayout lyt_parent;
        public CardView clicitem;
        public TextView desc;
        public TextView qualityTv;
        public TextView releaseDateTv;


        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            seen = v.findViewById(R.id.seen);
            name = v.findViewById(R.id.name);
            lyt_parent = v.findViewById(R.id.clickd);
            clicitem = v.findViewById(R.id.clicitem);
            desc = v.findViewById(R.id.desc);
            is_persian = v.findViewById(R.id.is_persian);
            qualityTv = v.findViewById(R.id.quality_tv);
            releaseDateTv = v.findViewById(R.id.release_date_tv);


        }
    }


}
