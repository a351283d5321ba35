// Stand-in for ExoPlayer's SubtitleView (own code, from this app's callers): a plain container.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SubtitleView extends FrameLayout {
    public SubtitleView(Context context) { this(context, null); }

    /**
     * Renders no cues; ExoPlayer's view draws subtitle text.
     */
    public SubtitleView(Context context, AttributeSet attrs) { super(context, attrs); }
}
