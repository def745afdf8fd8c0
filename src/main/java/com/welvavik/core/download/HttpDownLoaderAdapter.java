/*
 * Process-wide singleton that forwards both string and file downloads to whichever
 * IHttpDownLoaderAdapter was last passed to setHttpDownLoader. Calling file or string before any
 * setter call throws NullPointerException.
 */
package com.welvavik.core.download;

import java.io.File;

/**
 * <p>文件下载器适配器</p>
 * 使用前需要设置{@link #setHttpDownLoader(IHttpDownLoaderAdapter)}
 */

public enum HttpDownLoaderAdapter implements IHttpDownLoaderAdapter {
    INSTANCE;

    /**
     * Builds a fresh one-element array on each call, holding the only constant.
     */
    public static HttpDownLoaderAdapter[] getAllInstances() {
        return new HttpDownLoaderAdapter[]{INSTANCE};
    }

    IHttpDownLoaderAdapter mHttpDownLoader;

    HttpDownLoaderAdapter() {

    }

    public void setHttpDownLoader(IHttpDownLoaderAdapter httpDownLoader) {
        mHttpDownLoader = httpDownLoader;
    }

    @Override
    public File file(String url, String saveDir, AbsFileCallback callback) {
        return mHttpDownLoader.file(url, saveDir, callback);
    }

    @Override
    public String string(String url) {
        return mHttpDownLoader.string(url);
    }
}
