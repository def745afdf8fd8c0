/*
 * API bean whose needSelectCountry defaults to true when omitted; guideImage defaults to null.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class PredictionAreaBean(
    //预测提交是否填写国家地区地域
    val needSelectCountry: Boolean? = true,
    val guideImage: String? = null,
): BaseApiBean() {
}
