/*
 * Fetches the bind-phone reward popup data; unlike its siblings it keeps the base isSupportV2
 * default.
 */
package com.live.honey.module.phone.request

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.bean.phone.PhoneBindRewardData

class PhoneBindRewardRequest : KTBaseApiRequest<PhoneBindRewardData>() {
    override fun getPath(): String {
        return "/api/voice/activity/bindPhoneAwardPopup"
    }
}
