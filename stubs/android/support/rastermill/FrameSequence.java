// Stand-in for AOSP's rastermill frame sequence (android.support.rastermill.FrameSequence), which is not on any
// registry: holds an encoded GIF/WebP (or any image the platform decodes) and its size, read by BitmapFactory.
package android.support.rastermill;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FrameSequence {

    final byte[] data;
    private final int width;
    private final int height;

    private FrameSequence(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /**
     * Null when the stream can't be read or isn't an image.
     */
    public static FrameSequence decodeStream(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            return new FrameSequence(data, bounds.outWidth, bounds.outHeight);
        } catch (IOException e) {
            return null;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
