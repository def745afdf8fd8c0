/*
 * API bean for a balance status, where 1 means sufficient and 2 insufficient, and the default 0
 * matches neither.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

data class MemberSayHiPreBean(
    // 1:余额充足
    // 2:余额不足
    var status: Int = 0
) : BaseApiBean() {
    companion object {
        const val STATUS_BALANCE_SUFFICIENT = 1
        const val STATUS_BALANCE_INSUFFICIENT = 2
    }
}
