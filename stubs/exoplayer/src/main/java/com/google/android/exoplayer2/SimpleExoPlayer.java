// Stand-in for ExoPlayer's SimpleExoPlayer (own code, from this app's callers). It decodes nothing.
// prepare() opens the source's main URI off the main thread (HTTP GET, headers only; other schemes through
// URLConnection) and posts to the main Looper either READY, with the duration from the response header
// "X-Content-Duration" (seconds, decimals allowed) or else C.TIME_UNSET, or, on an I/O error or HTTP status
// >= 400, state IDLE and then onPlayerError (TYPE_SOURCE). Stale results (an older prepare, after stop or
// release) are dropped. The position is a clock that runs while READY and playWhenReady and stops at a known
// duration, which moves the state to ENDED. Use it on the main thread.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private static final String DURATION_HEADER = "X-Content-Duration";
    private static final int TIMEOUT_MS = 10_000;

    private final TrackSelector trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnded;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    private long basePositionMs;   // the position at baseRealtimeMs
    private long baseRealtimeMs;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;  // kept only: nothing is drawn
    private int generation;        // bumped by prepare, stop and release: older load results are dropped
    private boolean released;

    SimpleExoPlayer(TrackSelector trackSelector) { this.trackSelector = trackSelector; }

    public void addListener(EventListener listener) { listeners.add(listener); }

    public void setVideoScalingMode(int videoScalingMode) { this.videoScalingMode = videoScalingMode; }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady == this.playWhenReady) return;
        rebase();
        this.playWhenReady = playWhenReady;
        scheduleEndCheck();
        notifyStateChanged();
    }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public int getPlaybackState() { return state; }

    public void seekTo(long positionMs) {
        basePositionMs = clamp(Math.max(0, positionMs));
        baseRealtimeMs = SystemClock.elapsedRealtime();
        // Seeking never passes through BUFFERING here. ExoPlayer buffers at the new position, even
        // from ENDED, before READY.
        if (state == STATE_ENDED && (durationMs == C.TIME_UNSET || basePositionMs < durationMs)) setState(STATE_READY);
        else scheduleEndCheck();
    }

    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isRunning()) position += SystemClock.elapsedRealtime() - baseRealtimeMs;
        return clamp(position);
    }

    public long getDuration() { return durationMs; }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) return;
        int loadGeneration = ++generation;
        rebase();
        if (resetPosition) basePositionMs = 0;
        if (resetState) {
            durationMs = C.TIME_UNSET;
            trackSelector.onTracksChanged(null);
        }
        Uri uri = mediaSource.getUri();
        List<Format> textFormats = mediaSource.getTextFormats();
        new Thread(() -> load(loadGeneration, uri, textFormats), "SimpleExoPlayer-load").start();
        setState(STATE_BUFFERING);
    }

    public void stop() {
        generation++;
        setState(STATE_IDLE);
    }

    public void release() {
        if (released) return;
        rebase();
        released = true;
        generation++;
        handler.removeCallbacks(endCheck);
        state = STATE_IDLE;
        listeners.clear();
    }

    /** Runs on the load thread; posts the outcome to the main Looper. */
    private void load(int loadGeneration, Uri uri, List<Format> textFormats) {
        IOException error = null;
        long duration = C.TIME_UNSET, length = -1;
        String contentType = null;
        try {
            URLConnection connection = new URL(String.valueOf(uri)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.connect();  // a GET for http(s); the body is not read
            int code = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            contentType = connection.getContentType();
            length = connection.getContentLengthLong();
            duration = parseDuration(connection.getHeaderField(DURATION_HEADER));
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
            else connection.getInputStream().close();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + uri);
        } catch (IOException e) {
            error = e;
        } catch (RuntimeException e) {
            error = new IOException(e);
        }
        IOException loadError = error;
        long loadedDuration = duration, loadedLength = length;
        String loadedType = contentType;
        handler.post(() -> {
            if (released || loadGeneration != generation) return;
            if (loadError != null) {
                setState(STATE_IDLE);
                ExoPlaybackException exception = ExoPlaybackException.createForSource(loadError);
                for (EventListener listener : listeners) if (loadGeneration == generation) listener.onPlayerError(exception);
                return;
            }
            durationMs = loadedDuration;
            basePositionMs = clamp(basePositionMs);
            trackSelector.onTracksChanged(buildTracks(uri, loadedType, loadedLength, loadedDuration, textFormats));
            setState(STATE_READY);
        });
    }

    private static long parseDuration(String seconds) {
        if (seconds == null) return C.TIME_UNSET;
        try {
            double value = Double.parseDouble(seconds.trim());
            return value >= 0 && !Double.isInfinite(value) ? Math.round(value * 1000) : C.TIME_UNSET;
        } catch (NumberFormatException e) {
            return C.TIME_UNSET;
        }
    }

    /** Video and audio: one group of one track for the main media (MIME type from the Content-Type or the
     *  extension; video bitrate = length / duration). Text: one group per side-loaded text format. */
    private static TrackGroupArray[] buildTracks(Uri uri, String contentType, long length, long duration,
                                                 List<Format> textFormats) {
        // MIME types here are container types, and the audio one is made from the video one:
        // video/mp4 gives audio/mp4. ExoPlayer reports each track's sample type, such as video/avc
        // or audio/mp4a-latm.
        String videoMime = videoMimeType(uri, contentType);
        boolean playlist = "application/x-mpegURL".equals(videoMime);
        int bitrate = !playlist && length > 0 && duration > 0
                ? (int) Math.min(Integer.MAX_VALUE, length * 8000 / duration) : Format.NO_VALUE;
        String audioMime = videoMime != null && videoMime.startsWith("video/")
                ? "audio/" + videoMime.substring(6) : videoMime;
        TrackGroup[] text = new TrackGroup[textFormats.size()];
        for (int i = 0; i < text.length; i++) text[i] = new TrackGroup(textFormats.get(i));
        return new TrackGroupArray[] {
                new TrackGroupArray(new TrackGroup(new Format("video", videoMime, bitrate, 0, null))),
                new TrackGroupArray(new TrackGroup(new Format("audio", audioMime, Format.NO_VALUE, 0, null))),
                new TrackGroupArray(text)};
    }

    private static String videoMimeType(Uri uri, String contentType) {
        String type = contentType == null ? "" : contentType.split(";")[0].trim().toLowerCase(Locale.ROOT);
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (type.contains("mpegurl") || path.endsWith(".m3u8")) return "application/x-mpegURL";
        if (type.startsWith("video/")) return type;
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".mkv")) return "video/x-matroska";
        if (path.endsWith(".webm")) return "video/webm";
        return type.isEmpty() ? null : type;
    }

    private boolean isRunning() { return state == STATE_READY && playWhenReady; }

    private long clamp(long positionMs) {
        return durationMs != C.TIME_UNSET && positionMs > durationMs ? durationMs : positionMs;
    }

    /** Folds the elapsed play time into the base position; call before the running state changes. */
    private void rebase() {
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (newState == state) return;
        rebase();
        state = newState;
        scheduleEndCheck();
        notifyStateChanged();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (isRunning() && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        if (isRunning() && durationMs != C.TIME_UNSET && getCurrentPosition() >= durationMs) setState(STATE_ENDED);
        else scheduleEndCheck();
    }

    private void notifyStateChanged() {
        boolean notifiedPlayWhenReady = playWhenReady;
        int notifiedState = state;
        for (EventListener listener : listeners) if (!released) listener.onPlayerStateChanged(notifiedPlayWhenReady, notifiedState);
    }
}
