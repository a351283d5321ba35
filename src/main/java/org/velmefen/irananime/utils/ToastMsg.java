package org.velmefen.irananime.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.velmefen.irananime.R;

/**
 * Toast with an icon beside the message (layout toast_icon_text). Errors and successes differ only
 * by the icon.
 */
public class ToastMsg {

    /**
     * May be null, in which case showToast does nothing.
     */
    private Context context;

    public ToastMsg(Context context) {
        this.context = context;
    }

    public void toastIconError(String msg) {
        showToast(msg, R.drawable.ic_baseline_cancel_24);
    }

    public void toastIconSuccess(String msg) {
        showToast(msg, R.drawable.ic_done);
    }

    private void showToast(String msg, int iconRes) {
        // Callbacks may arrive after their fragment has left its activity; there is nothing to
        // show the toast on then.
        if (context == null) {
            return;
        }
        // Inflated with no parent because the toast window supplies none. The root's layout params
        // are dropped.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_icon_text, null);
        TextView messageTv = layout.findViewById(R.id.message);
        ImageView iconIv = layout.findViewById(R.id.icon);
        messageTv.setText(msg);
        iconIv.setImageResource(iconRes);

        // A custom view needs a new Toast with setView. makeText would use the system layout.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
