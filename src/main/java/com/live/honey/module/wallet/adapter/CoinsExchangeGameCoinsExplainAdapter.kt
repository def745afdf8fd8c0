/*
 * Binds each explanation line shown below the exchange list into the item's title view; a null
 * entry sets nothing, so a recycled row keeps its old text.
 */
package com.live.honey.module.wallet.adapter

import com.live.honey.R
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 金币可兑换游戏币列表，底部说明的列表
 */
class CoinsExchangeGameCoinsExplainAdapter
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coins_exchange_gamecoins_explain) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.also {
            helper.setText(R.id.tv_item_titl, it)
        }
    }
}
