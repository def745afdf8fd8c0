/*
 * API bean for a voice-call pre-check, where status 1 means the balance is sufficient, 2
 * insufficient and 3 used up; the default 0 matches none, and tip is optional text.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

data class MemberVoiceCallPreBean(
    // 1:余额充足
    // 2:余额不足
    // 3:余额额度耗尽
    var status: Int = 0,
    val tip: String? = null,
) : BaseApiBean() {
    companion object {
        const val CALL_STATUS_BALANCE_SUFFICIENT = 1
        const val CALL_STATUS_BALANCE_INSUFFICIENT_LOW = 2
        const val CALL_STATUS_BALANCE_INSUFFICIENT_ZERO = 3
    }
}
