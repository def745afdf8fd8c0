/*
 * Shows the new-user ranking as a single embedded list with its own background and event settings.
 * On view creation it builds one NewUserRankFragment and places it in fragment_container. The
 * event config is read from the new-user entry of the rank extra config. The event link comes from
 * that child's loaded rank data, so it stays null until the child exists and has data.
 */
package com.live.honey.module.rank

import android.os.Bundle
import com.live.honey.R
import com.live.honey.bean.CountryRankConfigActivity
import com.live.honey.databinding.FragmentNewUserRankBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.util.UIUtil

class NewUserContainerFragment :
    BaseRankDefaultFragment<FragmentNewUserRankBinding>(FragmentNewUserRankBinding::inflate){

    override val reportSubType = 0

    private var childFragment: NewUserRankFragment? = null

    override val backgroundResId: Int get() = R.drawable.bg_room_new_people

    override val activityConfig: CountryRankConfigActivity? get() =
        IndexUtil.getRankExtraConfig()?.newUser?.activity

    /**
     * Gives null before initOnCreateView has created the child, and while the child's userRank is
     * still unset.
     */
    override val activityUrl: String? get() = childFragment?.userRank?.descUrl

    override fun getIndex(): Int {
        return 5
    }

    override fun getTitle(): String {
        return UIUtil.getString(R.string.text_new_user)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // 动态添加子Fragment，无需XML写tag
        childFragment = NewUserRankFragment().apply {
            // 给子Fragment传入空参数
            arguments = Bundle()
        }
        // The non-null assertion cannot fail here because childFragment was assigned just above.
        replaceChildFragment(R.id.fragment_container, childFragment!!)
    }
}
