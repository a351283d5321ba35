// Stand-in for ExoPlayer's TrackSelectionView (own code, from this app's callers): one renderer's
// tracks as checkable rows, plus a "Disable" row when shown; a click selects and tells the listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TrackSelectionView extends LinearLayout {
    private static final int[] DISABLE_ROW = {-1, -1};
    /**
     * allowAdaptiveSelections is stored but never read, so, unlike ExoPlayer's view, a group never
     * gets more than one selected track.
     */
    private boolean showDisableOption, allowMultipleOverrides, allowAdaptiveSelections;  // every group has one track
    private boolean isDisabled;
    private final Map<Integer, SelectionOverride> overrides = new TreeMap<>();  // by group index
    private TrackSelectionListener listener;

    public TrackSelectionView(Context context) { this(context, null); }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setShowDisableOption(boolean showDisableOption) { this.showDisableOption = showDisableOption; }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.allowMultipleOverrides = allowMultipleOverrides;
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    /** Lists the tracks of renderer rendererIndex, sorted by comparator, showing the given selection. */
    public void init(MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                     List<SelectionOverride> overrides, Comparator<Format> comparator, TrackSelectionListener listener) {
        this.isDisabled = isDisabled;
        this.listener = listener;
        this.overrides.clear();
        for (SelectionOverride override : overrides) this.overrides.put(override.groupIndex, override);
        removeAllViews();
        // Unlike ExoPlayer's view, no default row that clears the overrides is added; only this
        // optional disable row comes before the tracks.
        if (showDisableOption) addRow("Disable", DISABLE_ROW);
        TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
        List<int[]> tracks = new ArrayList<>();  // {group, track}
        for (int g = 0; g < groups.length; g++) {
            for (int t = 0; t < groups.get(g).length; t++) tracks.add(new int[] {g, t});
        }
        if (comparator != null) {
            Collections.sort(tracks, (a, b) -> comparator.compare(groups.get(a[0]).getFormat(a[1]), groups.get(b[0]).getFormat(b[1])));
        }
        for (int[] track : tracks) addRow(label(groups.get(track[0]).getFormat(track[1])), track);
        refreshChecks();
    }

    private void addRow(String text, int[] track) {
        CheckedTextView row = new CheckedTextView(getContext());
        TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.listChoiceIndicatorMultiple});
        row.setCheckMarkDrawable(a.getDrawable(0));
        a.recycle();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        row.setFocusable(true);
        row.setTag(track);
        row.setOnClickListener(v -> onRowClicked(track));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Labels are built here from language, MIME type and bitrate (5000000 gives "5000 kbps"), not
     * by ExoPlayer's track name provider.
     */
    private static String label(Format format) {
        String label = format.language == null ? "" : format.language + " ";
        label += format.sampleMimeType == null ? "" : format.sampleMimeType;
        if (format.bitrate != Format.NO_VALUE) label += " " + (format.bitrate / 1000) + " kbps";
        return label.trim().isEmpty() ? String.valueOf(format.id) : label.trim();
    }

    private void onRowClicked(int[] track) {
        isDisabled = track == DISABLE_ROW;
        if (isDisabled || !allowMultipleOverrides) overrides.clear();
        if (!isDisabled) overrides.put(track[0], new SelectionOverride(track[0], track[1]));
        refreshChecks();
        if (listener != null) listener.onTrackSelectionChanged(isDisabled, new ArrayList<>(overrides.values()));
    }

    private void refreshChecks() {
        for (int i = 0; i < getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) getChildAt(i);
            int[] track = (int[]) row.getTag();
            SelectionOverride override = overrides.get(track[0]);
            boolean checked = track == DISABLE_ROW && isDisabled;
            for (int t : override == null || isDisabled ? new int[0] : override.tracks) checked |= t == track[1];
            row.setChecked(checked);
        }
    }

    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, List<SelectionOverride> overrides);
    }
}
