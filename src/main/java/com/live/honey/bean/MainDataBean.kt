/*
 * Wraps a mutable list of MainAdData in a BaseApiBean subclass.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class MainDataBean(
    val adList: MutableList<MainAdData>
) : BaseApiBean()
