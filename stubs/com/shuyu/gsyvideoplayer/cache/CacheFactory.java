// Stand-in for GSYVideoPlayer's cache factory (com.shuyu.gsyvideoplayer.cache.CacheFactory), not served by any
// registry. Its cache manager is the exo2 disk cache (ExoSourceManager's SimpleCache): release() closes the caches,
// clearCache() deletes cached media.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

public final class CacheFactory {

    private static final ICacheManager EXO_CACHE = new ICacheManager() {
        @Override
        public void clearCache(Context context, File cachePath, String url) {
            ExoSourceManager.clearCache(context, cachePath, url);
        }

        @Override
        public void release() {
            ExoSourceManager.releaseCaches();
        }
    };

    private CacheFactory() {
    }

    public static ICacheManager getCacheManager() {
        return EXO_CACHE;
    }
}
