/*
 * Compresses images and uploads them through SliceUploadUtil, one at a time or as a batch.
 * startUpload runs compressAndUpload on a worker: GIFs skip compression, other files are shrunk to
 * at most 640x640 at quality 80 into a cache directory, and uploadSlices then sends the file.
 * uploadFiles gives each path its own task and waits on a CountDownLatch. Every task counts down
 * once, whether it succeeds or fails, and then onAllUploaded receives uploadBeans. In batch mode,
 * per-file success and failure go only to the latch, while onCompressed and progress still reach
 * callBack.
 */
package com.live.honey.base.request;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.bean.UploadBean;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.ContextDirWrapper;
import com.live.honey.widget.mediapicker.StoragePermissionForPicker;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.starutil.FileUtil;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.toast.Toaster;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.Strategies;

import org.jetbrains.annotations.NotNull;

public class ZQSliceUploadUtil {
    /**
     * Shared object: getInstance reuses it and overwrites requestPath, mediaType and scene on each
     * call, so all callers share one set of settings and one callBack.
     */
    public static ZQSliceUploadUtil instance;
    public ZQUploadCallBackAdapter callBack;

    public String requestPath;
    public SliceUploadUtil.MediaType mediaType;
    public SliceUploadUtil.Scene scene;

    /**
     * Results keyed by the original path, not the compressed one; synchronized because several
     * upload tasks write to it at once. Failed paths never appear in it.
     */
    public final Map<String, UploadBean> uploadBeans = Collections.synchronizedMap(new HashMap<>());

    public ZQSliceUploadUtil(String requestPath, SliceUploadUtil.MediaType mediaType, SliceUploadUtil.Scene scene) {
        this.requestPath = requestPath;
        this.mediaType = mediaType;
        this.scene = scene;
    }

    public String remark = "";

    public static ZQSliceUploadUtil getInstance(
            String requestPath, SliceUploadUtil.MediaType mediaType, SliceUploadUtil.Scene scene) {
        if (instance == null) instance = new ZQSliceUploadUtil(requestPath, mediaType, scene);
        instance.requestPath = requestPath;
        instance.mediaType = mediaType;
        instance.scene = scene;
        return instance;
    }

    public void clearCallBack() {
        this.callBack = null;
    }

    public ZQSliceUploadUtil setCallBack(ZQUploadCallBackAdapter callback) {
        this.callBack = callback;
        return this;
    }

    public void startUpload(String filePath) {
        HJLOG.instance.debug("ZQ_Slice_Upload_Util","filePath = " + filePath);
        MoliveThreadUtils.execute(ThreadType.Low, () -> {
            upload(filePath);
        });
    }

    public void uploadFiles(List<String> fileList) {
        // The map is cleared before the batch starts so results from an earlier batch are dropped.
        uploadBeans.clear();
        MoliveThreadUtils.execute(ThreadType.Low, () -> {
            uploadList(fileList);
        });

    }

    public final void upload(String filePath) {
        compressAndUpload(filePath, null);
    }

