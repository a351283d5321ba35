/*
 * Leanback presenter that shows VideoContent posters as wide ImageCardViews built in code, with
 * the info area hidden. The parent context is kept in a static field shared by every instance; the
 * ViewHolder constructor reads it for the fallback drawable, and the Picasso target reads it to
 * wrap loaded bitmaps. onCreateViewHolder must therefore set it before either of them runs.
 * Binding sizes the main image and asks Picasso to load the poster into the holder's target, which
 * sets the loaded image or the applogo fallback.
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
import org.velmefen.irananime.model.VideoContent;

public class SliderCardPresenter extends Presenter {

    private static Context mContext;
    private static int CARD_WIDTH = 1000;
    private static int CARD_HEIGHT = 431;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Log.d("onCreateViewHolder", "creating viewholder");
        mContext = parent.getContext();
        // The card is made focusable, including in touch mode, so it can take focus and be
        // selected within the row.
        ImageCardView cardView = new ImageCardView(mContext);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.requestLayout();
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        VideoContent video = (VideoContent) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        // Sizes are reapplied on every bind from the static fields: 1000 by 431.
        holder.mCardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        holder.mCardView.setInfoVisibility(View.GONE);
        holder.updateCardViewImage(video.getPosterUrl());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    static class ViewHolder extends Presenter.ViewHolder {

        private Drawable mDefaultCardImage;
        private ImageCardView mCardView;
        /**
         * One target per holder is kept in a field, because Picasso holds targets only weakly and
         * could otherwise drop it mid-load. Reusing it also means a new load for the same holder
         * replaces the earlier request.
         */
        private PicassoImageCardViewTarget mImageCardViewTarget;

        public ViewHolder(View view) {
            super(view);
            mCardView = (ImageCardView) view;
            mImageCardViewTarget = new PicassoImageCardViewTarget(mCardView);
            // Reads the static context, which onCreateViewHolder sets just before constructing
            // this holder; the drawable is what the card shows when a load fails.
            mDefaultCardImage = mContext.getResources().getDrawable(R.drawable.applogo);

        }

        public ImageCardView getCardView() {
            return mCardView;

        }

        protected void updateCardViewImage(String url) {

            // The resize bounds are 2500 by 862: 1000 * 2.5 cast to int, and 431 * 2. centerInside
            // scales the image to fit within them while keeping its aspect ratio.
            Picasso.get()
                    .load(url)
                    .resize((int)(CARD_WIDTH*2.5), CARD_HEIGHT * 2)
                    .centerInside()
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
            // errorDrawable is the applogo drawable passed to error() in updateCardViewImage.
            mImageCardView.setMainImage(errorDrawable);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }


}
