/*
 * Loads and shows ranking type 3 with a red love-wallet icon for the user's own row and the
 * standard top-three stage icons. Each loadData call runs the base load and then doRefresh, and a
 * retry goes through the same path.
 */
package com.live.honey.module.rank

import com.live.honey.R
import com.live.honey.databinding.FragmentRankBinding

//人气榜
class PopularRankFragment :
    BaseRankFragment<FragmentRankBinding>(FragmentRankBinding::inflate){

    override val type: Int get() {
        return 3
    }

    override fun loadData() {
        super.loadData()
        // Comes after the base load, so the first load and every retry both end in a refresh.
        doRefresh()
    }

    override fun onRetry() {
        loadData()
    }
    override fun initOnCreateView() {
        super.initOnCreateView()
    }

    override fun onAdapterReady() {
        // The non-null assertion requires selfTypeView to be bound before the base class calls
        // this hook.
        selfTypeView!!.setImageResource(R.drawable.icon_32_pt_wallet_love_red)
    }

    override fun onHeaderInflated() {
        top1StageView!!.setImageResource(R.drawable.icon_rank_one)
        top2StageView!!.setImageResource(R.drawable.icon_rank_two)
        top3StageView!!.setImageResource(R.drawable.icon_rank_three)
    }
}
