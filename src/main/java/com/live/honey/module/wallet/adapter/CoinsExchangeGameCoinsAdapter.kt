/*
 * Renders a single collapsible card that holds a nested list of coin-to-game-coin offers. The
 * outer adapter stores lists of offers but shows at most one row. Binding that row fills the
 * header from the constructor's title, subtitle and icon, attaches the shared inner adapter to the
 * nested RecyclerView, and hands it that row's list. Tapping the card shows or hides the nested
 * list and swaps the arrow icon to match.
 */
package com.live.honey.module.wallet.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.live.honey.R
import com.live.honey.live.bean.CoinToGameCoin
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 金币兑换游戏币，金币可兑换游戏币列表
 */
class CoinsExchangeGameCoinsAdapter(
    var gameCoinsAdapter: BaseQuickAdapter<CoinToGameCoin, BaseViewHolder>,
    var title: String?,
    var subtitle: String?,
    var iconResId: Int?
) : BaseQuickAdapter<List<CoinToGameCoin>, BaseViewHolder>(R.layout.item_coins_exchange_gamecoins_main) {

    /**
     * Shows at most one row however many lists are set: with three lists, only the list at
     * position 0 is bound, and an empty data list shows nothing.
     */
    override fun getItemCount() = if (data.size > 0) 1 else 0

    override fun convert(helper: BaseViewHolder, item: List<CoinToGameCoin>?) {
        // A null, zero or negative icon id leaves the layout's own image in place.
        if ((iconResId ?: 0) > 0) helper.setImageResource(R.id.iv_item_pic, iconResId!!)
        helper.setText(R.id.tv_game_sub_title, subtitle)
            .setGone(R.id.tv_game_sub_title, !TextUtils.isEmpty(subtitle))
            .setText(R.id.tv_game_title, title)

        val recyclerView = helper.getView<RecyclerView>(R.id.rv_list)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The same inner adapter is reattached on every bind, so its rows always come from
            // whichever outer row was bound last.
            recyclerView.adapter = gameCoinsAdapter
        }
        if (item != null) gameCoinsAdapter.setNewData(item)
        val arrowImg = helper.getView<ImageView>(R.id.iv_arrow_right)

        helper.getView<View>(R.id.cl_main).setOnClickListener { clickedView ->
            toggleList(recyclerView, arrowImg, clickedView)
        }
    }

    companion object {
        /**
         * Visibility is the only state kept: a shown list becomes GONE with the closed arrow, and
         * any other state becomes VISIBLE with the open arrow.
         */
        private fun toggleList(listView: RecyclerView, iconView: ImageView, clickedView: View) {
            ViewClickInjector.viewOnClick(null, clickedView)
            if (listView.visibility == View.VISIBLE) {
                listView.visibility = View.GONE
                iconView.setImageResource(R.drawable.icon_right_lock_close)
            } else {
                listView.visibility = View.VISIBLE
                iconView.setImageResource(R.drawable.icon_right_lock_open)
            }
        }
    }
}
