// Stand-in for ExoPlayer's TrackSelector (own code, from this app's callers): what a player is given
// to choose its tracks.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {
    /**
     * This stand-in's own plumbing: the player reports the prepared media's track groups, one array per
     * renderer (video, audio, text, in that order), or null when no media is prepared.
     */
    public abstract void onTracksChanged(TrackGroupArray[] rendererTrackGroups);
}
