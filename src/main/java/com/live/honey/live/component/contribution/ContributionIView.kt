/*
 * Calls that ContributionComponent makes on its view: setup from the room profile, rank updates,
 * reset, room-mode change, top-margin layout and detach cleanup.
 */
package com.live.honey.live.component.contribution

import com.live.honey.bean.User
import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode

interface ContributionIView : IOrderView<OrderIComponent<*>> {
    fun init(bean: RoomProfileFullBean?)
    /**
     * The action string is kept by ContributionView and opened as a URL in a web dialog when the
     * strip is clicked.
     */
    fun updateContributionRankData(users: ArrayList<User>?, action: String?)
    fun onReset()
    fun changeRoomMode(changeUi: Boolean?, roomShowMode: RoomShowMode?)
    fun initLayoutParams(topMargin: Int)
    fun onDetach()
}
