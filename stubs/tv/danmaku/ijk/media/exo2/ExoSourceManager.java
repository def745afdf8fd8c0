// Stand-in for GSYVideoPlayer exo2's source helper (tv.danmaku.ijk.media.exo2.ExoSourceManager), not served by any
// registry. Builds media3 sources: HTTP with the given headers and user agent, wrapped in a disk cache (SimpleCache, one
// per folder, LRU 512 MB) when caching is asked for; the source type comes from the URI or the override extension.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoSourceManager {

    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static final Map<String, SimpleCache> CACHES = new HashMap<>();

    private final Context mAppContext;
    private final Map<String, String> mMapHeadData;

    private ExoSourceManager(Context context, Map<String, String> mapHeadData) {
        mAppContext = context.getApplicationContext();
        mMapHeadData = mapHeadData;
    }

    public static ExoSourceManager newInstance(Context context, Map<String, String> mapHeadData) {
        return new ExoSourceManager(context, mapHeadData);
    }

    /**
     * Looping is left to the player's repeat mode, so isLooping doesn't change the source.
     */
    public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping,
                                      File cacheDir, String overrideExtension) {
        String userAgent = mMapHeadData != null ? mMapHeadData.get("User-Agent") : null;
        DataSource.Factory factory = new DefaultDataSource.Factory(mAppContext,
                getHttpDataSourceFactory(mAppContext, preview, userAgent, mMapHeadData));
        if (cacheEnable) {
            factory = new CacheDataSource.Factory()
                    .setCache(getCache(mAppContext, cacheDir))
                    .setUpstreamDataSourceFactory(factory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(dataSource));
        if (!TextUtils.isEmpty(overrideExtension)) {
            @C.ContentType int type = Util.inferContentTypeForExtension(overrideExtension);
            item.setMimeType(Util.getAdaptiveMimeTypeForContentType(type));
        }
        return new DefaultMediaSourceFactory(factory).createMediaSource(item.build());
    }

    /**
     * Does nothing in this stub, unlike the library's release, which releases the cache the
     * instance opened; here every SimpleCache stays open and shared per folder until releaseCaches
     * is called.
     */
    public void release() {
    }

    public static DataSource.Factory getHttpDataSourceFactory(Context context, boolean preview, String userAgent,
                                                              Map<String, String> header) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(TextUtils.isEmpty(userAgent) ? Util.getUserAgent(context, "ExoSourceManager") : userAgent)
                .setAllowCrossProtocolRedirects(true);
        if (header != null && !header.isEmpty()) {
            factory.setDefaultRequestProperties(header);
        }
        return factory;
    }

    private static File cacheFolder(Context context, File cacheDir) {
        return cacheDir != null ? cacheDir : new File(context.getCacheDir(), "exo");
    }

    static synchronized SimpleCache getCache(Context context, File cacheDir) {
        File folder = cacheFolder(context, cacheDir);
        SimpleCache cache = CACHES.get(folder.getAbsolutePath());
        if (cache == null) {
            cache = new SimpleCache(folder, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE));
            CACHES.put(folder.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Drops the cached data of one URL, or of everything under the folder when url is null.
     */
    public static synchronized void clearCache(Context context, File cacheDir, String url) {
        SimpleCache cache = getCache(context, cacheDir);
        if (url != null) {
            cache.removeResource(url);
            return;
        }
        for (String key : cache.getKeys()) {
            cache.removeResource(key);
        }
    }

    public static synchronized void releaseCaches() {
        for (SimpleCache cache : CACHES.values()) {
            cache.release();
        }
        CACHES.clear();
    }
}
