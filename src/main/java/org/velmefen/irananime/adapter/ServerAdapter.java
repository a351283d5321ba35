/*
 * Rows are inflated from layout_server_tv_item and show each Video's label in s_name_tv. Each bind
 * attaches a fresh click handler to the row. A click passes the clicked view, that row's Video,
 * its current adapter position and the holder to whatever listener is set at the moment of the
 * click.
 */
package org.velmefen.irananime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * List of a title's servers (its videos) in the player's server dialog. Each row shows the video's
 * label; clicking a row hands its Video to the listener.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.OriginalViewHolder> {

    private List<Video> items = new ArrayList<>();
    private Context ctx;
    private String type;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Video obj, int position, OriginalViewHolder holder);
    }

    public ServerAdapter(Context context, List<Video> items, String type) {
        this.items = items;
        this.ctx = context;
        this.type = type;
    }

    /**
     * Can be set or replaced after rows are bound, since the click handler reads this field at
     * click time; with no listener set, clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_server_tv_item, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OriginalViewHolder holder, final int position) {
        final Video obj = items.get(position);
        holder.name.setText(obj.getLabel());
        // Set on every bind, replacing the handler from the row's previous item, so a recycled row
        // reports the Video it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's position at click time rather than at
                    // bind time, and is -1 (RecyclerView.NO_POSITION) while the row is being
                    // removed.
                    mOnItemClickListener.onItemClick(view, obj, holder.getAdapterPosition(), holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.s_name_tv);
            // Rows are picked with the remote, so each row takes focus and clicks.
            v.setFocusable(true);
            v.setClickable(true);
        }
    }
}
