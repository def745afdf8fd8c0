// Stand-in for GSYVideoPlayer's cache manager interface (com.shuyu.gsyvideoplayer.cache.ICacheManager), not served by
// any registry: what the app calls on the cache of played media.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {

    /**
     * Deletes the cached data of url, or everything in cachePath (or the default folder) when url is null.
     */
    void clearCache(Context context, File cachePath, String url);

    void release();
}
