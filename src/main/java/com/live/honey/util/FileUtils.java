/*
 * Creates files under the app's external cache path. getOrCreateDir appends a subfolder name to
 * rootDir and makes the folder if it is absent. createAudioFile and createPhotoFile then create an
 * empty file in it, logging and returning null on any failure.
 */
package com.live.honey.util;

import com.elmelin.hiui.HJLOG;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    /**
     * Read once at class load; no separator is inserted before the subfolder names appended to it.
     */
    public static final String rootDir = PathUtils.getExternalAppCachePath();

    /** The directory of voice audio files, the one createAudioFile writes to. */
    public static final String AUDIO_PATH = rootDir + "audio";

    public static File createAudioFile(String fileName) {

        try {
            File dir = getOrCreateDir("audio");
            File file = new File(dir, fileName);
            // An existing file is kept, not emptied, because createNewFile only creates when the
            // file is absent.
            file.createNewFile();
            if (!file.canWrite()) {
                throw new IOException("Cannot write to " + file.getParent());
            }
            return file;
        } catch (Exception e) {
            HJLOG.Companion.getInstance().error("FileUtils", e.getMessage());
            return null;
        }
    }

    public static File getOrCreateDir(String fileDir) {
        try {
            File newdir = new File(rootDir + fileDir);
            if (!newdir.exists()) {
                // The directory is returned even if mkdirs fails, so that failure shows up in the
                // caller's createNewFile or write check.
                newdir.mkdirs();
            }
            return newdir;
        } catch (Exception e) {
        }
        return null;
    }

    public static File createPhotoFile(String fileName) {

        try {
            File dir = getOrCreateDir("honey/photo");
            File file = new File(dir, fileName);
            file.createNewFile();
            if (!file.canWrite()) {
                throw new IOException("Cannot write to " + file.getParent());
            }
            return file;
        } catch (Exception e) {
            HJLOG.Companion.getInstance().error("FileUtils", e.getMessage());
            return null;
        }
    }

}
