package com.live.honey.gift.effect.download;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;

/**
 * The returned file replaces the downloaded one. Returning null or a missing file makes the
 * download report failure.
 */
public interface DownloadFileInterceptor {

    /**
     * 对下载的文件进行处理
     *
     * @param effectId 业务ID
     * @param descDir  下载目标目录
     * @param resUrl   资源地址
     * @param file     下载到的原始文件
     * @return 处理后的文件
     */
    @WorkerThread
    File interceptFile(@Nullable String effectId, String descDir, String resUrl, File file);

}
