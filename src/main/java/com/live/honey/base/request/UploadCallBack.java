/*
 * Receives progress, then success or failure, from a block upload.
 */
package com.live.honey.base.request;

import com.live.honey.bean.UploadBean;

public interface UploadCallBack {
    void onSuccess(UploadBean uploadBean);

    void onFail();

    void onProgressUpdate(long total, long now);
}
