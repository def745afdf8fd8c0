/*
 * Plays one WAV file at a time through a lazily created singleton and relays player state to a
 * single OnAudioFinishedListener. play acts as a toggle: a call while audio is playing only stops
 * it. Otherwise it stops any previous player, sends onPrepare, and starts a fresh WAVPlayer on the
 * music stream, wired to a shared state listener. Completion and error reach the listener through
 * MainThreadExecutor.post, and both clear currentFile.
 */
package com.live.honey.module.audio;

import android.media.AudioManager;

import com.talvetra.momo.audio.IAudioPlayer;
import com.talvetra.momo.audio.wav.WAVPlayer;
import com.welvavik.core.thread.MainThreadExecutor;

import java.io.File;

public class OpusPlayerManager {
    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully
     * constructed instance to other threads.
     */
    public volatile static OpusPlayerManager instance = null;

    public String currentFile = null;
    public OnAudioFinishedListener audioListener = null;

    public static OpusPlayerManager getInstance() {
        if (instance == null) {
            synchronized (OpusPlayerManager.class) {
                if (instance == null) {
                    instance = new OpusPlayerManager();
                }
            }
        }
        return instance;
    }

    public IAudioPlayer player = null;

    public IAudioPlayer.OnStateChangedListener playerStateListener = null;

    public final IAudioPlayer.OnStateChangedListener getPlayerStateListener() {
        if (playerStateListener == null) {
            // One listener is built lazily and reused across every WAVPlayer until release nulls
            // it, after which the next call builds a new one.
            playerStateListener = new IAudioPlayer.OnStateChangedListener() {
                @Override
                public void onStart() {
                    if (audioListener != null) {
                        audioListener.onStart();
                    }
                }

                @Override
                public void onComplete() {
                    // Completion reaches audioListener only through MainThreadExecutor.post, and
                    // currentFile is cleared after the listener runs.
                    MainThreadExecutor.post(this::notifyCompletion);
                }

                public final void notifyCompletion() {
                    if (audioListener != null) {
                        audioListener.onCompletion();
                    }
                    OpusPlayerManager.this.resetCurrentFile();
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(int what) {
                    MainThreadExecutor.post(this::notifyError);
                    // On error, currentFile is cleared here right away and again inside the posted
                    // notifyError.
                    OpusPlayerManager.this.resetCurrentFile();
                }

                public final void notifyError() {
                    if (audioListener != null) {
                        audioListener.onError();
                    }
                    OpusPlayerManager.this.resetCurrentFile();
                }
            };
        }

        return playerStateListener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public final void resetCurrentFile() {
        currentFile = null;
    }

    public void play(File audioFile, OnAudioFinishedListener listener) {
        // 正在播放时再次调用则停止播放
        if (isPlaying()) {
            stop();
            return;
        }
        // stop runs before audioListener is replaced, so the previous listener, not the new one,
        // receives onStop.
        stop();
        audioListener = listener;
        if (audioListener != null) {
            audioListener.onPrepare();
        }

        player = new WAVPlayer();
        player.audioFile = audioFile;
        player.streamType = AudioManager.STREAM_MUSIC;
        player.listener = getPlayerStateListener();
        player.play();
    }

    public void release() {
        // Only the listeners are dropped; the player field is left as is.
        audioListener = null;
        playerStateListener = null;
    }

    public void stop() {
        if (player != null) {
            player.stopPlay();
            currentFile = null;
        }
        if (audioListener != null) {
            audioListener.onStop();
        }
    }

    /**
     * Unlike stop, this tells the listener onStop only when a player was actually playing.
     */
    public void stopIfPlaying() {
        if (player != null && player.isPlaying()) {
            player.stopPlay();
            currentFile = null;
            if (audioListener != null) {
                audioListener.onStop();
            }
        }
    }
}
