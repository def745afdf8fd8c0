/*
 * Supplies a bundled drawable, decoded from the application context's resources on every call, as
 * the default poster WebView shows for videos without one.
 */
package com.welvavik.core.starutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebChromeClient;

import com.welvavik.core.R;
import com.welvavik.core.app.AppContext;

public class FixBugWebChromeClient extends WebChromeClient {
    @Override
    public Bitmap getDefaultVideoPoster() {
        return BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_play_circle_outline_black_48dp);
    }
}
