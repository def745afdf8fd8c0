/*
 * Uploads in-memory bytes with a file name, size and duration, and returns an UploadBean response.
 */
package com.live.honey.base.request;

import com.live.honey.bean.UploadBean;
import com.welvavik.core.api.base.RequestResponse;

import java.io.ByteArrayOutputStream;

public interface DoUploadHandler {

    RequestResponse<UploadBean> uploadBytes(ByteArrayOutputStream bytes, String fileName, long size, long duration);
}
