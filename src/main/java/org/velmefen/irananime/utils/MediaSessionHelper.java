/*
 * Wraps a MediaSessionCompat that the constructor creates, flags for media buttons and transport
 * controls, and activates. updateMetadata copies the title, description and both image URLs from
 * the PlaybackModel into the session. updatePlaybackState publishes playing or paused with the
 * player's current position. stopMediaSession deactivates, releases and nulls the session. After
 * that, both update methods return without doing anything, and a second stop call does nothing.
 */
package org.velmefen.irananime.utils;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Media session of the player: publishes what is playing (title, description, artwork) and
 * whether it plays, so the system and remote controls see it.
 */
public class MediaSessionHelper {

    private static final String TAG = "MediaSessionHelper";

    private SimpleExoPlayer player;
    private PlaybackModel model;
    /**
     * Set once in the constructor; updatePlaybackState uses it for both the state and the speed.
     */
    private boolean isPlaying;
    private MediaSessionCompat mediaSession;

    public MediaSessionHelper(SimpleExoPlayer player, Context context, PlaybackModel model, boolean isPlaying) {
        this.player = player;
        this.model = model;
        this.isPlaying = isPlaying;

        // TAG only names the session for debugging.
        mediaSession = new MediaSessionCompat(context, TAG);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // The session must be active for the system to route media buttons to it.
        mediaSession.setActive(true);
    }

    public void updateMetadata() {
        if (mediaSession == null) {
            return;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // The title goes under both the display key and the plain title key, so controllers that
        // read either key show it.
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, model.getTitle());
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, model.getTitle());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, model.getDescription());
        // The card image becomes the display icon and the background image becomes the art URI.
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, model.getCardImageUrl());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, model.getBgImageUrl());
        mediaSession.setMetadata(builder.build());
    }

    public void updatePlaybackState() {
        if (mediaSession == null) {
            return;
        }
        int state = isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // Position 0 when there is no player.
        long position = player != null ? player.getCurrentPosition() : 0;
        // Speed is 1.0 while playing and 0 while paused, so controllers advance the shown position
        // only while playing.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(state, position, isPlaying ? 1.0f : 0.0f);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    public void stopMediaSession() {
        if (mediaSession != null) {
            // Deactivated before release, and nulled afterwards, so the update methods' null
            // checks stop them from touching a released session.
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
    }
}
