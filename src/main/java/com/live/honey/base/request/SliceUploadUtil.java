/*
 * Uploads one file to a server path in blocks of 5,242,880 bytes on a background thread.
 * startSliceUpload tags the upload with a random UUID and builds a handler that turns each block
 * and its byte offset into a multipart UploadFileRequest. uploadInBlocks reads the file in
 * 2,048-byte chunks, sends a block whenever the buffer fills and sends any remainder at the end,
 * trying each block up to three times. Progress, success and failure reach the caller's
 * UploadCallBack, and request, success and failure counts go to MetricReport.
 */
package com.live.honey.base.request;

import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.live.honey.bean.UploadBean;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.perf.MetricReport;
import com.welvavik.core.api.base.RequestResponse;
import com.welvavik.core.api.http.FormFile;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import live.mobile.android.track.TrackAction;

public class SliceUploadUtil {

    /**
     * Media kinds whose string value is sent as the mediaType form field; MediaType_GIF also
     * selects the block's content type in startSliceUpload.
     */
    public enum MediaType {

        MediaType_JPG("image"),
        MediaType_AMR("audio"),
        MediaType_MP4("video"),
        MediaType_GIF("image/gif");

        private String mType;

        MediaType(String type) {
            mType = type;
        }

        public static MediaType[] getAll() {
            return new MediaType[]{
                    MediaType_JPG, MediaType_AMR, MediaType_MP4,MediaType_GIF
            };
        }

        public static String getType(MediaType type) {
            return type.mType;
        }
    }

    public enum Scene {

        /** 个人头像 */
        SCENE_PERSONAL_AVATAR("avatarScene"),
        /** 家族封面 */
        SCENE_FAMILY_COVER("roomCoverScene"),
        /** 个人背景 */
        SCENE_PROFILE_BACKGROUND("profileBackground"),
        /** 房间背景 */
        SCENE_ROOM_BACKGROUND("roomBackground"),
        /** Feed流 */
        SCENE_FEED("feed"),
        /** 公开 */
        SCENE_PUBLIC("public"),
        /** 私信 */
        SCENE_UCHAT("uchat"),
        /** 群聊 */
        SCENE_GCHAT("gchat"),
        /** H5页面 */
        SCENE_WEB("web"),

        SCENE_IDENTIFY("voiceIdentifyScene");

        private String mScene;

        Scene(String scene) {
            mScene = scene;
        }

        public static Scene[] getAll() {
            return new Scene[]{
                    SCENE_PERSONAL_AVATAR, SCENE_FAMILY_COVER, SCENE_PROFILE_BACKGROUND,
                    SCENE_ROOM_BACKGROUND, SCENE_FEED, SCENE_PUBLIC,
                    SCENE_UCHAT, SCENE_GCHAT, SCENE_WEB,SCENE_IDENTIFY
            };
        }

        public static String getScene(Scene scene) {
            return scene.mScene;
        }
    }

