/*
 * API response holding one page of match cards, the paging state nextOffset and hasNext, and a
 * limit with its toast text.
 */
package com.live.honey.bean.match

import com.welvavik.core.api.base.BaseApiBean

class CardListBean : BaseApiBean() {
    @JvmField
    var limit = 0

    @JvmField
    var limitToast: String? = null

    @JvmField
    var nextOffset = 0

    @JvmField
    var hasNext = false

    @JvmField
    var list: ArrayList<CardData> = ArrayList()

}
