/*
 * Requests a page of match cards from /api/match/cardList, sending offset as a string parameter,
 * with V2 support reported true.
 */
package com.live.honey.module.match.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.match.CardListBean

class CardListRequest(offset: Int) : BaseApiRequest<CardListBean>() {

    init {
        mParams["offset"] = offset.toString()
    }

    override fun getPath(): String = "/api/match/cardList"

    override fun isSupportV2(): Boolean = true

}
