/*
 * Requests the phone-binding index data, sending type as a string param; Kotlin turns a null type
 * into the text "null".
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.phone.PhoneBindIndexData

class BindIndexRequest(type: Int?) : KTBaseApiRequest<PhoneBindIndexData>() {
    init {
        mParams["type"] = type.toString()
    }
    override fun getPath(): String {
        return "/api/user/phone/bindIndex"
    }
    override fun isSupportV2(): Boolean {
        return true
    }
}
