package com.talvetra.momo.audio;

import android.media.AudioManager;

import java.io.File;

/**
 * Base of the audio players: the file to play, where to start in it and the stream type, and one
 * listener that hears the state changes.
 */
public abstract class IAudioPlayer {

    public interface OnStateChangedListener {
        void onStart();

        void onComplete();

        void onFinish();

        void onError(int what);
    }

    public volatile boolean playing = false;
    public File audioFile;
    public long startPosition;
    public int streamType = AudioManager.STREAM_MUSIC;
    public OnStateChangedListener listener;

    public abstract boolean isPlaying();

    public abstract void startPlay();

    public abstract void stopPlay();

    /**
     * Marks the player as playing before startPlay, because the playback loop runs only while
     * playing is set.
     */
    public void play() {
        playing = true;
        if (listener != null) {
            listener.onStart();
        }
        startPlay();
    }

    public void onError() {
        if (listener != null) {
            listener.onError(-1);
        }
    }

    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
