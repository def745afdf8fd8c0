/*
 * Room-gift ranking container, type 1: it builds one RoomGiftRankFragment child per subtype listed
 * under the "roomGift" key of the rank config. Its activity config comes from the roomGift entry
 * of the extra rank config. Its activity URL comes from the user rank of the child at subIndex.
 * newInstance passes the requested sub tab as the "sub_index" argument.
 */
package com.live.honey.module.rank

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.bean.CountryRankConfigActivity
import com.live.honey.bean.RankSubtype
import com.live.honey.databinding.FragmentRankContainerBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.util.UIUtil

/**
 * 房间礼物容器Fragment
 */
class RoomGiftContainerFragment : BaseContainerFragment<FragmentRankContainerBinding>(
    FragmentRankContainerBinding::inflate
) {
    companion object {
        fun newInstance(subIndex: Int): RoomGiftContainerFragment {
            return RoomGiftContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt("sub_index", subIndex)
                }
            }
        }
    }

    /**
     * Must equal key 1 in RankActivity's tab map and the type extra that selects this tab.
     */
    override fun getIndex(): Int = 1

    override fun getTitle(): String {
        return UIUtil.getString(R.string.text_room_gifts)
    }

    /**
     * The config is re-read on every access; a missing config or a missing "roomGift" entry gives
     * null, and then no children are built.
     */
    override val subTypes: List<RankSubtype>? get() {
        val rankConfig = IndexUtil.getRankConfig()
        return rankConfig?.get(getTypeKey())
    }

    override val activityConfig: CountryRankConfigActivity? get() {
        return IndexUtil.getRankExtraConfig()?.roomGift?.activity
    }

    override val activityUrl: String? get() {
        // Only room-gift rank children supply a URL; any other child type yields null.
        val currentFragment = fragments[subIndex]
        return if (currentFragment is BaseRoomGiftRankFragment<*>) {
            currentFragment.getUserRank()?.descUrl
        } else null
    }

    override val backgroundResId: Int get() = R.drawable.bg_room_gift

    override fun initOnCreateView() {
        super.initOnCreateView()
        val topShadowView = this.topShadowView
        // Runs after the base setup, so the top shadow is hidden once the base view exists.
        topShadowView?.visibility = View.GONE
    }

    override fun setupFragments() {
        subTypes?.let { list ->
            for (item in list) {
                // Children follow the config list order; a repeated subtype gives a repeated page.
                fragments += createSubFragment(item.subType)
            }
        }
    }

    private fun createSubFragment(subtype: Int): RoomGiftRankFragment {
        return RoomGiftRankFragment().apply {
            arguments = Bundle().apply {
                // Each child receives its subtype under the "subtype" argument key.
                putInt("subtype", subtype)
            }
        }
    }

    private fun getTypeKey(): String = "roomGift"
}
