/*
 * Both methods resolve the url through MKPackageRouter.getOfflineFile, so a resource counts only
 * when its file exists inside its package. getWebResourceResponse does its own lookup and does not
 * rely on an earlier shouldInterceptRequest call.
 */
package com.welvavik.core.mklibrary.core.utils;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.welvavik.core.mklibrary.core.offline.MKPackageRouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Serves web resources from the local copy of their offline package.
 */
public class InterceptUtils {

    public static boolean shouldInterceptRequest(String resourceUrl) {
        return MKPackageRouter.getOfflineFile(resourceUrl) != null;
    }

    /** Null when the resource has no local copy. */
    public static WebResourceResponse getWebResourceResponse(String resourceUrl, String originWebUrl) {
        File file = MKPackageRouter.getOfflineFile(resourceUrl);
        if (file == null) {
            return null;
        }
        // Example: index.html gives html, looked up as text/html; an unknown extension falls back
        // to application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            return new WebResourceResponse(mimeType != null ? mimeType : "application/octet-stream", "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            // A file removed after the isFile check ends here as null.
            return null;
        }
    }
}
