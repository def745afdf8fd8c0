/*
 * Sends a voice identification recording's filename and duration as request parameters to the
 * submit path.
 */
package com.live.honey.module.voiceIndentify.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

/**
 * 提交声音认证：上传后的文件名和录音时长（秒）
 */
class SubmitIdentifyRequest(filename: String?, duration: String?) : BaseApiRequest<BaseApiBean>() {
    /**
     * Both values go in as given, null included.
     */
    init {
        mParams["filename"] = filename
        mParams["duration"] = duration
    }

    override fun getPath(): String = "/api/identify/submit"
}
