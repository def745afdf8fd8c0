/*
 * Configures the recent tab at index 1: it requests with the key "recent", reports scene 3, shows
 * the recent-list empty text, and formats its title with the recent count string.
 */
package com.live.honey.module.hot.live.collect.ui

import com.live.honey.R
import com.live.honey.util.UIUtil
import java.util.Locale

/**
 *
 * 直播间最近访问列表
 *
 */
class RecentRoomListFragment : BaseRoomStatusListFragment() {
    override fun getTabIndex(): Int {
        return 1
    }

    override val actionScene: Int
        get() = 3
    override val tabKey: String
        get() = "recent"
    override val emptyTextRes: Int
        get() = R.string.empty_recent_room_list

    override fun getTabTitle(count: Int): String {
        return String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.tab_title_recent_with_args),
            count
        )
    }
}
