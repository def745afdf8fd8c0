/*
 * Sends phone, prefix and verify code to the releaseBind path; the reply is read only as a
 * BaseApiBean, with no typed payload beyond it.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class ReleaseBindRequest(phone: String?, phonePrefix: String?, verifyCode: String?) : KTBaseApiRequest<BaseApiBean>() {
    init {
        mParams["phone"] = phone
        mParams["phonePrefix"] = phonePrefix
        mParams["verifyCode"] = verifyCode
    }

    override fun getPath(): String {
        return "/api/user/phone/releaseBind"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
