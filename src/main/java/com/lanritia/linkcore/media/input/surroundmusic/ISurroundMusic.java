/*
 * Control surface for a background music track. It covers start, stop, resume and seek, reading
 * the play position, separate playback and publish volumes, loading a file by URL, and registering
 * one status listener.
 */
package com.lanritia.linkcore.media.input.surroundmusic;

public interface ISurroundMusic {

    void start();
    void stop();
    void seek(long pos);

    float getPlayVolume();
    void setPlayVolume(float volume);

    float getPublishVolume();
    void setPublishVolume(float volume);

    void playFile(String url);
    void setStatusListener(ISurroundMusicStatusListener listener);
    void resume();
    long getPosition();

}
