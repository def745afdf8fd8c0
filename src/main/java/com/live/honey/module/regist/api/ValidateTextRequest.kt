/*
 * Sends a piece of text to the sensitive-word check path and expects an EmptyResult body.
 */
package com.live.honey.module.regist.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.EmptyResult

class ValidateTextRequest(text: String?): BaseApiRequest<EmptyResult>() {
    override fun getPath(): String {
        return "/api/app/checkSensitive"
    }

    override fun isSupportV2(): Boolean {
        return true
    }

    init {
        // text is put even when it is null.
        mParams.put("text", text)
    }
}
