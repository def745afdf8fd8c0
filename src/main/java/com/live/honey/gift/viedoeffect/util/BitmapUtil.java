/*
 * Loads a Bitmap either from a URL over an HTTP connection wrapped for performance monitoring, or
 * from a local file path. Both methods return null instead of throwing when reading or decoding
 * fails, and they close their stream and connection in a finally block.
 */
package com.live.honey.gift.viedoeffect.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.CloseUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {
    public static Bitmap decodeUrl(String url) {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            // The connection is passed through the performance wrapper before the cast, so the
            // request is timed by the monitoring library.
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so callers must
            // check for null even after a successful request.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            CloseUtils.closeIOQuietly(inputStream);
        }
    }
    public static Bitmap decodeFile(String path) {
        FileInputStream fileInputStream = null;
        Bitmap bitmap = null;
        try {
            fileInputStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fileInputStream);
        } catch (Exception e) {
            // Any exception here, such as a missing file, leaves bitmap null, and that null is
            // what the method returns.
            e.printStackTrace();

        } finally {
            CloseUtils.closeIOQuietly(fileInputStream);
        }

        return bitmap;
    }
}
