// Stand-in for ExoPlayer's ExoPlaybackException (own code, from this app's callers).
package com.google.android.exoplayer2;

import java.io.IOException;

/** A playback failure; {@link #type} tells which getter holds the cause. */
public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause, String message) {
        super(message, cause);
        this.type = type;
    }

    /** A failure to load the media (the source's I/O error). */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause, cause.getMessage());
    }

    public IOException getSourceException() {
        check(TYPE_SOURCE);
        return (IOException) getCause();
    }

    public Exception getRendererException() {
        check(TYPE_RENDERER);
        return (Exception) getCause();
    }

    public RuntimeException getUnexpectedException() {
        check(TYPE_UNEXPECTED);
        return (RuntimeException) getCause();
    }

    private void check(int wanted) {
        if (type != wanted) throw new IllegalStateException("exception type is " + type);
    }
}
