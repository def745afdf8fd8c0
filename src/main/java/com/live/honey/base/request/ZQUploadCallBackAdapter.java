/*
 * Gives every upload event an empty default, so callers override only the ones they need;
 * onAllUploaded gets the original path to UploadBean map after a batch.
 */
package com.live.honey.base.request;

import com.live.honey.bean.UploadBean;

import java.util.Map;

public abstract class ZQUploadCallBackAdapter implements ZQUploadCallBack {
    public void onCompressed(String path) {
    }

    public void onUploadSuccess(String originPath, UploadBean uploadBean) {
    }

    public void onFail() {
    }

    public void onProgressUpdate(long fileLength, long now) {
    }

    public void onAllUploaded(Map<String, UploadBean> singleImgPathWithName) {
    }

}
