// Stand-in for ExoPlayer's Format (own code, from this app's callers): one track's description.
package com.google.android.exoplayer2;

import java.util.Objects;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String sampleMimeType;
    public final int bitrate;
    public final int selectionFlags;
    public final String language;

    public Format(String id, String sampleMimeType, int bitrate, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, sampleMimeType, NO_VALUE, selectionFlags, language);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Format)) return false;
        Format f = (Format) o;
        // Equality and the hash cover only these five fields; ExoPlayer's Format also compares
        // others, such as width, height and sample rate.
        return bitrate == f.bitrate && selectionFlags == f.selectionFlags && Objects.equals(id, f.id)
                && Objects.equals(sampleMimeType, f.sampleMimeType) && Objects.equals(language, f.language);
    }

    @Override
    public int hashCode() { return Objects.hash(id, sampleMimeType, bitrate, selectionFlags, language); }
}
