/*
 * Static file helpers for copying, recursive deletion, existence and size checks, creation and
 * whole-file reading. Each method is independent and shares no state. Creation and read failures
 * are sent to the core tracker as errors.
 */
package com.welvavik.core.starutil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class FileUtil {
    /**
     * Copies src into dst through 4096-byte buffered streams. On an IOException a partly written
     * dst is deleted and the exception is rethrown to the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        IOException exception = null;
        InputStream in = null;
        OutputStream fo = null;
        try {
            fo = null;
            in = new BufferedInputStream(new FileInputStream(src), 4096);
            fo = new BufferedOutputStream(new FileOutputStream(dst), 4096);
            byte[] buffer = new byte[4096];
            // read returns -1 only at end of stream, and count bytes are written each pass, so a
            // short last chunk is copied exactly.
            while (true) {
                int count = in.read(buffer);
                if (count == -1) {
                    break;
                }
                fo.write(buffer, 0, count);
            }

            // Flushing here sends buffered bytes before the close, so a write error surfaces as an
            // IOException that triggers the cleanup below.
            fo.flush();
        } catch (IOException e) {
            exception = e;
        } finally {
            try {
                if (exception != null) {
                    if (dst.exists()) {
                        dst.delete();
                    }
                    throw exception;
                }
            } finally {
                // 关闭时的异常被忽略
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (fo != null) {
                        fo.close();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Depth-first: children are deleted before their parent, because a directory cannot be deleted
     * while it still has entries. For a plain file listFiles returns null, so only the final
     * delete runs. Failed deletes are not reported.
     */
    public static void deleteRecursively(File file) {
        if (file == null) return;
        File[] list = file.listFiles();
        if (list != null) {
            for (File frag : list) {
                if (frag.isDirectory()) {
                    deleteRecursively(frag);
                } else {
                    frag.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * 文件是否存在且大小大于0
     */
    public static boolean isNonEmptyFile(@Nullable File file) {
        // False for null, missing or zero-length files.
        return !(file == null || !file.exists() || file.length() <= 0);
    }

    /**
     * 创建文件
     */
    public static File createFile(@NonNull String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Throwable throwable) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("tortaria FileUtil").log(LogLevel.ERROR, "newFile: " + throwable);
        }
        return file;
    }

    /**
     * 以String形式读取
     */
    public static String readString(File file) throws IOException {
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int ln;
            while ((ln = in.read(buf)) != -1) {
                out.write(buf, 0, ln);
            }
            return new String(out.toByteArray());
        } catch (IOException e) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("tortaria FileUtil").log(LogLevel.ERROR, "readStr: " + e);
            throw e;
        } finally {
            CloseUtils.closeIOQuietly(in, out);
        }
    }

    public static final String[] unsafePathMarkers = {"../", "~/"};
}
