package com.welvavik.core.mklibrary.core.offline;

import android.net.Uri;
import android.text.TextUtils;

import com.welvavik.core.mklibrary.core.configs.MKConfigs;

import java.io.File;
import java.util.List;

/**
 * Maps a page url on the configured host to its offline package: the first path segment names the
 * package and the rest of the path is the file inside it, e.g. https://host/event/index.html is
 * index.html of "event".
 */
public class MKPackageRouter {

    /** Null when the library is off or the url is not an http(s) url with a path on the configured host. */
    public static String getPackageName(String url) {
        MKConfigs configs = MKConfigs.get();
        if (configs == null || !configs.isEnabled() || TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())
                || uri.getHost() == null || !uri.getHost().equalsIgnoreCase(configs.getHost())) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? segments.get(0) : null;
    }

    /** The local file of the url inside its package, or null when that file is not on disk. */
    public static File getOfflineFile(String url) {
        String packageName = getPackageName(url);
        OfflinePackage offlinePackage = packageName == null ? null : MKPackageManager.getInstance().getPackage(packageName);
        if (offlinePackage == null) {
            return null;
        }
        List<String> segments = Uri.parse(url).getPathSegments();
        for (String segment : segments) {
            if ("..".equals(segment) || segment.contains("/")) {
                return null;
            }
        }
        File file = new File(offlinePackage.getLocalPath(), TextUtils.join(File.separator, segments.subList(1, segments.size())));
        return file.isFile() ? file : null;
    }

    /** The file:// url of the local copy of the page, keeping its query and fragment; null when missing. */
    public static String getOfflineUrl(String url) {
        File file = getOfflineFile(url);
        if (file == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return Uri.fromFile(file).buildUpon().encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build().toString();
    }
}
