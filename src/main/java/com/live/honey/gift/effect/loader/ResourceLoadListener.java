package com.live.honey.gift.effect.loader;

import java.io.File;

public interface ResourceLoadListener {
    /**
     * 进度百分比
     *
     * @param callbackId 注册的时候获取该ID
     * @param percent    0-1
     */
    void inProgress(int callbackId, float percent);

    /**
     * dir is the loader's resource file when already cached, else the intercepted download.
     */
    void onSuccess(int callbackId, File dir);

    /**
     * 文件下载失败 或 其他错误
     */
    void onFailed(int callbackId, String errorMsg);
}
