/*
 * Rows come from card_subtitle and show each Subtitle's language in the name view. The click
 * handler sits on the lyt_parent view rather than on the whole row. Each bind replaces that
 * handler, so a click reports the Subtitle the row now shows, with its current adapter position
 * and holder, to the listener set at click time.
 */
package org.velmefen.irananime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.Subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * List of a video's subtitles in the player's subtitle dialog. Each row shows the subtitle's
 * language; clicking a row hands its Subtitle to the listener.
 */
public class SubtitleListAdapter extends RecyclerView.Adapter<SubtitleListAdapter.SubtitleViewHolder> {

    private List<Subtitle> items = new ArrayList<>();
    private Context ctx;
    private OnSubtitleItemClickListener listener;

    public interface OnSubtitleItemClickListener {
        void onSubtitleItemClick(View view, Subtitle obj, int position, SubtitleViewHolder holder);
    }

    public SubtitleListAdapter(Context context, List<Subtitle> items) {
        this.items = items;
        this.ctx = context;
    }

    /**
     * May be set after binding, because the click handler reads this field when the click happens;
     * while it is null, clicks are ignored.
     */
    public void setListener(OnSubtitleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SubtitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subtitle, parent, false);
        return new SubtitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubtitleViewHolder holder, final int position) {
        final Subtitle obj = items.get(position);
        holder.name.setText(obj.getLanguage());
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at click time and can be -1 (RecyclerView.NO_POSITION)
                    // if the row is being removed, while obj is the Subtitle captured when the row
                    // was bound.
                    listener.onSubtitleItemClick(view, obj, holder.getAdapterPosition(), holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public View lyt_parent;

        public SubtitleViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            // card_subtitle must contain a view with the id lyt_parent, since the next lines call
            // methods on it without a null check.
            lyt_parent = v.findViewById(R.id.lyt_parent);
            // Rows are picked with the remote, so each row takes focus and clicks.
            lyt_parent.setFocusable(true);
            lyt_parent.setClickable(true);
        }
    }
}
