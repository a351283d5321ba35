// Stand-in for ExoPlayer's PlayerView (own code, from this app's callers): a FrameLayout holding the
// player, the resize mode and the controller's visibility state. It draws no video and no controls itself;
// the controller starts hidden.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private boolean controllerVisible;
    private PlayerControlView.VisibilityListener visibilityListener;

    public PlayerView(Context context) { this(context, null); }

    public PlayerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only kept; ExoPlayer's view also attaches the player's video output and controller to it.
     */
    public void setPlayer(Player player) { this.player = player; }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() { return resizeMode; }

    public boolean isControllerVisible() { return controllerVisible; }

    public void showController() { setControllerVisible(true); }

    public void hideController() { setControllerVisible(false); }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    private void setControllerVisible(boolean visible) {
        if (visible == controllerVisible) return;
        controllerVisible = visible;
        if (visibilityListener != null) visibilityListener.onVisibilityChange(visible ? View.VISIBLE : View.GONE);
    }
}
