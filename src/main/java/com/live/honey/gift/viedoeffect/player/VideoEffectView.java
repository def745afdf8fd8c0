/*
 * Plays the video of an EffectConfig through a MediaPlayer onto the surface of this TextureView
 * and repeats it loopCount times before it reports completion. prepare needs the Surface that
 * onSurfaceTextureAvailable creates. If prepare is called earlier, it sets pendingPrepare and runs
 * again when the surface arrives. A caller sets the config and listeners, calls prepare, and calls
 * startPlay from the prepared callback. stopPlay frees the player, destroying the surface also
 * frees the Surface, and release additionally drops the listeners.
 */
package com.live.honey.gift.viedoeffect.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.elmelin.hiui.HJLOG;

/**
 * Plays the video of a video effect (EffectConfig) in a transparent TextureView: prepare, then
 * startPlay once prepared; the completion listener runs after the configured number of runs.
 */
public class VideoEffectView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "VideoEffectView";

    private EffectConfig effectConfig;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * prepare was asked for before the surface existed; it runs once the surface is available.
     */
    private boolean pendingPrepare = false;
    /**
     * Counts the finished runs of the current player and is reset to 0 on each prepare that gets
     * past the config check.
     */
    private int playedCount = 0;

    private IEffectPlayer.OnPreparedListener onPreparedListener;
    private IEffectPlayer.OnCompletionListener completionListener;
    private IEffectPlayer.OnErrorListener onErrorListener;

    public VideoEffectView(Context context) {
        super(context);
        init();
    }

    public VideoEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public void setEffectConfig(EffectConfig config) {
        this.effectConfig = config;
    }

    public void setOnPreparedListener(IEffectPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setCompletionListener(IEffectPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IEffectPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /**
     * Opens the effect video; the prepared listener runs when it can start.
     */
    public void prepare() {
        if (surface == null) {
            pendingPrepare = true;
            return;
        }
        pendingPrepare = false;
        // The earlier player is freed before a new one is made, so the view never keeps two
        // players on one surface.
        stopPlay();
        if (effectConfig == null || effectConfig.effectModel == null) {
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        playedCount = 0;
        MediaPlayer player = new MediaPlayer();
        // The field is assigned before setup, so if the try block fails the player stays reachable
        // and a later stopPlay still releases it.
        mediaPlayer = player;
        try {
            player.setSurface(surface);
            player.setDataSource(effectConfig.effectModel.getVideoPath());
            if (!effectConfig.soundEnabled) {
                // Sound off sets both channels to zero volume. With sound on, the player's default
                // volume is left unchanged.
                player.setVolume(0f, 0f);
            }
            player.setOnPreparedListener(mp -> {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            });
            player.setOnCompletionListener(mp -> {
                playedCount++;
                // With loopCount 3, the first two completions make playedCount 1 and then 2, and
                // each seeks to 0 and starts again. The third completion makes it 3, and the
                // completion listener runs once.
                if (playedCount < effectConfig.loopCount) {
                    mp.seekTo(0);
                    mp.start();
                } else if (completionListener != null) {
                    completionListener.onCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                notifyError(what, extra);
                // Returning true tells MediaPlayer the error is handled, so it does not also call
                // the completion listener afterwards.
                return true;
            });
            // prepareAsync returns at once and the prepared lambda above runs later. startPlay
            // belongs after that callback.
            player.prepareAsync();
        } catch (Exception e) {
            HJLOG.INSTANCE.logThrowable(TAG, "prepare failed", e);
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void startPlay() {
        // Does nothing before any prepare or after stopPlay, because both leave the field null.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Stops and frees the current video; the view can be prepared again.
     */
    public void stopPlay() {
        pendingPrepare = false;
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player never got prepared. That
                // exception is ignored because release follows in every case.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }

    public void release() {
        stopPlay();
        onPreparedListener = null;
        completionListener = null;
        onErrorListener = null;
    }

    private void notifyError(int what, int extra) {
        if (onErrorListener != null) {
            // The listener gets null in place of a MediaPlayer for both config errors and player
            // errors.
            onErrorListener.onError(null, what, extra);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wraps the texture each time one becomes available, and
        // onSurfaceTextureDestroyed releases it.
        surface = new Surface(surfaceTexture);
        if (pendingPrepare) {
            prepare();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stopPlay();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once playback has
        // stopped.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
