// Stand-in for ZEGO Express SDK's media player (im.zego.zegoexpress.ZegoMediaPlayer), which no registry serves.
// It plays no sound: loadResource reads the file's duration (MediaMetadataRetriever) and answers 0, or -1 when the
// file can't be read; start/pause/resume/stop move the state and the progress clock, and the player reports
// PLAY_ENDED once the duration has run. States go to the event handler on the main thread.
package im.zego.zegoexpress;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public class ZegoMediaPlayer {

    private static final int LOAD_FAILED = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::onEnded;
    private IZegoMediaPlayerEventHandler eventHandler;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private long duration = -1;
    private long progress;
    private long resumedAt;

    ZegoMediaPlayer() {
    }

    /**
     * Would mix the player's sound into the published stream; the stand-in publishes no sound.
     */
    public void enableAux(boolean enable) {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        stop();
        synchronized (this) {
            duration = -1;
        }
        new Thread(() -> {
            long length = readDuration(path);
            synchronized (this) {
                duration = length;
            }
            if (callback != null) {
                // A file that cannot be read answers -1 here, not one of the SDK's own error
                // codes.
                main.post(() -> callback.onLoadResourceCallback(length >= 0 ? 0 : LOAD_FAILED));
            }
        }, "ZegoMediaPlayer-load").start();
    }

    public synchronized void start() {
        if (duration < 0) {
            return;
        }
        main.removeCallbacks(endTask);
        progress = 0;
        resumedAt = SystemClock.elapsedRealtime();
        main.postDelayed(endTask, duration);
        setState(ZegoMediaPlayerState.PLAYING);
    }

    public synchronized void pause() {
        if (state != ZegoMediaPlayerState.PLAYING) {
            return;
        }
        main.removeCallbacks(endTask);
        progress += SystemClock.elapsedRealtime() - resumedAt;
        setState(ZegoMediaPlayerState.PAUSING);
    }

    public synchronized void resume() {
        if (state != ZegoMediaPlayerState.PAUSING) {
            return;
        }
        resumedAt = SystemClock.elapsedRealtime();
        main.postDelayed(endTask, Math.max(0, duration - progress));
        setState(ZegoMediaPlayerState.PLAYING);
    }

    public synchronized void stop() {
        main.removeCallbacks(endTask);
        progress = 0;
        if (state != ZegoMediaPlayerState.NO_PLAY) {
            setState(ZegoMediaPlayerState.NO_PLAY);
        }
    }

    /**
     * Sets how loud the player is in the published stream; the stand-in publishes no sound.
     */
    public void setPublishVolume(int volume) {
    }

    /**
     * Milliseconds played.
     */
    public synchronized long getCurrentProgress() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            return Math.min(duration, progress + SystemClock.elapsedRealtime() - resumedAt);
        }
        return progress;
    }

    private synchronized void onEnded() {
        if (state != ZegoMediaPlayerState.PLAYING) {
            return;
        }
        progress = duration;
        setState(ZegoMediaPlayerState.PLAY_ENDED);
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        main.post(() -> {
            IZegoMediaPlayerEventHandler handler = eventHandler;
            if (handler != null) {
                // Every state update passes error code 0 here, while the SDK's player passes a
                // nonzero code when playback fails.
                handler.onMediaPlayerStateUpdate(this, newState, 0);
            }
        });
    }

    void release() {
        stop();
        eventHandler = null;
    }

    private static long readDuration(String path) {
        if (path == null || path.isEmpty()) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : -1;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
