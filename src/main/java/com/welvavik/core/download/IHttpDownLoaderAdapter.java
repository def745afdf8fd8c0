package com.welvavik.core.download;

import java.io.File;

/**
 * 文件下载器适配器
 */
public interface IHttpDownLoaderAdapter {
    /**
     * 下载字符串
     * @param url 链接
     * @return 返回结果字符串
     */
    String string(String url);

    /**
     * 下载文件
     * @param url 链接
     * @param saveDir 保存目录
     * @param callback 回调
     * @return 返回文件
     */
    File file(String url, String saveDir, AbsFileCallback callback);
}
