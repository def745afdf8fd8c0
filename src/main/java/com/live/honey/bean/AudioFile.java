/*
 * Serializable holder for an audio item: its URL, its duration stored as a long, and a background
 * URL. Every field can be changed after construction. toString shows the URL and the duration but
 * leaves out the background URL.
 */
package com.live.honey.bean;

import java.io.Serializable;

public class AudioFile implements Serializable {
    private String url;
    private long duration;
    private String backgroundUrl;

    public AudioFile(String url, long duration, String backgroundUrl) {
        this.url = url;
        this.duration = duration;
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * Takes an int even though the field is a long; the value widens on assignment, so durations
     * beyond the int range cannot be set here.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AudioFile{" +
                "url='" + url + '\'' +
                ", duration=" + duration +
                '}';
    }
}
