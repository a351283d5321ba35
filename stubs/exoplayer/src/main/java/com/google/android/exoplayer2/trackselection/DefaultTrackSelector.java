// Stand-in for ExoPlayer's DefaultTrackSelector (own code, from this app's callers): the mapped tracks
// plus the user's selection parameters (disabled renderers and per-renderer overrides).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultTrackSelector extends MappingTrackSelector {
    private volatile Parameters parameters = new ParametersBuilder(null).build();

    /**
     * The context is ignored, and no tracks are ever selected here, whereas ExoPlayer's selector
     * picks tracks from these parameters.
     */
    public DefaultTrackSelector(Context context) {}

    public Parameters getParameters() { return parameters; }

    /**
     * The new parameters are only stored; ExoPlayer's selector also invalidates its selection so
     * the player reselects tracks, which nothing here triggers.
     */
    public void setParameters(ParametersBuilder builder) { parameters = builder.build(); }

    /** Immutable selection parameters: the builder copies its state into a new instance. */
    public static final class Parameters {
        private final Set<Integer> disabledRenderers = new HashSet<>();
        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides = new HashMap<>();

        private Parameters(Set<Integer> disabledRenderers, Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides) {
            this.disabledRenderers.addAll(disabledRenderers);
            for (Map.Entry<Integer, Map<TrackGroupArray, SelectionOverride>> e : overrides.entrySet()) {
                this.overrides.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }

        public boolean getRendererDisabled(int rendererIndex) { return disabledRenderers.contains(rendererIndex); }

        /** The override for these track groups of the renderer, or null. */
        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> map = overrides.get(rendererIndex);
            return map == null ? null : map.get(groups);
        }

        public ParametersBuilder buildUpon() { return new ParametersBuilder(this); }
    }

    public static final class ParametersBuilder {
        private final Parameters state;  // a private, mutable copy

        private ParametersBuilder(Parameters from) {
            state = from == null ? new Parameters(new HashSet<>(), new HashMap<>())
                    : new Parameters(from.disabledRenderers, from.overrides);
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            state.overrides.remove(rendererIndex);
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) state.disabledRenderers.add(rendererIndex);
            else state.disabledRenderers.remove(rendererIndex);
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            if (!state.overrides.containsKey(rendererIndex)) state.overrides.put(rendererIndex, new HashMap<>());
            state.overrides.get(rendererIndex).put(groups, override);
            return this;
        }

        public Parameters build() { return new Parameters(state.disabledRenderers, state.overrides); }
    }

    /** Selects the given tracks of the track group at groupIndex. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
            this.length = tracks.length;
        }
    }
}
