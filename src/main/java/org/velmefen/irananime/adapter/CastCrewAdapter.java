/*
 * Binds each CastAndCrew entry to a row inflated from layout_cast_crew_item. The name goes into a
 * TextView, and Glide loads the image URL into an ImageView, showing poster_placeholder until the
 * photo arrives.
 */
package org.velmefen.irananime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.CastAndCrew;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of a title's cast and crew: a photo and a name each.
 */
public class CastCrewAdapter extends RecyclerView.Adapter<CastCrewAdapter.OriginalViewHolder> {

    private List<CastAndCrew> items = new ArrayList<>();
    private Context ctx;

    public CastCrewAdapter(Context context, List<CastAndCrew> items) {
        // Keeps the caller's list itself, not a copy, and getItemCount calls size on it, so it
        // must not be null; later changes to it show only after the adapter is notified.
        this.items = items;
        ctx = context;
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cast_crew_item, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OriginalViewHolder holder, int position) {
        CastAndCrew castAndCrew = items.get(position);
        holder.name.setText(castAndCrew.getName());
        // Glide cancels any earlier load into the same ImageView, so a recycled row does not end
        // up with the previous member's photo.
        Glide.with(ctx)
                .load(castAndCrew.getImageUrl())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.cast_iv);
            name = v.findViewById(R.id.crew_name_tv);
        }
    }
}
