package com.live.honey.module.audio;

/**
 * Events OpusPlayerManager sends to the listener passed to play().
 */
public interface OnAudioFinishedListener {
    /**
     * audio prepare
     */
    void onPrepare();

    /**
     * audio start
     */
    void onStart();

    /**
     * audio stop
     */
    void onStop();

    /**
     * audio error
     */
    void onError();

    /**
     * audio play complete
     */
    void onCompletion();
}
