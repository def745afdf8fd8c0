/*
 * Probes image files through a native library that the static block loads once, when the class
 * initializes. getImageFileInfo passes the absolute path and an empty ImageFileInfo to the native
 * probe, which fills it in and returns a format code. A null or missing file, or a result that is
 * not valid, gives null.
 */
package com.live.honey.module.transcoder;

import com.elmelin.hiui.HJLOG;
import com.welvavik.core.util.SafetySoLinker;

import java.io.File;

/**
 * WebP图片转码工具类
 */
public class WebpTranscoder {
    
    static {
        // 加载 WebP 转码库
        try {
            SafetySoLinker.Companion.loadLibrary("webp_transcoder");
            HJLOG.INSTANCE.debug("WebpTranscoder", "libwebp_transcoder loaded successfully");
        } catch (Throwable e) {
            // Catching Throwable keeps class initialization from failing, so a load failure is
            // only logged.
            HJLOG.INSTANCE.logThrowable("WebpTranscoder", "Failed to load webp_transcoder library", e);
        }
    }

    public static ImageFileInfo getImageFileInfo(File file) {
        if (file != null && file.exists()) {
            ImageFileInfo info = new ImageFileInfo();
            int originalFormat = nativeProbeImageInfo(file.getAbsolutePath(), info);
            if (!info.isValid()) {
                return null;
            } else {
                // A mismatch between the returned format and the stored format is only logged, and
                // the filled info is still returned.
                if (info.format != originalFormat) {
                    HJLOG.INSTANCE.verbose("WebpTranscoder", 
                        "Format mismatch: info.format=%d, returned=%d", info.format, originalFormat);
                }

                return info;
            }
        } else {
            return null;
        }
    }

    private static native int nativeProbeImageInfo(String filePath, ImageFileInfo info);

    @Deprecated
    public static native boolean nativeWebpConvertFromFile(String inputPath, String outputPath, int width, int height, float quality, int format);
}
