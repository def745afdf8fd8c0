/*
 * An API response bean carrying a nullable list of PayTypeItem entries.
 */
package com.live.honey.bean

import com.live.honey.bean.pay.PayTypeItem
import com.welvavik.core.api.base.BaseApiBean

data class NativeProductData(
    val lists: List<PayTypeItem>?
) : BaseApiBean()
