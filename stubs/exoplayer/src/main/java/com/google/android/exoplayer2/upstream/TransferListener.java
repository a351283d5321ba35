// Stand-in for ExoPlayer's TransferListener (own code, from this app's callers): a type only.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
