/*
 * Carries a nullable refreshPage code whose default of 0 matches none of the companion constants
 * 1, 2 or 3.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImRefreshVoiceCall(
    val refreshPage: Int? = 0,
) : ImBaseTypeData() {
    companion object {
        const val REFRESH_ALL = 1 //全部刷新
        const val REFRESH_LIST = 3 //指定刷新列表
        const val REFRESH_INDEX = 2 //指定刷新索引
    }
}
