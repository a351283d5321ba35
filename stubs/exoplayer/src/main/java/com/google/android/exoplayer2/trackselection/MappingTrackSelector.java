// Stand-in for ExoPlayer's MappingTrackSelector (own code, from this app's callers): keeps the
// prepared media's tracks mapped to the player's renderers.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector extends TrackSelector {
    /** The stand-in player's renderers, by index. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private volatile MappedTrackInfo currentMappedTrackInfo;

    /** The tracks of the prepared media per renderer, or null before any media is prepared. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() { return currentMappedTrackInfo; }

    @Override
    public void onTracksChanged(TrackGroupArray[] rendererTrackGroups) {
        currentMappedTrackInfo = rendererTrackGroups == null ? null : new MappedTrackInfo(rendererTrackGroups.clone());
    }

    public static final class MappedTrackInfo {
        private final TrackGroupArray[] trackGroups;

        private MappedTrackInfo(TrackGroupArray[] trackGroups) { this.trackGroups = trackGroups; }

        public int getRendererCount() { return trackGroups.length; }

        /**
         * Fixed video, audio, text order; ExoPlayer reports each renderer's real type.
         */
        public int getRendererType(int rendererIndex) { return RENDERER_TYPES[rendererIndex]; }

        public TrackGroupArray getTrackGroups(int rendererIndex) { return trackGroups[rendererIndex]; }
    }
}