    /**
     * reqPath 上传地址
     * file 上传的文件
     * mediaType 文件类型
     * scene 场景
     * back 回调接口
     */
    public static void startSliceUpload(
            String reqPath, File file, MediaType mediaType, Scene scene, UploadCallBack back) {
        // One key per call, sent as the uuid field of every block so all blocks of this file share
        // it.
        String uuid = UUID.randomUUID().toString();
        // Sends one block: fileBytes holds the block, offset is where it starts in the file and
        // fileLength is the whole file's size; the synchronous response lets uploadInBlocks decide
        // whether to retry.
        DoUploadHandler doUploadHandler = (fileBytes, requestKey, offset, fileLength) -> {
            byte[] data = fileBytes.toByteArray();
            byte[] upBytes = new byte[data.length];
            System.arraycopy(data, 0, upBytes, 0, upBytes.length);
            // 每块 5MB
            int index = (int) (offset / 5242880L);

            // The index comes from the offset divided by 5,242,880, so offset 10,485,760 gives
            // index 2.
            Map<String, String> params = new HashMap<>();
            params.put("uuid", requestKey);
            params.put("index", String.valueOf(index));
            params.put("offset", String.valueOf(offset));
            // length is the whole file's size, not this block's size.
            params.put("length", String.valueOf(fileLength));
            params.put("scene", Scene.getScene(scene));
            params.put("mediaType", MediaType.getType(mediaType));

            // Only GIF media with GIF enabled in SelectionSpec is sent as image/gif; every other
            // case, audio and video included, goes out as image/jpeg.
            String contentType;
            if (mediaType == MediaType.MediaType_GIF) {
                if (SelectionSpec.getInstance().isGifEnabled()) {
                    contentType = "image/gif";
                } else {
                    contentType = "image/jpeg";
                }
            } else {
                contentType = "image/jpeg";
            }

            HJLOG.instance.debug("SliceUploadUtil","requestPath = " + reqPath + "scene = " + scene
                    + ", mediaType = " + MediaType.getType(mediaType) + ", contentType = " + contentType);

            FormFile formFile = new FormFile(file.getName(), upBytes, "file_block", contentType);
            return new UploadFileRequest(reqPath, params, formFile).doRequestSync();
        };

        // The work is queued through MoliveThreadUtils at ThreadType.Low, so the caller returns at
        // once and the callbacks run on that worker.
        MoliveThreadUtils.execute(ThreadType.Low, () -> {
            try {
                MetricReport.instance.reportRawSlice(TrackAction.REQUEST,MediaType.getType(mediaType),Scene.getScene(scene));
                // Always starts at offset 0 with the 5,242,880-byte block size; the wrapper
                // reports SUCCESS or FAIL to MetricReport before forwarding to back, which may be
                // null.
                uploadInBlocks(file, 0, uuid, doUploadHandler, 5242880,
                        new UploadCallBack() {
                            @Override
                            public void onSuccess(UploadBean uploadBean) {
                                MetricReport.instance.reportRawSlice(TrackAction.SUCCESS,MediaType.getType(mediaType),Scene.getScene(scene));
                                if (back != null) back.onSuccess(uploadBean);
                            }

                            @Override
                            public void onFail() {
                                MetricReport.instance.reportRawSlice(TrackAction.FAIL,MediaType.getType(mediaType),Scene.getScene(scene));
                                if (back != null) back.onFail();
                            }

                            @Override
                            public void onProgressUpdate(long total, long now) {
                                if (back != null) back.onProgressUpdate(total, now);
                            }
                        });
            } catch (Exception e) {
                // An IOException from reading the file, or any other exception, ends as onFail
                // plus a Crashlytics record.
                if (back != null) back.onFail();
                CrashlyticsHelper.instance.recordException(e);
            }
        });
    }

