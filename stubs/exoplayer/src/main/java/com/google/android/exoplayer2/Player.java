// Stand-in for ExoPlayer's Player interface (own code, from this app's callers).
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player events; every method does nothing unless overridden. */
    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPlayerError(ExoPlaybackException error) {}
    }

    abstract class DefaultEventListener implements EventListener {}
}
