/*
 * Requests the current voice identification status; the response is typed as IdentifyStatus.
 */
package com.live.honey.module.voiceIndentify.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.IdentifyStatus

/**
 * 声音认证状态：0 未认证（带入口说明），1 审核中，2 已通过
 */
class IdentifyStatusRequest : BaseApiRequest<IdentifyStatus>() {

    override fun getPath(): String = "/api/identify/status"
}
