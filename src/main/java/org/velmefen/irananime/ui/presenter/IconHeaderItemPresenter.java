package org.velmefen.irananime.ui.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import org.velmefen.irananime.R;
import org.velmefen.irananime.ui.IconHeaderItem;

/**
 * Header presenter that shows a row's IconHeaderItem as an icon and a label (icon_header_item).
 * It keeps RowHeaderPresenter's ViewHolder, which HeadersSupportFragment needs for its selection
 * callbacks, and its dimming of unselected headers.
 */
public class IconHeaderItemPresenter extends RowHeaderPresenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_header_item, parent, false);
        RowHeaderPresenter.ViewHolder viewHolder = new RowHeaderPresenter.ViewHolder(view);
        // Headers start unselected (dimmed) until the grid selects one.
        setSelectLevel(viewHolder, 0);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null item gives a null header: the icon is hidden and the label is empty.
        HeaderItem headerItem = item == null ? null : ((Row) item).getHeaderItem();
        View rootView = viewHolder.view;
        // Set on every bind so any recycled header can take D-pad focus.
        rootView.setFocusable(true);

        ImageView iconView = rootView.findViewById(R.id.header_icon);
        TextView label = rootView.findViewById(R.id.header_label);

        // Only an IconHeaderItem has an icon. Other headers use GONE, so the label takes the
        // icon's place instead of leaving a gap.
        if (headerItem instanceof IconHeaderItem) {
            iconView.setImageResource(((IconHeaderItem) headerItem).getIconResId());
            // Set VISIBLE again because a recycled view may last have shown a header without an
            // icon.
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        label.setText(headerItem == null ? "" : headerItem.getName());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        TextView label = viewHolder.view.findViewById(R.id.header_label);
        // Only the label is cleared. The icon keeps its image until the next bind sets or hides
        // it.
        label.setText(null);
    }
}
