/*
 * Uploads a picked image from a content Uri with the slice uploader and reports the resulting URL
 * to a callback. On success it reads the image size on a background thread, builds JSON from it,
 * posts back to the main thread and calls onSucceed. Upload failure or empty JSON leads to a toast
 * and onFailed. The filePath field set by upload is read later by the size step, and release
 * clears both the uploader callback and the result callback.
 */
package com.live.honey.module.me.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils;
import com.live.honey.R;
import com.live.honey.base.request.SliceUploadUtil;
import com.live.honey.base.request.ZQSliceUploadUtil;
import com.live.honey.base.request.ZQUploadCallBackAdapter;
import com.live.honey.bean.ImageFile;
import com.live.honey.bean.UploadBean;
import com.live.honey.util.JSONTool;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * 上传封面的逻辑处理
 *
 */
public class UpdateFamilyCoverHelper {

    public static final String TAG = "UpdateFamilyCoverHelper";
    /**
     * Held weakly so a pending upload does not keep the screen alive; resolveContext then yields
     * null.
     */
    public WeakReference<Context> contextRef;
    /**
     * Shared between upload and buildImageInfoJson; a second upload overwrites it before the first
     * one's size is read.
     */
    public String filePath;
    public OnUploadResultCallBack<String> callback;
    public ZQSliceUploadUtil uploadUtil;

    public UpdateFamilyCoverHelper(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public final Context resolveContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    @NotNull
    public final String buildImageInfoJson(UploadBean uploadBean) {
        // Returns null when there is no bean or filename, which handleResult treats as failure.
        if (uploadBean == null || TextUtils.isEmpty(uploadBean.getFilename())) {
            return null;
        }
        // 存放图片类型内容信息
        ImageFile info = new ImageFile(uploadBean.getFilename());
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only bounds are decoded, so no pixels are allocated and the size is read from the
        // options, not from a returned bitmap.
        options.inJustDecodeBounds = true;
        File file = new File(filePath);
        boolean isFileExist = file.exists();
        // The existence check is only logged; decoding runs either way.
        HJLOG.INSTANCE.e(TAG, "isFileExist " + isFileExist);
        BitmapFactory.decodeFile(filePath, options);
        final int height = options.outHeight;
        int w = options.outWidth;
        info.setWidth(w);
        info.setHeight(height);
        return JSONTool.toJson(info);
    }

    public void release() {
        if (uploadUtil != null) {
            // Clearing the uploader's callback stops a late result from reaching a released
            // helper.
            uploadUtil.clearCallBack();
            uploadUtil = null;
        }
        setCallback(null);
    }

    public void setCallback(OnUploadResultCallBack<String> callback) {
        this.callback = callback;
    }

    public void upload(Uri uri, SliceUploadUtil.Scene scene) {
        filePath = ContentUriUtils.getPath(resolveContext(), uri);
        HJLOG.INSTANCE.e(TAG, "upload file path :" + filePath);
        // The endpoint and the JPG media type are fixed here whatever format the picked file has.
        uploadUtil = ZQSliceUploadUtil.getInstance("/rawapi/media/upload", SliceUploadUtil.MediaType.MediaType_JPG, scene);
        uploadUtil.setCallBack(new ZQUploadCallBackAdapter() {
            @Override
            public void onFail() {
                super.onFail();
                // If the screen is gone, the failure is dropped and neither the callback nor the
                // toast runs.
                if (!ActivityUtils.isActivityAlive(resolveContext())) {
                    return;
                }
                if (callback != null) {
                    callback.onFailed();
                }
                Toaster.show(R.string.tips_msg_save_failed);
            }

            @Override
            public void onUploadSuccess(String url, UploadBean bean) {
                super.onUploadSuccess(url, bean);
                // Size decoding does file I/O, so it runs on a Normal pool thread instead of the
                // callback thread.
                MoliveThreadUtils.execute(ThreadType.Normal, () -> {
                    prepareAndNotify(bean);
                });
            }

            /**
             * 在子线程中，完成任务
             * @param bean
             */
            public final void prepareAndNotify(UploadBean bean) {
                String jsonInfo = buildImageInfoJson(bean);
                HJLOG.INSTANCE.e(TAG, "update background : " + jsonInfo);
                // Results are posted back to the main thread before the callback and toast run.
                MainThreadExecutor.post(()->{
                    handleResult(jsonInfo, bean);
                });
            }

            /**
             * 主线程中，完成回调
             * @param jsonInfo
             * @param bean
             */
            public final void handleResult(String jsonInfo, UploadBean bean) {
                // Gives the same toast and onFailed as an upload failure, but without the alive
                // check.
                if (TextUtils.isEmpty(jsonInfo)) {
                    Toaster.show(R.string.tips_msg_save_failed);
                    if (callback != null) {
                        callback.onFailed();
                    }
                    return;
                }
                if (callback != null) {
                    // Passes the bean's URL, not the url argument of onUploadSuccess.
                    callback.onSucceed(bean.getUrl());
                }
            }
        });
        // Starts only after the callback is set, so no result can arrive before it.
        uploadUtil.startUpload(filePath);
    }

}
