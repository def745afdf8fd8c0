/*
 * Lambda-compatible hook that receives a match card's data, which may be null.
 */
package com.live.honey.module.match.listener

import com.live.honey.bean.match.CardData

/**
 * 配对页 card适配器
 *
 */
fun interface OnMatchCardAdapter {
    fun setCardDataInfo(data: CardData?)
}
