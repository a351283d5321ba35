// Stand-in for ExoPlayer's DefaultBandwidthMeter (own code, from this app's callers).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener {
    /**
     * Measures nothing; ExoPlayer's meter estimates bandwidth from transfers.
     */
    public DefaultBandwidthMeter() {}
}
