/*
 * The followers tab of FocusListActivity's pager, built on the shared focus-list fragment with
 * FocusType.FANS.
 */
package com.live.honey.module.message.focus.ui

import androidx.fragment.app.Fragment
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.module.message.api.FocusType
import com.live.honey.module.message.focus.ui.base.BaseFocusListFragment
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.util.UIUtil

/**
 * 粉丝列表
 */
class FansListFragment : BaseFocusListFragment() {
    override fun getFragment(): Fragment = this
    /**
     * Mirrors the activity's pager, where the quietly-followed tab is inserted before this one
     * when enabled, moving fans from position 2 to 3.
     */
    override fun getIndex(): Int =
        if (UserPrivilegeManager.isQuietlyFollowEnabled()) 3 else 2

    /**
     * The host activity turns off navigation-bar insets, so this list pads its own RecyclerView
     * instead; if mRecyclerView is still null, no view is added.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        val applyWindowInsetsViews = systemUiConfiguration.paddingNavigationBarWindowInsetsViews
        mRecyclerView?.let { applyWindowInsetsViews.add(it) }
        return systemUiConfiguration
    }

    override fun getTitle(): CharSequence? = UIUtil.getString(R.string.personal_center_text_followers)

    override val focusType: FocusType get() = FocusType.FANS
}
