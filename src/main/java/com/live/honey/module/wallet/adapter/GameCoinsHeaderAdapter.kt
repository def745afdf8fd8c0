/*
 * Shows each balance pair as a whole-number count plus a currency label built from the pair's
 * name.
 */
package com.live.honey.module.wallet.adapter

import com.live.honey.R
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

/**
 * 游戏币数量显示区域列表
 */
class GameCoinsHeaderAdapter
    : BaseQuickAdapter<Pair<String, Double>, BaseViewHolder>(R.layout.item_game_coins_header_view) {

    override fun convert(helper: BaseViewHolder, item: Pair<String, Double>?) {
        // "%.0f" rounds the count, so 12.6 shows as 13, and the name is placed into the
        // coins_pk_score_balance format string; both use English-locale formatting.
        item?.also { gmCoin ->
            helper.setText(R.id.tv_gm_coines_count, String.format(Locale.ENGLISH, "%.0f", gmCoin.second))
            helper.setText(R.id.tv_currency_name, String.format(Locale.ENGLISH, UIUtil.getString(R.string.coins_pk_score_balance), gmCoin.first))
        }
    }
}
