/*
 * Builds focusable ImageCardViews for Channel items in a Leanback grid. onCreateViewHolder makes
 * the card, and onBindViewHolder sets the channel name and a fixed 300 by 200 image area and
 * starts a Glide load of the thumbnail. onUnbindViewHolder clears the images, so a recycled card
 * never shows the previous channel's picture.
 */
package org.velmefen.irananime.ui.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.Channel;

/**
 * Card of a live TV channel in a category grid: the channel's thumbnail with its name below.
 */
public class LiveTvCardPresenter extends Presenter {

    /**
     * Static, so every instance shares it; it holds the context of the parent of the most recently
     * created card.
     */
    private static Context mContext;
    /**
     * Width and height passed to setMainImageDimensions on every bind, so all cards in a grid line
     * up.
     */
    private static int CARD_WIDTH = 300;
    private static int CARD_HEIGHT = 200;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Log.d("onCreateViewHolder", "creating viewholder");
        mContext = parent.getContext();
        ImageCardView cardView = new ImageCardView(mContext);
        // Focusable in both modes so the D-pad can move the selection onto the card.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items must be Channels; any other type throws ClassCastException here.
        Channel channel = (Channel) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mCardView.setTitleText(channel.getTvName());
        holder.mCardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        // The poster placeholder shows while loading and stays if the load fails.
        holder.updateCardViewImage(channel.getThumbnailUrl());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mCardView.setBadgeImage(null);
        holder.mCardView.setMainImage(null);
    }


    static class ViewHolder extends Presenter.ViewHolder {

        private ImageCardView mCardView;

        public ViewHolder(View view) {
            super(view);
            mCardView = (ImageCardView) view;
        }

        public ImageCardView getCardView() {
            return mCardView;
        }

        /**
         * Glide is tied to the card's context, so the request follows that context's lifecycle.
         */
        protected void updateCardViewImage(String url) {
            Glide.with(mCardView.getContext())
                    .load(url)
                    .placeholder(R.drawable.poster_placeholder)
                    .error(R.drawable.poster_placeholder)
                    .into(mCardView.getMainImageView());
        }
    }

}
