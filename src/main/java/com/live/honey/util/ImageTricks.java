/*
 * Makes a saved image visible to the gallery. It adds the file through AlbumNotifyHelper, then
 * broadcasts a media-scan request carrying a FileProvider content URI with read permission
 * granted. The method returns null on every path.
 */
package com.live.honey.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import live.mobile.android.track.Tracker;

public class ImageTricks {

    public static String getFileProviderAuthority() {
        return "com.live.honey.fileprovider";
    }


    public static Uri broadcastMediaScan(Context context, File toScanFile) {
        // Null, missing or directory inputs are ignored.
        if (toScanFile != null && toScanFile.exists() && toScanFile.isFile()) {
            AlbumNotifyHelper.getInstance().addImageToMediaStore(System.currentTimeMillis(), toScanFile);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // getUriForFile throws IllegalArgumentException for files outside the paths configured
            // for this authority, and this call is outside the try.
            Uri contentUri = FileProvider.getUriForFile(context, getFileProviderAuthority(), toScanFile);
            mediaScanIntent.setData(contentUri);
            mediaScanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                Tracker.INSTANCE.getDefaultTracker()
                        .logError(e, "[ImageTricks] failed to send broadcast");
            }
        }
        return null;
    }
}
