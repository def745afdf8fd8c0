/*
 * Base class for publishers that also act as the music player. It holds the media config and one
 * status listener, and fills in defaults: no-op transport calls, position 0, and -1 from
 * switchCamera. The volume setters clamp negative values to 0 and store the result scaled, so the
 * getters return the scaled figure rather than the value passed in. Status 1 is reported when a
 * file is played, and notifyStatus forwards only status 2.
 */
package com.lanritia.linkcore.media.publish;

import com.lanritia.linkcore.media.MediaCfgParams;
import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusic;
import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusicStatusListener;

public abstract class AbsPublish implements IPublish, ISurroundMusic {

    //媒体配置信息
    public MediaCfgParams config;

    //音乐监听
    public ISurroundMusicStatusListener statusListener;

    /**
     * Starts at 1 unscaled; it changes only through setPlayVolume, which stores 0.8 times the
     * input.
     */
    public float playVolume = 1F;

    /**
     * Starts at 1 unscaled; setPublishVolume stores 1.3 times the input.
     */
    public float publishVolume = 1F;

    public AbsPublish(MediaCfgParams media) {
        this.config = media;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void seek(long pos) {

    }

    @Override
    public float getPlayVolume() {
        return this.playVolume;
    }

    /**
     * Returns -1 unless a subclass overrides it.
     */
    @Override
    public int switchCamera(boolean isFront) {
        return -1;
    }

    /**
     * Clamps first and then scales, so 1.0 is stored as 1.3 and -2 is stored as 0. No upper bound
     * is applied.
     */
    @Override
    public void setPublishVolume(float volume) {
        this.publishVolume = volume;
        if (volume <= 0) {
            publishVolume = 0;
        }
        this.publishVolume *= 1.3F;
    }

    /**
     * Only reports status 1 to the listener. Nothing is loaded here, so the URL is unused unless a
     * subclass overrides this method.
     */
    @Override
    public void playFile(String url) {
        ISurroundMusicStatusListener l = this.statusListener;
        if (l != null) {
            l.onStatusChanged(1);
        }
    }

    @Override
    public void setBitrate(int bitrate) {

    }

    /**
     * Clamps negative input to 0, then scales, so 0.5 becomes 0.4 as read back through
     * getPlayVolume.
     */
    @Override
    public void setPlayVolume(float volume) {
        playVolume = volume;
        if (volume <= 0) {
            playVolume = 0;
        }
        playVolume *= 0.8F;
    }

    @Override
    public void resume() {

    }

    @Override
    public int onVolumeChange(int volume) {
        return 0;
    }

    public void setStatusListener(ISurroundMusicStatusListener l) {
        this.statusListener = l;
    }

    @Override
    public float getPublishVolume() {
        return this.publishVolume;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    /**
     * Other status values are dropped, so the listener hears status 2 from this path and status 1
     * only from playFile.
     */
    public void notifyStatus(int status) {
        ISurroundMusicStatusListener l = this.statusListener;
        if (l != null && status == 2) {
            l.onStatusChanged(2);
        }
    }

}
