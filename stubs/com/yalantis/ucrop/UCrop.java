// Stand-in for the app's fork of Yalantis uCrop (com.yalantis.ucrop.UCrop), which no registry serves: builds the
// intent of the crop screen (UCropActivity) from the source and destination Uris, the aspect ratio and the options,
// and reads the crop result back from the result intent.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_OUTPUT_MIME_TYPE = "com.yalantis.ucrop.OutputMimeType";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * x:y of the crop frame; 0:0 leaves the frame to the options or the image.
     */
    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.optionBundle);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(cropOptionsBundle);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static String getMimeType(Intent intent) {
        return intent.getStringExtra(EXTRA_OUTPUT_MIME_TYPE);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * What the crop screen shows and writes.
     */
    public static class Options {

        static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String EXTRA_MAX_BITMAP_SIZE = "com.yalantis.ucrop.MaxBitmapSize";
        static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
        static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
        static final String EXTRA_ALLOWED_GESTURES = "com.yalantis.ucrop.AllowedGestures";
        static final String EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";
        static final String EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
        static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
        static final String EXTRA_TOOLBAR_VISIBLE = "com.yalantis.ucrop.ToolbarVisible";
        static final String EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor";
        static final String EXTRA_UCROP_TITLE_TEXT_TOOLBAR = "com.yalantis.ucrop.UcropToolbarTitleText";
        static final String EXTRA_CROP_FRAME_PADDING = "com.yalantis.ucrop.CropFramePadding";
        static final String EXTRA_TARGET_ASPECT_RATIO = "com.yalantis.ucrop.TargetAspectRatio";
        static final String EXTRA_MIME_TYPE = "com.yalantis.ucrop.MimeType";

        final Bundle optionBundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCompressionQuality(int compressQuality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, compressQuality);
        }

        /**
         * Gestures of the crop screen per tab (scaling, rotation, aspect ratio); UCropActivity.NONE in the first turns
         * moving and zooming off.
         */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setMaxBitmapSize(int maxBitmapSize) {
            optionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, maxBitmapSize);
        }

        public void withMaxResultSize(int width, int height) {
            optionBundle.putInt(EXTRA_MAX_SIZE_X, width);
            optionBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, isCircle);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setToolbarVisible(boolean visible) {
            optionBundle.putBoolean(EXTRA_TOOLBAR_VISIBLE, visible);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, text);
        }

        /**
         * Taken for the fork's frame sizing; the stand-in sizes the frame from the padding and the aspect ratio.
         */
        public void setCropFrameRatio(float ratio) {
        }

        /**
         * Space in dp between the screen edges and the crop frame.
         */
        public void setCropFramePadding(float padding) {
            optionBundle.putFloat(EXTRA_CROP_FRAME_PADDING, padding);
        }

        /**
         * Width/height of the crop frame; used when positive.
         */
        public void setTargetAspectRatio(float ratio) {
            optionBundle.putFloat(EXTRA_TARGET_ASPECT_RATIO, ratio);
        }

        /**
         * Taken for the fork's centred inner frame, which the stand-in screen doesn't draw.
         */
        public void setTargetCropAspectRatio(float ratio) {
        }

        /**
         * Type of the picked image; a GIF is handed back whole, so it keeps its animation.
         */
        public void setMimeType(String mimeType) {
            optionBundle.putString(EXTRA_MIME_TYPE, mimeType);
        }
    }
}
