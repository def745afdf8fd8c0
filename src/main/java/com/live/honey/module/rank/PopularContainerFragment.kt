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

    override fun getBackgroundResId(): Int = R.drawable.bg_popular

    override fun getActivityConfig(): CountryRankConfigActivity? =
        IndexUtil.getRankExtraConfig2()?.popular?.activity

    override fun getActivityUrl(): String? {
        // getSubIndex() must be a valid position in getFragments(), or this throws. A fragment
        // that is not a BaseRankFragment yields a null URL.
        val currentFragment = getFragments()[getSubIndex()] as? BaseRankFragment<*>
        return currentFragment?.getUserRank()?.descUrl
    }

    override fun getIndex(): Int {
        return 3
    }

    override fun getTitle(): String {
        return UIUtil.getString2(R.string.text_popular)
    }

    override fun getSubtypes(): List<RankSubtype>? {
        return IndexUtil.getRankConfig2()?.get(getTabKey())
    }

    override fun setupFragments() {
        // One page per configured subtype, in config order, so list positions line up with subtype
        // order. Missing config leaves the list empty.
        getSubtypes()?.forEach { subtype ->
            getFragments().add(createSubFragment(subtype.subType))
        }
    }

    /**
     * Key used to look up this tab's subtypes in the rank config.
     */
    fun getTabKey(): String = "popular"

    fun createSubFragment(subtype: Int): PopularRankFragment {
        return PopularRankFragment().apply {
            arguments = Bundle().apply {
                // Each page carries its own subtype under this key.
                putInt("subtype", subtype)
            }
        }
    }

    companion object {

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
