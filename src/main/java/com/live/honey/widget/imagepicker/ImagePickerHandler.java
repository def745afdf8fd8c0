/*
 * Handles the activity results of an image pick and of the crop it triggers, forwarded from the
 * host's onActivityResult. A result under the configured requestCode takes the first picked item
 * and, when cropping is enabled and the context is still alive, starts ImageCrop with the stored
 * crop settings. The later UCrop.REQUEST_CROP result is then reported to the listener and, if
 * enabled, as an ImageCropResultEvent. Settings must be made before the pick result arrives, since
 * they are read at that moment.
 */
package com.live.honey.widget.imagepicker;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvetra.image.imagepicker.internal.entity.Item;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.CommonUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 图片选择结果处理器
 */
public class ImagePickerHandler {

    /**
     * Weak so a destroyed screen is not kept alive; once it is cleared the crop step is skipped.
     */
    public WeakReference<Context> contextRef;
    public OnImageCropResultListener listener;
    /**
     * Starts at 0 unless set through setRequestCode or useDefaultRequestCode. It must differ from
     * UCrop.REQUEST_CROP, because the pick branch of onActivityResult is tested first and would
     * swallow crop results.
     */
    public int requestCode;
    public boolean cropEnabled, notifyOnResult;
    /*
     * 裁剪框内边距
     */
    public float cropFramePadding = 40f;
    /*
     * 裁剪框宽高比
     */
    public float targetAspectRatio;
    /*
     * 裁剪框宽高比, 居中
     */
    public float targetCropAspectRatio;
    /*
     * 剪裁圆形图
     */
    public boolean circleDimmedLayer;

    public ImagePickerHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static ImagePickerHandler create(Context context) {
        return new ImagePickerHandler(context);
    }

    public ImagePickerHandler setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public ImagePickerHandler setCropFramePadding(float cropFramePadding) {
        this.cropFramePadding = cropFramePadding;
        return this;
    }

    /**
     * Sets the fixed default of 24; nothing else in this class depends on that value.
     */
    public ImagePickerHandler useDefaultRequestCode() {
        this.requestCode = 24;
        return this;
    }

    public ImagePickerHandler setOnImageCropResultListener(OnImageCropResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the first picked item is used; with cropping disabled or the context gone, a pick
        // produces no callback and no event.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    ArrayList<Item> items = extras.getParcelableArrayList("extra_result_item");
                    if (!CommonUtil.isNullOrEmpty(items)) {
                        Item item = items.get(0);
                        if (cropEnabled && contextRef != null && contextRef.get() != null) {
                            Uri imageUri;
                            // An empty item.getPath() falls back to item.getContentUri() as the source;
                            // otherwise item.getPath() is wrapped as a file Uri.
                            if (TextUtils.isEmpty(item.getPath())) {
                                imageUri = item.getContentUri();
                            } else {
                                imageUri = Uri.fromFile(new File(item.getPath()));
                            }
                            // The crop frame ratio is fixed at 12 and the grid hidden; padding,
                            // aspect ratios and circle mode come from this handler's fields.
                            ImageCrop.create(contextRef.get())
                                    .setSourceUri(imageUri)
                                    .setMimeType(item.mimeType)
                                    .setCropFrameRatio(12f)
                                    .setCropFramePadding(cropFramePadding)
                                    .setTargetAspectRatio(targetAspectRatio)
                                    .setTargetCropAspectRatio(targetCropAspectRatio)
                                    .setCircleDimmedLayer(circleDimmedLayer)
                                    .setShowCropGrid(false)
                                    .start();
                        }
                    }
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Cancelled crop results match neither inner branch and are ignored.
            if (resultCode == RESULT_OK) {
                // Success is reported only when both the output Uri and the MIME type are present.
                // The listener receives this handler's requestCode, not UCrop.REQUEST_CROP, so
                // callers see the code they configured.
                Uri output = ImageCrop.getCropOutput(data);
                if (output != null) {
                    String mimeType = ImageCrop.getCropMimeType(data);
                    if (mimeType != null) {
                        if (notifyOnResult) {
                            NotifyDispatcher.dispatchEvent(new ImageCropResultEvent(output, mimeType));
                        }
                        if (this.listener != null) {
                            this.listener.onSucceed(this.requestCode, output, mimeType);
                        }
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // The error is recorded with Crashlytics before the listener is given its message.
                Throwable error = ImageCrop.getCropError(data);
                CrashlyticsHelper.INSTANCE.recordException(error);
                if (this.listener != null) {
                    this.listener.onError(error.getMessage());
                }
            }
        }
    }

    public ImagePickerHandler setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    public ImagePickerHandler setNotifyOnResult(boolean notifyOnResult) {
        this.notifyOnResult = notifyOnResult;
        return this;
    }

    public ImagePickerHandler setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    //固定宽高比
    public ImagePickerHandler setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        return this;
    }

    //固定宽高比并居中
    public ImagePickerHandler setTargetCropAspectRatio(float targetCropAspectRatio) {
        this.targetCropAspectRatio = targetCropAspectRatio;
        return this;
    }

    /**
     * onSucceed gets the cropped file's Uri in the cache crop folder and its MIME type; onError
     * gets the uCrop error message.
     */
    public interface OnImageCropResultListener {

        void onSucceed(int requestCode, Uri output, String mimeType);

        void onError(String error);

    }

}
