/*
 * Contract for each room mode's strategy: it reports its mode and header height, sets the layout
 * params of the room's online, member, contribution and chat views, and handles requests to switch
 * modes.
 */
package com.live.honey.live.manager.mode

import android.view.View
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomShowModeBean
import com.welvavik.core.api.base.RequestCallback

interface RoomModeStrategy {

    fun getRoomMode() : Int

    fun getHeaderHeight(): Int

    fun handleRoomOnlineViewLayoutParams(view: View?, offsetTop: Int, showCount: Boolean?)

    fun handleRoomMemberViewLayoutParams(view: View?, offsetTop: Int, showCount: Boolean?)

    fun handleRoomContributionViewLayoutParams(view: View?, offsetTop: Int)

    /**
     * bottomInsetFlag decides whether bottomValue is used as given.
     */
    fun handleRoomChatViewLayoutParams(
        view: View?,
        offsetTop: Int,
        bottomValue: Int,
        extraTop: Int,
        bottomInsetFlag: Int
    )

    /**
     * Room mode change
     */
    fun changeRoomMode(
        data: RoomModeData?,
        request: RequestCallback<RoomShowModeBean>
    )
}
