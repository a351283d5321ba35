/*
 * Leanback presenter that shows SearchContent thumbnails as ImageCardViews built in code.
 * onCreateViewHolder stores the parent context in a static field shared by all instances. The
 * ViewHolder constructor reads that field for the poster_placeholder fallback, and the Picasso
 * target reads it to wrap loaded bitmaps, so creation must precede both. Each bind starts a
 * Picasso load into the holder's single target, which sets the loaded image or the fallback on the
 * card.
 */
package org.velmefen.irananime.ui.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.SearchContent;

public class TvSearchPresenter extends Presenter {

    private static Context mContext;
    private static int CARD_WIDTH = 350;
    private static int CARD_HEIGHT = 230;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Log.d("onCreateViewHolder", "creating viewholder");
        mContext = parent.getContext();
        ImageCardView cardView = new ImageCardView(mContext);
        // Focusable in touch mode as well, so the card can take focus in the row.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.requestLayout();
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Every item must be a SearchContent, or the cast throws ClassCastException.
        SearchContent video = (SearchContent) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        // The main image matches the card's width at a height of 230; the info area is hidden.
        holder.mCardView.setMainImageDimensions(ViewGroup.LayoutParams.MATCH_PARENT, CARD_HEIGHT);
        holder.mCardView.setInfoVisibility(View.GONE);

        // Each bind loads into this holder's one target, so a recycled card's earlier request is
        // replaced by this one.
        holder.updateCardViewImage(video.getThumbnailUrl());

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    static class ViewHolder extends Presenter.ViewHolder {

        private Drawable mDefaultCardImage;
        private ImageCardView mCardView;
        /**
         * The target is kept in a field because Picasso holds targets only weakly; without this
         * strong reference the load could be dropped before it completes.
         */
        private PicassoImageCardViewTarget mImageCardViewTarget;

        public ViewHolder(View view) {
            super(view);
            mCardView = (ImageCardView) view;
            mImageCardViewTarget = new PicassoImageCardViewTarget(mCardView);
            // Reads the static context set in onCreateViewHolder just before this constructor
            // runs; poster_placeholder is what the card shows on a failed load.
            mDefaultCardImage = mContext.getResources().getDrawable(R.drawable.poster_placeholder);

        }

        public ImageCardView getCardView() {
            return mCardView;

        }

        protected void updateCardViewImage(String url) {

            // The resize bounds are 875 by 460: 350 * 2.5 cast to int, and 230 * 2. centerCrop
            // fills those bounds completely and trims whatever overflows.
            Picasso.get().load(url)
                    .resize((int)(CARD_WIDTH*2.5), CARD_HEIGHT * 2)
                    .centerCrop()
                    .error(mDefaultCardImage)
                    .into(mImageCardViewTarget);

        }
    }

    static class PicassoImageCardViewTarget implements Target {
        private ImageCardView mImageCardView;

        public PicassoImageCardViewTarget(ImageCardView mImageCardView) {
            this.mImageCardView = mImageCardView;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Wraps the bitmap with the stored context's resources so it is drawn at that
            // display's density.
            Drawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
            mImageCardView.setMainImage(bitmapDrawable);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // errorDrawable is the poster_placeholder drawable passed to error() in
            // updateCardViewImage.
            mImageCardView.setMainImage(errorDrawable);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }

}
