// Stand-in for ExoPlayer's DefaultDataSourceFactory (own code, from this app's callers).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * Ignores its arguments and creates no data sources, unlike ExoPlayer's factory.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {}
}
