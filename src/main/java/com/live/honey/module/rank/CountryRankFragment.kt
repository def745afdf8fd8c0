/*
 * Shows the country leaderboard as rank type 4 and passes countryCode as the extra request
 * parameter. loadData follows the base load with doRefresh, and refreshData, which the container
 * calls after a country or subtype change, simply reloads.
 */
package com.live.honey.module.rank

import com.live.honey.R
import com.live.honey.databinding.FragmentRankBinding

/**
 * 国家Rank榜单展示页面
 */
class CountryRankFragment : BaseRankFragment<FragmentRankBinding>(FragmentRankBinding::inflate) {
    var countryCode: String? = null

    override fun extraParam(): String? = countryCode
    override val type: Int
        get() = 4

    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onRetry() {
        loadData()
    }

    override fun onAdapterReady() {
        selfTypeView?.setImageResource(R.drawable.icon_32_pt_wallet_coin)
    }
    fun refreshData() {
        loadData()
    }
    override fun onHeaderInflated() {
        top1StageView?.setImageResource(R.drawable.icon_rank_one)
        top2StageView?.setImageResource(R.drawable.icon_rank_two)
        top3StageView?.setImageResource(R.drawable.icon_rank_three)
    }
}
