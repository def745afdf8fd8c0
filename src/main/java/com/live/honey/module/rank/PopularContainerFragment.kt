/*
 * Hosts the popular ranking as one tab per subtype. Those subtypes come from the rank config entry
 * keyed "popular". setupFragments adds one PopularRankFragment per subtype, in config order, and
 * passes each its subtype through arguments. The event link follows the tab at subIndex, so it
 * changes as the selected tab changes. newInstance stores the starting tab under "sub_index".
 */
package com.live.honey.module.rank

import android.os.Bundle
import com.live.honey.R
import com.live.honey.bean.CountryRankConfigActivity
import com.live.honey.bean.RankSubtype
import com.live.honey.databinding.FragmentRankContainerBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.util.UIUtil

class PopularContainerFragment :
    BaseContainerFragment<FragmentRankContainerBinding>(FragmentRankContainerBinding::inflate){

    override val backgroundResId: Int get() = R.drawable.bg_popular

    override val activityConfig: CountryRankConfigActivity? get() =
        IndexUtil.getRankExtraConfig()?.popular?.activity

    override val activityUrl: String? get() {
        // With as?, a fragment at subIndex that is not a BaseRankFragment gives a null link
        // instead of throwing.
        val currentFragment = fragments[subIndex] as? BaseRankFragment<*>
        return currentFragment?.userRank?.descUrl
    }

    override fun getIndex(): Int {
        return 3
    }

    override fun getTitle(): String {
        return UIUtil.getString(R.string.text_popular)
    }

    override val subTypes: List<RankSubtype>? get() {
        // Is null when there is no rank config or it has no "popular" entry.
        return IndexUtil.getRankConfig()?.get(getTabKey())
    }

    override fun setupFragments() {
        // A null subtype list adds no fragments. Tab order matches config order, so config
        // subtypes [1, 2] give fragments at positions 0 and 1 carrying subtype 1 and 2.
        subTypes?.forEach { subtype ->
            fragments.add(createSubFragment(subtype.subType))
        }
    }

    fun getTabKey(): String = "popular"

    fun createSubFragment(subtype: Int): PopularRankFragment {
        return PopularRankFragment().apply {
            arguments = Bundle().apply {
                // The child fragment reads this value back using the same "subtype" key.
                putInt("subtype", subtype)
            }
        }
    }

    companion object {

        /**
         * subIndex picks the tab that activityUrl reads from.
         */
        fun newInstance(subIndex: Int): PopularContainerFragment {
            val fragment = PopularContainerFragment()
            val args = Bundle().apply {
                putInt("sub_index", subIndex)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
