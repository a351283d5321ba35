package org.velmefen.irananime.ui;

import androidx.leanback.widget.HeaderItem;

/**
 * A row header with an icon beside its name; shown by IconHeaderItemPresenter.
 */
public class IconHeaderItem extends HeaderItem {

    /**
     * This is a drawable resource id, stored as given and never checked here.
     */
    private int mIconResId;

    public IconHeaderItem(long id, String name, int iconResId) {
        super(id, name);
        mIconResId = iconResId;
    }

    public int getIconResId() {
        return mIconResId;
    }
}
