// Stand-in for ExoPlayer's PlayerControlView (own code, from this app's callers): only its listener
// type is used; PlayerView keeps the controller state itself.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    /**
     * Shows no controls; ExoPlayer's view inflates playback buttons and a time bar.
     */
    public PlayerControlView(Context context, AttributeSet attrs) { super(context, attrs); }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
