// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (own code, from this app's callers).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    /**
     * The user agent is ignored; ExoPlayer's factory sends it with each HTTP request.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {}
}