    public final void uploadList(List<String> fileList) {
        // The count equals the number of paths; an empty list gives a count of 0, so await returns
        // at once and onAllUploaded receives an empty map.
        final CountDownLatch latch = new CountDownLatch(fileList.size());
        for (String filePath : fileList) {
            MoliveThreadUtils.execute(ThreadType.Low, new UploadTask(latch, filePath));
        }
        try {
            // Blocks this worker until every task has counted down.
            latch.await();
            if (callBack != null) {
                HJLOG.instance.debug("ZQ_Slice_Upload_Util","startUpload:upload: flieNameMap= " + uploadBeans.toString());
                callBack.onAllUploaded(uploadBeans);
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            if (callBack != null) callBack.onFail();
        }
    }

    public class UploadTask implements Runnable {
        public final CountDownLatch latch;
        public final String path;

        public UploadTask(CountDownLatch latch, String path) {
            this.latch = latch;
            this.path = path;
        }

        @Override
        public void run() {
            compressAndUpload(path, latch);
        }
    }

    public final void compressAndUpload(String path, CountDownLatch latch) {
        // 判断是否有访问该文件的存储权限
        if (!StoragePermissionForPicker.isPathWritable(AppContext.getContext(), path)) {
            Toaster.show(R.string.permission_request_denied);
            if (latch != null) latch.countDown();
            else if (callBack != null) callBack.onFail();
            return;
        }
        // Compressed output goes to the external cache directory, or to the internal files
        // directory when that path is empty.
        String cacheDir = ContextDirWrapper.INSTANCE.getExternalCacheDirPath();
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = AppContext.getContext().getFilesDir().getPath();
        }
        File file = FileUtil.createFile(path);

        if (mediaType != null && mediaType == SliceUploadUtil.MediaType.MediaType_GIF) {
            uploadSlices(path, file, latch);
            return;
        }
        Compress.Companion.with(AppContext.getContext(), file)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                        HJLOG.instance.debug("ZQ_Slice_Upload_Util","onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        HJLOG.instance.debug("ZQ_Slice_Upload_Util","onSuccess: file = " + file.getAbsolutePath());
                        if (callBack != null) callBack.onCompressed(file.getAbsolutePath());
                        // Uploads the compressed file but keys the result by the original path.
                        uploadSlices(path, file, latch);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        HJLOG.instance.debug("ZQ_Slice_Upload_Util","onError: throwable = " + throwable);
                        if (latch != null) latch.countDown();
                        else if (callBack != null) callBack.onFail();
                    }
                })
                .setQuality(80)
                .setTargetDir(cacheDir)                      // 缓存目录
                .strategy(Strategies.INSTANCE.compressor())
                .setMaxWidth(640.0F)
                .setMaxHeight(640.0F)
                .setScaleMode(1)
                .launch();
    }

    public Pair<Integer, Integer> getImageSize(String path) {
        try {
            boolean exists= new File(path).exists();
            HJLOG.instance.debug("ZQ_Slice_Upload_Util","exists " + exists);
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // outWidth and outHeight are -1 when decoding fails; null is returned only if an
            // exception is thrown.
            BitmapFactory.decodeFile(path, newOpts);
            int width = newOpts.outWidth;
            int height = newOpts.outHeight;
            return new Pair<>(width, height);
        } catch (Exception e) {
            HJLOG.instance.debug("ZQ_Slice_Upload_Util",e.toString());
            CrashlyticsHelper.instance.recordException(e);
        }
        return null;
    }

    public final void uploadSlices(String path, File file, CountDownLatch latch) {
        SliceUploadUtil.startSliceUpload(requestPath, file, mediaType, scene, new UploadCallBack() {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                HJLOG.instance.debug("ZQ_Slice_Upload_Util","startUpload:uploadBean: " + uploadBean.toString());
                uploadBeans.put(path, uploadBean);
                // With a latch the result is only collected for onAllUploaded; without one the
                // callback hears about this file at once.
                if (latch != null) latch.countDown();
                else if (callBack != null) {
                    HJLOG.instance.debug("ZQ_Slice_Upload_Util","startUpload:imgpath: " + path + ", uploadBean: " + uploadBean.toString());
                    callBack.onUploadSuccess(path, uploadBean);
                }
            }

            @Override
            public void onFail() {
                if (latch != null) latch.countDown();
                else if (callBack != null) {
                    HJLOG.instance.debug("ZQ_Slice_Upload_Util","startUpload:uploadBean: onFailed");
                    callBack.onFail();
                }
            }

            @Override
            public void onProgressUpdate(long fileLength, long now) {
                if (callBack != null) {
                    HJLOG.instance.debug("ZQ_Slice_Upload_Util","startUpload:fileLength: " + fileLength + ", progress: " + now);
                    callBack.onProgressUpdate(fileLength, now);
                }
            }
        });
    }
}
