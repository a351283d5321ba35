// Stand-in for ExoPlayer's DataSource interface (own code, from this app's callers). The stand-in
// player opens media URIs itself, so only the factory type is needed.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
