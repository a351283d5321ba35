// Stand-in for ExoPlayer's MimeTypes (own code, from this app's callers).
package com.google.android.exoplayer2.util;

public final class MimeTypes {
    private MimeTypes() {}

    public static final String APPLICATION_SUBRIP = "application/x-subrip";
    public static final String TEXT_VTT = "text/vtt";
}
