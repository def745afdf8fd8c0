// Stand-in for GSYVideoPlayer's play request (com.shuyu.gsyvideoplayer.model.GSYModel), not served by any registry:
// what a player manager is set up with (url, headers, looping, speed, cache use, cache folder, override extension).
package com.shuyu.gsyvideoplayer.model;

import java.io.File;
import java.util.Map;

public class GSYModel {

    private final String url;
    private final Map<String, String> headers;
    private final boolean looping;
    private final float speed;
    private final boolean cacheEnabled;
    private final File cacheDir;
    private final String overrideExtension;

    public GSYModel(String url, Map<String, String> headers, boolean looping, float speed, boolean cacheEnabled,
                    File cacheDir, String overrideExtension) {
        this.url = url;
        this.headers = headers;
        this.looping = looping;
        this.speed = speed;
        this.cacheEnabled = cacheEnabled;
        this.cacheDir = cacheDir;
        this.overrideExtension = overrideExtension;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isLooping() {
        return looping;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public String getOverrideExtension() {
        return overrideExtension;
    }
}
