/*
 * Allows a URL only if its host fully matches one of the ApiSettings host regexes; a URL without a
 * host, such as a relative path, is refused.
 */
package com.welvavik.core.xwebview;

import android.net.Uri;

import com.welvavik.core.api.ApiSettings;

import java.util.regex.Pattern;

public class WebConfigSettings {
    public static boolean isAllowedUrl( String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null) {
            for (String allowHost : ApiSettings.getInstance().getHosts()) {
                if (Pattern.matches(allowHost, host)) {
                    return true;
                }
            }
        }
        return false;
    }
}
