package com.welvavik.core.download;

/**
 * Receives progress and failure reports from IHttpDownLoaderAdapter.file.
 */
public interface AbsFileCallback {
    /**
     * 进度变化
     *
     * @param totalSize     总大小
     * @param downloadSize  已下载大小
     * @param downloadRatio 下载比率
     * @param networkSpeed  网络速度
     */
    void onProgress(long totalSize, long downloadSize, float downloadRatio, long networkSpeed);

    /**
     * 下载失败
     * @param ret 错误码
     * @param errMsg 错误信息
     */
    void onFailed(int ret, String errMsg);
}
