/*
 * Callbacks for the report, block and ban-from-room actions on a user card.
 */
package com.live.honey.live.component.usercard

interface OnUserCardOperateClickListener {

    fun onReportClick()

    fun onAddBlackClick()

    fun onBanJoinRoomClick()
}
