/*
 * Wraps a caller-supplied path as a request with a BaseApiBean response type, and reports
 * isSupportV2 as true.
 */
package com.live.honey.module.debug.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class InterfaceTestRequest(private val path: String): BaseApiRequest<BaseApiBean>() {
    override fun getPath(): String {
        return path
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
