/*
 * Configures the shared rank screen for rank type 2. Loading runs the base setup and then a
 * refresh, and a retry repeats that load. The hooks set the coin icon and the three podium images.
 */
package com.live.honey.module.rank

import com.live.honey.R
import com.live.honey.databinding.FragmentRankBinding

class WealthRankFragment : BaseRankFragment<FragmentRankBinding>(FragmentRankBinding::inflate) {
    override val type: Int get() {
        return 2
    }

    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * The !! throws if the view is still null when the base class calls this hook.
     */
    override fun onAdapterReady() {
        selfTypeView!!.setImageResource(R.drawable.icon_32_pt_wallet_coin)
    }

    override fun onHeaderInflated() {
        top1StageView!!.setImageResource(R.drawable.icon_rank_one)
        top2StageView!!.setImageResource(R.drawable.icon_rank_two)
        top3StageView!!.setImageResource(R.drawable.icon_rank_three)
    }
}
