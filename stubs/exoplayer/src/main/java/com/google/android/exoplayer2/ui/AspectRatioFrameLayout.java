// Stand-in for ExoPlayer's AspectRatioFrameLayout (own code, from this app's callers): its resize modes.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;

    /**
     * Measures as a plain FrameLayout; ExoPlayer's layout keeps its content at the set aspect
     * ratio.
     */
    public AspectRatioFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
