/*
 * Registers image files with the Android media store so that other apps can list them. getInstance
 * lazily creates one shared helper, whose constructor reads the DCIM path and its Camera subfolder
 * once. addImageToMediaStore inserts a row holding the file's name, MIME type, times, path and
 * size, then hands the same path to connectAndScan. connectAndScan opens a MediaScannerConnection,
 * asks for the scan once connected, and disconnects when the scan completes. getMimeType guesses
 * the MIME type from the path's ending.
 */
package com.live.honey.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.Locale;

/**
 * scannerNotification
 */
public class AlbumNotifyHelper {
    /**
     * DCIM root from PathUtils; it is fixed when the shared instance is built.
     */
    public final String storageRoot;
    public String cameraDir;
    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * helper.
     */
    public volatile static AlbumNotifyHelper instance;

    public AlbumNotifyHelper() {
        storageRoot = PathUtils.getExternalDcimPath();
        cameraDir = storageRoot + File.separator + "Camera";
    }

    public static AlbumNotifyHelper getInstance() {
        if (null == instance) {
            synchronized (AlbumNotifyHelper.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating a helper.
                if (null == instance) {
                    instance = new AlbumNotifyHelper();
                }
            }

        }
        return instance;
    }

    public final String getMimeType(String path) {
        // Lowercasing lets "PHOTO.PNG" match "png". Any other ending falls back to JPEG, so
        // "clip.mp4" gives image/jpeg.
        String p1 = path.toLowerCase(Locale.getDefault());
        String ret = "image/jpeg";
        if (p1.endsWith("jpg") || p1.endsWith("jpeg")) {
            ret = "image/jpeg";
        } else if (p1.endsWith("png")) {
            ret = "image/png";
        } else if (p1.endsWith("gif")) {
            ret = "image/gif";
        }
        return ret;
    }


    public String getCameraDir() {
        return cameraDir;
    }

    /**
     * The time goes into DATE_TAKEN in milliseconds and into DATE_ADDED and DATE_MODIFIED in
     * seconds, orientation is always 0, and the file is also sent to the media scanner.
     */
    public void addImageToMediaStore(long time, File img) {
        ContentResolver cr = AppContext.getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, img.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, img.getName());

        String mimeType = getMimeType(img.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        // For example, 12345 ms becomes 12 s, because integer division truncates.
        values.put(MediaStore.Images.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, img.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, img.length());
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Type 1 makes the scanner receive the same MIME type that was put into the row.
        connectAndScan(1, img.getAbsolutePath());
    }


    /**
     * Type 1 passes the MIME type derived from the path; any other type passes an empty string.
     * Each call scans through its own connection.
     */
    public final void connectAndScan(final int type, final String path) {
        // A one-element array lets the anonymous client reach the connection, which is assigned
        // only after the client is constructed.
        final MediaScannerConnection[] conn = new MediaScannerConnection[1];
        conn[0] = new MediaScannerConnection(AppContext.getContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                String mime;
                if (1 == type) {
                    mime = getMimeType(path);
                } else {
                    mime = "";
                }
                // Exceptions from scanFile are ignored, and disconnect is called only from
                // onScanCompleted.
                try {
                    conn[0].scanFile(path, mime);
                } catch (Exception e) {
                }
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                conn[0].disconnect();
            }
        });
        // connect returns at once, and scanning starts only when onMediaScannerConnected is called
        // back.
        conn[0].connect();
    }
}
