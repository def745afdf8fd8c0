/*
 * API response wrapping one optional CardMatchData popup, which is null when absent.
 */
package com.live.honey.bean.match

import com.live.honey.bean.im.alert.CardMatchData
import com.welvavik.core.api.base.BaseApiBean

data class MatchPopupBean(
    val popup: CardMatchData? = null
) : BaseApiBean()
