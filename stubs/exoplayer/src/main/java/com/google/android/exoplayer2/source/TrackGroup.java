// Stand-in for ExoPlayer's TrackGroup (own code, from this app's callers): formats of one group.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

public final class TrackGroup {
    public final int length;
    private final Format[] formats;

    /**
     * Allows no formats; ExoPlayer rejects an empty group.
     */
    public TrackGroup(Format... formats) {
        this.formats = formats.clone();
        this.length = formats.length;
    }

    public Format getFormat(int index) { return formats[index]; }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackGroup && Arrays.equals(formats, ((TrackGroup) o).formats);
    }

    @Override
    public int hashCode() { return Arrays.hashCode(formats); }
}
