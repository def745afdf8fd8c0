/*
 * Carries one multipart block: getPath returns the given path, the params are added to the
 * inherited mParams and the single FormFile becomes the request's only file.
 */
package com.live.honey.base.request;

import com.live.honey.bean.UploadBean;
import com.welvavik.core.api.http.FormFile;

import java.util.Map;

public class UploadFileRequest extends BaseApiRequest<UploadBean> {

    public String path;

    public UploadFileRequest(String reqPath, Map<String, String> params, FormFile formFile) {
        this.path = reqPath;
        this.mParams.putAll(params);
        mFiles = new FormFile[]{formFile};
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isSupportV2() {
        return true;
    }
}
