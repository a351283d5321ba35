// Stand-in for ExoPlayer's TrackGroupArray (own code, from this app's callers): one renderer's groups.
package com.google.android.exoplayer2.source;

import java.util.Arrays;

public final class TrackGroupArray {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups.clone();
        this.length = groups.length;
    }

    public TrackGroup get(int index) { return groups[index]; }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackGroupArray && Arrays.equals(groups, ((TrackGroupArray) o).groups);
    }

    @Override
    public int hashCode() { return Arrays.hashCode(groups); }
}