    /**
     * Example with 12,000,000 bytes and blockSize 5,242,880: blocks go at offsets 0 and 5,242,880,
     * then the remaining 1,514,240 bytes go at offset 10,485,760. IOException from opening or
     * reading the file propagates, and both streams are closed in finally.
     */
    public static final void uploadInBlocks(File file, long allOfsset, String requestKey,
                                       DoUploadHandler doUploadHandler, int blockSize,
                                       UploadCallBack callBack) throws IOException {
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        try {
            long fileLength = file.length();
            HJLOG.instance.debug("SLICE_UPLOAD_PREPARE","prepare:total" + fileLength + ", offset:" + allOfsset + "   BLOCK SIZE " + blockSize);

            in = new BufferedInputStream(new FileInputStream(file));
            // 将字节流定位到已上传的长度字节位置
            if (allOfsset > 0 && allOfsset <= fileLength) {
                // Resuming needs an offset inside the file; an offset that is non-positive or past
                // the end, or a skip that moves fewer bytes than asked, sets the offset back to 0.
                long curr = in.skip(allOfsset);
                if (curr < 0 || curr != allOfsset) {
                    in.skip(0);
                    allOfsset = 0;
                }
            } else {
                allOfsset = 0;
            }

            HJLOG.instance.warn("SLICE_UPLOAD_START","startPosition：" + allOfsset);
            if (callBack != null) callBack.onProgressUpdate(fileLength, allOfsset);

            // An empty file never enters the read loop. No block is sent; after progress (0, 0)
            // it is reported through onFail.
            if (fileLength == 0) {
                if (callBack != null) callBack.onFail();
                return;
            }
            bos = new ByteArrayOutputStream(blockSize);
            int len;
            int postSize = 0;
            byte[] buffer = new byte[2048];
            int reTryTotalNum = 3;
            // 按块读取，直到上传完成
            while ((len = in.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
                postSize = bos.size(); // 得到bos的长度
                // A block goes out once the buffer holds at least blockSize bytes; since reads
                // return up to 2,048 bytes, a block can run a little past blockSize.
                if (postSize >= blockSize) {
                    // 调用上传方法
                    int tryNum = reTryTotalNum;
                    while (tryNum > 0) {
                        // Every attempt gets the same buffer, key and offset, so a retry resends
                        // identical bytes.
                        RequestResponse<UploadBean> dataResult = doUploadHandler.uploadBytes(bos, requestKey, allOfsset, fileLength);
                        if (dataResult.isSuccess()) {
                            UploadBean uploadBean = dataResult.getData();
                            // onSuccess fires only when the returned UploadBean has a non-empty
                            // filename; a successful block without one just moves on to the next
                            // block.
                            if (!TextUtils.isEmpty(uploadBean.getFilename()) && callBack != null) {
                                callBack.onSuccess(uploadBean);
                                HJLOG.instance.debug("Slice_Upload_Util","onSuccess:uploadBean: " + uploadBean.toString());
                            }
                            tryNum = 0;
                        } else {
                            // On the third failed attempt the caller gets onFail and reading
                            // stops.
                            if (--tryNum == 0) {
                                if (callBack != null) {
                                    callBack.onFail();
                                    HJLOG.instance.debug("Slice_Upload_Util","onFail:uploadBean: null");
                                }
                                return;
                            }
                        }
                    }

                    // 整个文件一次上传完成时结束
                    if (allOfsset == 0 && postSize >= fileLength) {
                        HJLOG.instance.debug("SLICE_UPLOAD_SIZE","uploadsize：" + postSize);
                        break;
                    }
                    // Advances by the bytes just sent, e.g. 0 to 5,242,880, then replaces the
                    // buffer so the next block starts empty.
                    allOfsset = allOfsset + postSize;
                    if (callBack != null) callBack.onProgressUpdate(fileLength, allOfsset);
                    // bos不能重复用，置空
                    bos.close();
                    bos = new ByteArrayOutputStream(blockSize);
                }
            }
            // 剩下的
            if (postSize < blockSize && postSize > 0) {
                // postSize is the buffer size after the last read, so this runs only when 1 to
                // blockSize-1 bytes are still unsent; a file smaller than blockSize is sent whole
                // here at offset 0.
                int tryNum = reTryTotalNum;
                while (tryNum > 0) {
                    RequestResponse<UploadBean> dataResult = doUploadHandler.uploadBytes(bos, requestKey, allOfsset, fileLength);
                    if (dataResult.isSuccess()) {
                        UploadBean uploadBean = dataResult.getData();
                        if (!TextUtils.isEmpty(uploadBean.getFilename()) && callBack != null) {
                            HJLOG.instance.debug("Slice_Upload_Util","剩余数据：onSuccess:uploadBean: " + uploadBean.toString());
                            callBack.onSuccess(uploadBean);
                        }
                        tryNum = 0;
                    } else {
                        if (--tryNum == 0) {
                            if (callBack != null) {
                                callBack.onFail();
                                HJLOG.instance.debug("Slice_Upload_Util","剩余数据：onFail:uploadBean: null");
                            }
                        }
                    }
                }
                allOfsset = allOfsset + postSize;
                if (callBack != null) callBack.onProgressUpdate(fileLength, allOfsset);
            }
        } finally {
            if (bos != null) bos.close();
            if (in != null) in.close();
        }
    }
}
