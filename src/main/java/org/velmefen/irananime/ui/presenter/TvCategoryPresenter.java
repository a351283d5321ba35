/*
 * Leanback presenter that inflates layout_tv_category_item for each LiveTvCategory and sets its
 * title text. The inflating context is saved in a static field shared by all instances. getColor
 * cycles through six gradient drawables by advancing colorIndex and wraps back to the first after
 * the sixth. The two background color fields start at -1.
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

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.LiveTvCategory;

public class TvCategoryPresenter extends Presenter {

    private static Context mContext;
    private static int CARD_WIDTH = 320;
    private static int CARD_HEIGHT = 200;
  private   int mSelectedBackgroundColor = -1;
    private  int mDefaultBackgroundColor = -1;
    private int colorIndex;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        mContext = parent.getContext();
        View view = inflater.inflate(R.layout.layout_tv_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items must be LiveTvCategory. Only the title is bound, so the icon and container views
        // are left as the layout inflated them.
        LiveTvCategory category = (LiveTvCategory) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.nameTv.setText(category.getTitle());

    }


    /**
     * Returns gradient_1 through gradient_6 in turn. For example, with colorIndex at 5 it returns
     * gradient_6 and leaves the index at 6, so the next call resets it to 0 and returns
     * gradient_1. The index belongs to this presenter instance.
     */
    private int getColor() {
        int [] array = {R.drawable.gradient_1, R.drawable.gradient_2,
                R.drawable.gradient_3, R.drawable.gradient_4,R.drawable.gradient_5,R.drawable.gradient_6};

        if(colorIndex >= 6)
            colorIndex = 0;
        return array[colorIndex++];
    }
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    /**
     * Caches the title, icon and container views of the inflated category item.
     */
    class ViewHolder extends Presenter.ViewHolder {
        TextView nameTv;
        ImageView background_image;
        RelativeLayout cardView ;

        public ViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.genre_name_tv);
            background_image = view.findViewById(R.id.icon);
            cardView = view.findViewById(R.id.card_view);
        }
    }
}
