// Stand-in for ExoPlayer's MediaSource interface (own code, from this app's callers).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

/** Media the player can prepare. Both methods are this stand-in's own plumbing for the player. */
public interface MediaSource {
    /** The URI the player opens: the main media's. */
    Uri getUri();

    /** Formats of the side-loaded text tracks, one track group each. */
    default List<Format> getTextFormats() { return Collections.emptyList(); }
}
