/*
 * Binds the same offer fields as the game-coins list adapter, but into a different row layout. The
 * exchange button is registered as a child click for the host's item-child click listener to
 * handle.
 */
package com.live.honey.module.wallet.adapter

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.live.bean.CoinToGameCoin
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 游戏币兑换金币列表
 */
class GameCoinsToExchangeCoinsListAdapter : BaseQuickAdapter<CoinToGameCoin, BaseViewHolder>(R.layout.item_wallet_exchange_gamcoins5) {

    override fun convert(helper: BaseViewHolder, item: CoinToGameCoin?) {
        // Only the first row gets a true recommend flag, because the flag depends on layout
        // position rather than on the offer itself.
        item?.also { itemData ->
            helper.setGone(R.id.iv_recommend, helper.layoutPosition == 0)
                .setText(R.id.tv_coins_count, itemData.coins.toString())
                .setText(R.id.tv_gamecoins_count, itemData.gameCoins.toString())
            ImgLoadUtil.loadIntoView(mContext, helper.getView<ImageView>(R.id.iv_item_pic), itemData.icon)
            helper.addOnClickListener(R.id.bt_exchange)
        }
    }
}
