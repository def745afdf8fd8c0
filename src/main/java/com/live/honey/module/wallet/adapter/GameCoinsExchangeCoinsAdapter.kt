/*
 * Shows each game-coins-to-coins explanation string in the item's title view; a null entry sets
 * nothing, so a recycled row keeps its previous text.
 */
package com.live.honey.module.wallet.adapter

import com.live.honey.R
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 游戏币可兑换金币列表
 */
class GameCoinsExchangeCoinsAdapter
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_coins_exchange_coins_explain) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.also {
            helper.setText(R.id.tv_game_title, it)
        }
    }
}
