package com.live.honey.bean.pay

import com.welvavik.core.api.base.BaseApiBean

class UploadReceiptResultBean : BaseApiBean() {
    @JvmField
    var toast: String = ""

    @JvmField
//0, 未未确认 1,已确认 2,已取消 3,已过期 4,重复认领
    var acknowledgementState = 0
}
