/*
 * Leanback presenter that creates ImageCardViews in code for VideoContent items and sets their
 * main image layout on each bind. The parent context goes into a static field in
 * onCreateViewHolder, shared by all instances. The ViewHolder constructor reads that field to load
 * the applogo drawable, so holder creation depends on this order.
 */
package org.velmefen.irananime.ui.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.VideoContent;

public class TvPresenter extends Presenter {

    private static Context mContext;
    private static int CARD_WIDTH = 300;
    private static int CARD_HEIGHT = 200;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Log.d("onCreateViewHolder", "creating viewholder");
        mContext = parent.getContext();
        // The card is made focusable, including in touch mode, so it can take focus within the
        // row.
        ImageCardView cardView = new ImageCardView(mContext);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.requestLayout();
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The cast throws ClassCastException for any item that is not VideoContent.
        VideoContent video = (VideoContent) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        // The main image matches the card's width at a height of 200; the info area is hidden.
        holder.mCardView.setMainImageDimensions(ViewGroup.LayoutParams.MATCH_PARENT, CARD_HEIGHT);
        holder.mCardView.setInfoVisibility(View.GONE);


    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    static class ViewHolder extends Presenter.ViewHolder {

        private Drawable mDefaultCardImage;
        private ImageCardView mCardView;

        public ViewHolder(View view) {
            super(view);
            mCardView = (ImageCardView) view;
            // Depends on the static context that onCreateViewHolder assigns just before
            // constructing this holder.
            mDefaultCardImage = mContext.getResources().getDrawable(R.drawable.applogo);

        }

        public ImageCardView getCardView() {
            return mCardView;

        }

        protected void updateCardViewImage(String url) {

        }
    }

}
