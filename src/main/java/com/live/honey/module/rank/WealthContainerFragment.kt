/*
 * Wealth ranking container, type 2: it builds one WealthRankFragment child per subtype listed
 * under the "wealth" key of the rank config. Its activity config comes from the wealth entry of
 * the extra rank config. Its activity URL comes from the userRank of the child at subIndex, when
 * that child is a BaseRankFragment. newInstance stores the requested sub tab as "sub_index".
 */
package com.live.honey.module.rank

import android.os.Bundle
import com.live.honey.R
import com.live.honey.bean.CountryRankConfigActivity
import com.live.honey.bean.RankSubtype
import com.live.honey.databinding.FragmentRankContainerBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.util.UIUtil

/**
 * 富豪榜容器Fragment
 */
class WealthContainerFragment : BaseContainerFragment<FragmentRankContainerBinding>(
    FragmentRankContainerBinding::inflate
) {
    companion object {
        fun newInstance(subIndex: Int): WealthContainerFragment {
            return WealthContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt("sub_index", subIndex)
                }
            }
        }
    }

    /**
     * Matches key 2 in RankActivity's tab map and its default type extra of 2.
     */
    override fun getIndex(): Int = 2

    override fun getTitle(): String {
        return UIUtil.getString(R.string.text_wealth)
    }


    /**
     * A missing config or a missing "wealth" entry gives null, and then setupFragments adds no
     * children.
     */
    override val subTypes: List<RankSubtype>? get() {
        val rankConfig = IndexUtil.getRankConfig()
        return rankConfig?.get(getTypeKey())
    }


    override val activityConfig: CountryRankConfigActivity? get() {
        return IndexUtil.getRankExtraConfig()?.wealth?.activity
    }

    override val activityUrl: String? get() {
        // A child that is not a BaseRankFragment gives a null URL.
        val currentFragment =  fragments[subIndex]
        return if (currentFragment is BaseRankFragment<*>) {
            currentFragment.userRank?.descUrl
        } else null
    }

    override val backgroundResId: Int get() = R.drawable.bg_wealth

    override fun setupFragments() {
        subTypes?.let { list ->
            for (item in list) {
                // One child per config entry, in list order.
                fragments += createSubFragment(item.subType)
            }
        }
    }

    private fun createSubFragment(subtype: Int): WealthRankFragment {
        return WealthRankFragment().apply {
            arguments = Bundle().apply {
                putInt("subtype", subtype)
            }
        }
    }

    private fun getTypeKey(): String = "wealth"
}
