// Stand-in for ExoPlayer's MergingMediaSource (own code, from this app's callers): plays several
// sources together; the first is the main media, the others add their text tracks.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.List;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public MergingMediaSource(MediaSource... sources) {
        if (sources.length == 0) throw new IllegalArgumentException("no sources");
        this.sources = sources.clone();
    }

    @Override
    public Uri getUri() { return sources[0].getUri(); }

    @Override
    public List<Format> getTextFormats() {
        List<Format> formats = new ArrayList<>();
        for (MediaSource source : sources) formats.addAll(source.getTextFormats());
        return formats;
    }
}
