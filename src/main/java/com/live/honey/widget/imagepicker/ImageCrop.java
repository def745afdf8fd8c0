/*
 * Configures and launches a uCrop crop screen for one image through chained setters that fill
 * public fields. buildIntent reads those fields, creates a timestamped destination file in the
 * cache's crop folder and asks buildOptions for the uCrop options, and start launches the
 * resulting Intent under UCrop.REQUEST_CROP. The static getters then read the error, output Uri
 * and MIME type back from the result Intent. Every setter must run before buildIntent or start,
 * since the fields are read only there.
 */
package com.live.honey.widget.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelin.hiui.HJLOG;
import com.talvetra.image.imagepicker.MimeType;
import com.live.honey.R;
import com.live.honey.util.UIUtil;
import com.blankj.utilcode.util.FileUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ImageCrop {

    /**
     * Used for the cache folder and to build the Intent; start casts it to AppCompatActivity, so
     * it must be one whenever start is called.
     */
    public Context context;
    /**
     * Passed straight to withAspectRatio in buildIntent; both stay 0 unless set.
     */
    public int aspectRatioX, aspectRatioY;
    public String mimeType;
    /**
     * destinationUri is overwritten on each buildIntent call, so it always points at the file of
     * the last Intent built.
     */
    public Uri sourceUri, destinationUri;
    public boolean circleDimmedLayer;
    public boolean showCropGrid;
    public float cropFrameRatio;
    public float cropFramePadding;
    public float targetAspectRatio;
    public float targetCropAspectRatio;

    public ImageCrop(Context context) {
        this.context = context;
    }

    public static ImageCrop create(Context context) {
        return new ImageCrop(context);
    }

    /**
     * Takes the circle flag as a parameter instead of reading circleDimmedLayer; buildIntent
     * passes that field in. Every crop is capped at 1024 for the working bitmap and 1024 x 1024
     * for the result, and is encoded as JPEG at quality 80, whatever the MIME type.
     */
    public final UCrop.Options buildOptions(boolean circleCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(circleCrop);
        options.setShowCropGrid(showCropGrid);
        options.setCropFrameRatio(cropFrameRatio);
        options.setCropFramePadding(cropFramePadding);
        options.setTargetAspectRatio(targetAspectRatio);
        options.setTargetCropAspectRatio(targetCropAspectRatio);
        /*
         * 高度优化BitmapSize
         */
        options.setMaxBitmapSize(1024);
        options.setCompressionQuality(80);

        // For GIFs all gestures are turned off and a titled toolbar is shown, so the screen acts
        // as a preview rather than an editable crop.
        if (MimeType.isGif(mimeType)) {
            /*
             * 禁用所有手势
             */
            options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.NONE);
            /*
             * 设置工具栏
             */
            options.setToolbarVisible(true);
            options.setToolbarColor(UIUtil.getColor(R.color.ucrop_color_crop_background));
            options.setToolbarWidgetColor(UIUtil.getColor(R.color.white));
            options.setToolbarTitle(UIUtil.getString(R.string.text_gif_preview_title));
        }

        options.withMaxResultSize(1024, 1024);
        options.setMimeType(mimeType);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return options;
    }

    public static Throwable getCropError(Intent result) {
        return UCrop.getError(result);
    }

    public static Uri getCropOutput(Intent result) {
        return UCrop.getOutput(result);
    }

    public static String getCropMimeType(Intent result) {
        return UCrop.getMimeType(result);
    }

    /**
     * Formats the current local time as 14 digits down to the second, so two calls within the same
     * second return the same string.
     */
    public static String generateTimestamp() {
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        return timeFormat.format(curDate);
    }

    @NotNull
    public final File getCropCacheDir() {
        // Creates the crop subfolder of the app cache on first use and reuses it on later calls.
        File cropCacheDir = new File(context.getCacheDir(), "crop");
        FileUtils.createOrExistsDir(cropCacheDir);
        return cropCacheDir;
    }

    @NotNull
    public final String generateFileName(String mimeType) {
        String timeStamp = ImageCrop.generateTimestamp();
        String extName = MimeType.isGif(mimeType) ? ".gif" : ".jpg";
        return "crop_image_" + timeStamp + extName;
    }

    public ImageCrop setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        return this;
    }

    public ImageCrop setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public ImageCrop setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public ImageCrop setCropFramePadding(float cropFramePadding) {
        this.cropFramePadding = cropFramePadding;
        return this;
    }

    public ImageCrop setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public ImageCrop setCropFrameRatio(float cropFrameRatio) {
        this.cropFrameRatio = cropFrameRatio;
        return this;
    }

    public ImageCrop setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public ImageCrop setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
        return this;
    }

    public ImageCrop setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        return this;
    }

    public ImageCrop setTargetCropAspectRatio(float targetCropAspectRatio) {
        this.targetCropAspectRatio = targetCropAspectRatio;
        return this;
    }

    @NotNull
    public Intent buildIntent() {
        // Each call picks a fresh destination file and stores its Uri in destinationUri before
        // building the Intent, then logs source, type and destination.
        File cacheDir = getCropCacheDir();
        File distFile = new File(cacheDir, generateFileName(mimeType));
        destinationUri = Uri.fromFile(distFile);
        HJLOG.INSTANCE.e("ImageCrop", "sourceUri = " + sourceUri
                + ", mimeType = " + mimeType
                + ", destinationUri = " + destinationUri);

        return UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .withOptions(buildOptions(circleDimmedLayer))
                .getIntent(context);
    }

    /**
     * The result comes back to the activity's onActivityResult under UCrop.REQUEST_CROP, where
     * ImagePickerHandler reads it through the static getters.
     */
    public ImageCrop start() {
        Intent intent = buildIntent();
        ((AppCompatActivity) context).startActivityForResult(intent, UCrop.REQUEST_CROP);
        return this;
    }

}
