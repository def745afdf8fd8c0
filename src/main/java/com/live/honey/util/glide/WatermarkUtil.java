/*
 * Stamps a watermark bitmap onto an image file and saves the result as a JPEG in
 * ImageUtils.CACHE_DIR. createWatermarkBitmap does the work on a High thread from
 * MoliveThreadUtils. It decodes the file and scales the watermark with scaleBitmap, sized from the
 * image width. It then draws the watermark near the bottom-right corner of a mutable copy via
 * addImageWatermark, writes the file and hands it to the listener. If scaling fails, the image is
 * saved without a watermark.
 */
package com.live.honey.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.live.honey.util.ImageUtils;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WatermarkUtil {
    private static WatermarkUtil sWatermarkUtil;

    /**
     * Lazily creates one shared instance on the first call; the class holds no other state.
     */
    public static WatermarkUtil getInstance() {
        if (sWatermarkUtil == null)
            sWatermarkUtil = new WatermarkUtil();
        return sWatermarkUtil;
    }

    /**
     * 给图片添加水印图片
     *
     * @param src  源图片
     * @param watermark = 需要插入的水印图片
     * @param x         起始X坐标
     * @param y         起始Y坐标
     * @return 带水印图片
     */
    private Bitmap addImageWatermark(Bitmap src, Bitmap watermark, float x, float y) {
        // An unusable source yields a new 100x100 fully transparent bitmap instead of null, so the
        // caller always gets a bitmap back.
        if (src == null || src.isRecycled() || src.getConfig() == null) {
            Bitmap empty = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            empty.eraseColor(Color.TRANSPARENT);
            return empty;
        }
        // Draws into a mutable copy because a Canvas needs a mutable bitmap; the source itself is
        // not modified here.
        Bitmap watermarked = src.copy(src.getConfig(), true);
        Canvas canvas = new Canvas(watermarked);
        //在指定位置画入水印图片
        canvas.drawBitmap(watermark, x, y, null);
        return watermarked;
    }

    /**
     * 缩放图片大小
     *
     * @param bitmap 原始图片
     * @param height 缩放到的高度值
     * @param width  缩放到的宽度值
     * @return 缩放后的图片，失败时返回null
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float height, float width) {

        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        try {

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Each scale factor is target size over current size, e.g. a 500x200 watermark scaled
            // to 280x64.4 gives 0.56 and 0.322.
            float scaleWidth = ((width / w));
            float scaleHeight = ((height / h));
            matrix.postScale(scaleWidth, scaleHeight);

            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 给原图添加水印并保存为jpg文件
     * @param orgFile 原图文件
     * @param watermarkBitmap 水印图片
     * @param listener 保存成功回调
     */
    public void createWatermarkBitmap(File orgFile, Bitmap watermarkBitmap, WatermarkListener listener) {
        MoliveThreadUtils.execute(ThreadType.High, new Runnable() {
            @Override
            public void run() {
                Bitmap orgBitmap = null;
                try (FileInputStream fileInputStream = new FileInputStream(orgFile)) {
                    orgBitmap = BitmapFactory.decodeStream(fileInputStream);
                    // An undecodable file ends the task: no file is written and the listener is
                    // not called.
                    if (orgBitmap == null) {
                        return;
                    }
                    int orgW = orgBitmap.getWidth();//得到图片的宽，高
                    int orgH = orgBitmap.getHeight();
                    // All sizes derive from the image width, e.g. orgW 1000 gives padding 30 and a
                    // watermark 280 wide and 64.4 high, placed at (690, orgH - 94.4), the
                    // bottom-right corner inset by the padding.
                    float padding = (float) 0.03 * orgW;
                    float waterMarkW = (float) 0.28 * orgW;
                    float waterMarkH = (float) 0.23 * waterMarkW;
                    Bitmap waterMarkBitmap = scaleBitmap(watermarkBitmap, waterMarkH, waterMarkW);
                    //水印缩放失败时直接保存原图
                    if (waterMarkBitmap != null) {
                        Bitmap markedBitmap = addImageWatermark(orgBitmap, waterMarkBitmap, orgW - waterMarkW - padding, orgH - waterMarkH - padding);
                        // Both inputs are recycled once drawn, and orgBitmap is repointed at the
                        // result so the finally block frees the marked bitmap as well.
                        orgBitmap.recycle();
                        waterMarkBitmap.recycle();
                        orgBitmap = markedBitmap;
                    }
                    // The file is named after the current time in milliseconds; missing parent
                    // directories are created before writing.
                    File cacheFile = new File(ImageUtils.CACHE_DIR, System.currentTimeMillis() + ".jpg");
                    File parentFile = cacheFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cacheFile))) {
                        orgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                    if (listener != null) {
                        listener.onSuccess(cacheFile);
                    }
                } catch (IOException e) {
                    // I/O failures are only logged; the listener has no failure callback.
                    e.printStackTrace();
                } finally {
                    if (orgBitmap != null && !orgBitmap.isRecycled()) {
                        orgBitmap.recycle();
                    }
                }
            }
        });
    }
}
