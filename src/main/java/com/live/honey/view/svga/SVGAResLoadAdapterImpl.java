/*
 * Resolves SVGA animation URLs to local files for the player. It checks a disk cache keyed by the
 * URL's MD5 and downloads into that cache on a miss. Callers register a callback with
 * addSvgaResLoadCallback, pass the returned id to loadSVGARes, and later remove it. Results are
 * routed back by looking that id up in a map of weak references, so a request whose callback was
 * removed or collected finishes without notifying anyone. Work runs on a worker thread, at high
 * priority when the caller says the file may already be cached.
 */
package com.live.honey.view.svga;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.adapter.SVGAResLoadAdapter;
import com.tortaria.svgaplayer.adaptercallback.SVGAResLoadCallBack;
import com.live.honey.base.webrequest.XGetRequest;
import com.live.honey.util.ContextDirWrapper;
import com.live.honey.util.glide.SvgaLoaderReporter;
import com.welvavik.core.api.http.DownLoadFileCallback;
import com.welvavik.core.starutil.MD5Utils;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.jetbrains.annotations.NotNull;

public class SVGAResLoadAdapterImpl implements SVGAResLoadAdapter {

    /**
     * Maps callback ids to weakly held callbacks so that registration never keeps a player object
     * alive. Every access locks on the map itself, because lookups come from worker and download
     * threads.
     */
    public SparseArrayCompat<WeakReference<SVGAResLoadCallBack>> callbacks = new SparseArrayCompat<>();

    public File svgaResDir;
    /**
     * Static, so it is resolved once when the class is first used and shared by every instance.
     */
    public static final String cacheDir = ContextDirWrapper.getExternalCacheDirPath2();

    public SVGAResLoadAdapterImpl() {
        // Creates the cache directory up front, so getCacheFile always has a parent directory to
        // point into.
        ensureCacheDir();
    }

    public final void ensureCacheDir() {
        String directoryStr;
        if (svgaResDir == null) {
            // Copes with a trailing slash. Both "/cache" and "/cache/" become "/cache/tortaria",
            // and files go under "/cache/tortaria/svgares".
            directoryStr = cacheDir + (!cacheDir.endsWith("/") ? "/tortaria" : "tortaria");
            svgaResDir = new File(directoryStr, "svgares");

        }
        if (!svgaResDir.exists()) {
            // The mkdirs result is not checked. If creation fails, the later download into this
            // directory is what fails and reports through notifyLoadFail.
            svgaResDir.mkdirs();
        }
    }

    public final File getCacheFile(String url) {
        // The name is the MD5 of the whole URL, so URLs that differ only in their query string get
        // separate cache files.
        return new File(svgaResDir, MD5Utils.stringMd5(url) + ".svga");
    }

    @Override
    public void loadSVGARes(boolean maybeInCache, @NotNull final String url, final int callbackId) {
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    HJLOG.INSTANCE.e("SVGAResLoadAdapterImpl", "notify svga res load runnable: callbackId=" + callbackId + ", url=" + url + ", runnable=" + this);
                    Uri uri = Uri.parse(url);
                    // Only URLs whose path ends in ".svga" are handled. Any other URL completes
                    // with no success or failure callback at all.
                    if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().endsWith(".svga")) {
                        final File file = getCacheFile(url);
                        if (file == null) {
                            return;
                        }
                        // A cache hit skips the network and succeeds with the existing file's
                        // path.
                        if (file.exists()) {
                            notifyLoadSuccess(callbackId, url, file.getPath());
                            return;
                        }
                        final XGetRequest request = new XGetRequest(url);
                        // The download writes into the cache file, so the next request for the
                        // same URL becomes a cache hit.
                        request.downLoad(new DownLoadFileCallback(file) {
                            @Override
                            public void onDownloadSuccess(File bigFile) {
                                notifyLoadSuccess(callbackId, url, bigFile.getPath());
                            }

                            @Override
                            public void onDownloadError(int code, String msg, Throwable throwable) {
                                notifyLoadFail(callbackId, url);
                                SvgaLoaderReporter.svgaLoadEvent(false);
                                SvgaLoaderReporter.exception("[svga] SVGAResLoadAdapterImpl onError [" + code + " - " + msg + "], url=" + url, throwable);
                            }

                            @Override
                            public void onProgress(long downloadSize, long totalSize, float progress, long networkSpeed) {

                            }
                        });
                    }
                } catch (Exception e) {
                    notifyLoadFail(callbackId, url);
                    SvgaLoaderReporter.svgaLoadEvent(false);
                    SvgaLoaderReporter.exception("[svga] SVGAResLoadAdapterImpl onCatch, url=" + url, e);
                }

            }
        };

        // The maybeInCache hint only chooses the thread priority; the cache check itself always
        // runs.
        MoliveThreadUtils.execute(maybeInCache ? ThreadType.High : ThreadType.Low, task);
    }

    @Override
    public int addSvgaResLoadCallback(@Nullable SVGAResLoadCallBack callBack) {
        if (callBack != null) {
            // The hash code serves as the id, so two callbacks with equal hash codes share one
            // slot and the later registration replaces the earlier one.
            int callbackId = callBack.hashCode();
            synchronized (callbacks) {
                callbacks.put(callbackId, new WeakReference<>(callBack));
            }
            return callbackId;
        }

        // A null callback gets -1, which removeSvgaResLoadCallback treats as a no-op.
        return -1;
    }

    @Override
    public void removeSvgaResLoadCallback(int callbackId) {
        int remainSize;
        synchronized (callbacks) {
            if (callbackId != -1) {
                callbacks.remove(callbackId);
            }
            remainSize = callbacks.size();
        }
        HJLOG.INSTANCE.e("SVGAResLoadAdapterImpl", "Note: remove svga res load callback [" + callbackId + "], remain size = " + remainSize);
    }

    private SVGAResLoadCallBack findCallback(int callbackId) {
        Reference<SVGAResLoadCallBack> reference;
        synchronized (callbacks) {
            reference = callbacks.get(callbackId);
        }
        // A reference whose callback has been garbage collected yields null, the same as an
        // unknown id.
        return reference != null ? reference.get() : null;
    }

    public final void notifyLoadFail(int callbackId, String url) {
        // The tracker logs every failure, even when no callback is left to notify.
        Tracker.INSTANCE.getTracker(TrackType.SVGA).tag("SVGAResLoadAdapterImpl").log(LogLevel.ERROR, "svga res load fail");
        SVGAResLoadCallBack callBack = findCallback(callbackId);
        if (callBack != null) {
            HJLOG.INSTANCE.e("SVGAResLoadAdapterImpl", "notify svga res load failed: callbackId=" + callbackId + ", url=" + url);
            // Runs on the task or download thread, not the caller's thread.
            callBack.onResLoadFail();
        }
    }

    public final void notifyLoadSuccess(int callbackId, String url, String svgaResCachePath) {
        // Logs every success, including cache hits and results whose callback has already gone.
        Tracker.INSTANCE.getTracker(TrackType.SVGA).tag("SVGAResLoadAdapterImpl").log(LogLevel.INFO, "svga res load success");
        SVGAResLoadCallBack callBack = findCallback(callbackId);
        if (callBack != null) {
            HJLOG.INSTANCE.i("SVGAResLoadAdapterImpl", "notify svga res load success: callbackId=" + callbackId + ", url=" + url + ", path=" + svgaResCachePath);
            callBack.onResLoadSuccess(svgaResCachePath);
        }
    }
}
