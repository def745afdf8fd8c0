/*
 * Shrinks bitmaps toward a size limit and reads image dimensions. compressBitmap re-encodes as
 * JPEG at falling quality, with getCompressStep choosing each drop from the current encoded size,
 * then decodes the final bytes into a new bitmap. getImageSize reads only the file header and EXIF
 * orientation, so no pixels are loaded.
 */
package com.live.honey.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import com.welvavik.core.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageUtils {

    /**
     * Resolved once when the class loads, so AppContext must already hold a context by then.
     */
    public static final String CACHE_DIR =
            new File(AppContext.getContext().getExternalCacheDir(), "image").getAbsolutePath();

    /**
     * 压缩图片到指定大小KB. (循环质量压缩)
     */
    public static Bitmap compressBitmap(Bitmap bitmap,
                                        int maxSize, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // 循环判断压缩后图片是否大于指定大小, 大于则继续压缩
        while (baos.toByteArray().length > maxSize * 1024) {
            // Trace with sizes staying over the limit: 1200 KB gives step 60 and quality 40, 600
            // KB gives 20 and quality 20, 300 KB gives 10 and 10, then 0, then below zero clamps
            // to 1 and the loop ends.
            int step = getCompressStep(baos.toByteArray().length / 1024);
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩quality%, 把压缩后的数据存放到baos中
            quality -= step;
            // A drop landing exactly on 0 is encoded at 0; the next round clamps to 1, which ends
            // the loop even if the data is still over maxSize.
            if (quality < 0) {
                quality = 1;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality == 1) {
                break;
            }
        }

        // The input is recycled only after its last compress call, because the result comes from
        // the encoded bytes.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // Decoded from JPEG data, so the returned bitmap has no alpha.
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
    }

    /**
     * 读取图片获取到图片的宽高
     */
    public static int[] getImageSize(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;

        ExifInterface exifInterface;
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            exifInterface = new ExifInterface(filePath);
            orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A 90 or 270 degree tag swaps the sides, e.g. a 4000x3000 file tagged 90 reports
        // 3000x4000.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            width = opts.outHeight;
            height = opts.outWidth;
        }

        int[] size = new int[]{width, height};
        // Zero in either side returns a 200dp square instead.
        if (width == 0 || height == 0) {
            size[0] = size[1] = UIUtil.dpToPx(200);
        }

        return size;
    }

    /**
     * Size is in KB; larger images drop quality faster, e.g. 800 returns 40 and exactly 500
     * returns 10.
     */
    public static int getCompressStep(int size) {
        if (size > 1000) {
            return 60;
        } else if (size > 750) {
            return 40;
        } else if (size > 500) {
            return 20;
        } else {
            return 10;
        }
    }
}
