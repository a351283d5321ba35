// Stand-in for ExoPlayer's SingleSampleMediaSource (own code, from this app's callers): a side-loaded
// single-sample track such as a subtitle file.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.List;

public final class SingleSampleMediaSource implements MediaSource {
    private final Uri uri;
    private final Format format;

    private SingleSampleMediaSource(Uri uri, Format format) {
        this.uri = uri;
        this.format = format;
    }

    @Override
    public Uri getUri() { return uri; }

    @Override
    public List<Format> getTextFormats() { return Collections.singletonList(format); }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {}

        /**
         * durationUs is ignored here; ExoPlayer's SingleSampleMediaSource uses it as the sample's
         * duration.
         */
        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource(uri, format);
        }
    }
}
