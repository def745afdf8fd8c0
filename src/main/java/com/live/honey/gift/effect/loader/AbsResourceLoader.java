package com.live.honey.gift.effect.loader;

import android.text.TextUtils;

import com.live.honey.gift.effect.download.DownloadFileInterceptor;
import com.welvavik.core.starutil.MD5Utils;
import com.welvavik.core.thread.Priority;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the effect resource loaders. A resource is addressed by id, quality folder (descDir) and
 * url, and kept under getBaseDir() as id_descDir_md5(url); downloads go through
 * ResourceLoaderManager, which reports to the listener registered under the callback id.
 */
public abstract class AbsResourceLoader implements IResourceLoader {

    public File baseDir;

    /**
     * Expected md5 of each resource url, recorded when its download is asked for.
     */
    public final Map<String, String> md5Map = new ConcurrentHashMap<>();

    public AbsResourceLoader() {
    }

    public AbsResourceLoader(File baseDir) {
        this.baseDir = baseDir;
    }

    public abstract File getBaseDir();

    /**
     * Suffix of the downloaded file; a zip is unpacked into the folder without it.
     */
    public String getSuffix() {
        return "";
    }

    public final String getResourceKey(String id, String descDir, String resourceUrl) {
        return id + "_" + descDir + "_" + MD5Utils.stringMd5(resourceUrl);
    }

    /**
     * The downloaded file: the key with the suffix.
     */
    public File getDefaultResourceFile(String id, String descDir, String resourceUrl) {
        return new File(getBaseDir(), getResourceKey(id, descDir, resourceUrl) + getSuffix());
    }

    /**
     * The ready resource; by default the folder named by the key.
     */
    public File getResourceFile(String id, String descDir, String resourceUrl) {
        return new File(getBaseDir(), getResourceKey(id, descDir, resourceUrl));
    }

    @Override
    public File getResourceDir(String id, String descDir, String resourceUrl) {
        return getResourceFile(id, descDir, resourceUrl);
    }

    @Override
    public String getResourceName(String id, String descDir, String resourceUrl) {
        return getResourceFile(id, descDir, resourceUrl).getAbsolutePath();
    }

    @Override
    public boolean isResourceReady(String id, String descDir, String resourceUrl) {
        return getResourceFile(id, descDir, resourceUrl).exists();
    }

    @Override
    public File findResourceFile(String id, String descDir, String resourceUrl) {
        return isResourceReady(id, descDir, resourceUrl) ? getResourceFile(id, descDir, resourceUrl) : null;
    }

    public void deleteCache(String id, String descDir, String resourceUrl) {
        File file = getResourceFile(id, descDir, resourceUrl);
        if (file.exists()) {
            FileUtils.delete(file);
        }
    }

    /**
     * Runs on the download thread on the downloaded file; returns the ready resource or null.
     */
    public DownloadFileInterceptor getInterceptor(String id, String descDir) {
        return (effectId, dir, resUrl, file) -> {
            onFileDownloaded(resUrl, file);
            return file.exists() ? file : null;
        };
    }

    public void onFileDownloaded(String url, File finalFile) {
    }

    @Override
    public void loadResource(String id, String descDir, String resourceUrl, String md5, Priority priority, int callbackId) {
        if (TextUtils.isEmpty(resourceUrl)) {
            ResourceLoaderManager.getInstance().notifyFailed(callbackId, "url.empty");
            return;
        }
        if (!TextUtils.isEmpty(md5)) {
            md5Map.put(resourceUrl, md5);
        }
        ResourceLoaderManager.getInstance().enqueueDownload(id, descDir, resourceUrl,
                getDefaultResourceFile(id, descDir, resourceUrl).getAbsolutePath(), priority,
                getInterceptor(id, descDir), this, callbackId, new ResourceLoadListener() {
                    @Override
                    public void inProgress(int callbackId, float percent) {
                        ResourceLoaderManager.getInstance().notifyProgress(callbackId, percent);
                    }

                    @Override
                    public void onSuccess(int callbackId, File dir) {
                        ResourceLoaderManager.getInstance().notifySuccess(callbackId, dir);
                    }

                    @Override
                    public void onFailed(int callbackId, String errorMsg) {
                        ResourceLoaderManager.getInstance().notifyFailed(callbackId, errorMsg);
                    }
                });
    }
}
