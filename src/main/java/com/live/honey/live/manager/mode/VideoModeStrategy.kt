/*
 * Lays out the chat, contribution, member-count and online views for room mode 3 and decides how a
 * switch into that mode goes ahead. The three small views are stacked as a column at the end edge,
 * each placed upward from the same topMargin. The chat fills the rest of the area, with its top
 * margin taken from chatTopMargin and the background gap. changeRoomMode uses the same PK and
 * wheel decision flow as the theme strategy: a dialog, then either a success report without
 * switching, or close events followed by RoomModeRepository.changeRoomMode.
 */
package com.live.honey.live.manager.mode

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomShowModeBean
import com.live.honey.live.component.*
import com.live.honey.live.event.ClosePkDialogEvent
import com.live.honey.live.event.ClosePkEvent
import com.live.honey.live.event.CloseWheelDialogSettingEvent
import com.live.honey.live.event.CloseWheelEvent
import com.live.honey.live.event.HideWheelEvent
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster

class VideoModeStrategy : RoomModeStrategy {

    override fun getRoomMode(): Int {
        return 3
    }

    override fun getHeaderHeight(): Int {
        return ROOM_HEADER_GAME_MODE_HEIGHT
    }

    override fun handleRoomChatViewLayoutParams(
        chatView: View?,
        chatTopMargin: Int,
        chatBottomMargin: Int,
        roomBgGap: Int,
        isAttach: Int
    ) {
        // When the view is null or its params are not FrameLayout params, new MATCH_PARENT params
        // are built; with a null view they are never applied.
        val lp = chatView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.BOTTOM
        // isAttach is ignored here, so the bottom margin always passes through attachInsetsBottom.
        lp.bottomMargin = attachInsetsBottom(chatBottomMargin)
        // Unlike the theme layout, no online-row height is added, because the online view is in
        // the end column rather than in a row above the chat.
        lp.topMargin = attachInsetsTop(chatTopMargin + roomBgGap + ROOM_CHAT_TOP_MARGIN)
        lp.marginEnd = UIUtil.dpToPx(73)
        lp.marginStart = UIUtil.dpToPx(9)
        chatView?.layoutParams = lp
    }

    override fun handleRoomContributionViewLayoutParams(contributionView: View?, topMargin: Int) {
        val lp =
            contributionView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // In this mode, isElementSimple does not affect any of the three column views; all of them
        // get the same fixed width and height.
        lp.width = ROOM_VIDEO_MODE_ONLINE_WIDTH
        lp.height = ROOM_VIDEO_MODE_ONLINE_HEIGHT
        lp.gravity = Gravity.END
        // This is the middle slot of the column. With height H = 20, gap M = 5 and topMargin =
        // 100, the value before insets is 100 - 40 - 5 = 55, so the view spans 55 to 75.
        lp.topMargin =
            attachInsetsTop(topMargin - ROOM_VIDEO_MODE_ONLINE_HEIGHT * 2 - ROOM_VIDEO_MODE_MEMBER_TOP_MARGIN)
        lp.marginEnd = ROOM_VIDEO_MODE_MEMBER_END_MARGIN
        contributionView?.layoutParams = lp
    }

    override fun handleRoomMemberViewLayoutParams(
        memberCountView: View?,
        topMargin: Int,
        isElementSimple: Boolean?
    ) {
        val lp =
            memberCountView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lp.width = ROOM_VIDEO_MODE_ONLINE_WIDTH
        lp.height = ROOM_VIDEO_MODE_ONLINE_HEIGHT
        lp.gravity = Gravity.END
        // This is the bottom slot, ending at topMargin: with H = 20 and topMargin = 100, it spans
        // 80 to 100, leaving a gap of M = 5 below the contribution view.
        lp.topMargin = attachInsetsTop(topMargin - ROOM_VIDEO_MODE_ONLINE_HEIGHT)
        lp.marginEnd = ROOM_VIDEO_MODE_MEMBER_END_MARGIN
        memberCountView?.layoutParams = lp
    }

    override fun handleRoomOnlineViewLayoutParams(
        onlineView: View?,
        topMargin: Int,
        isElementSimple: Boolean?
    ) {
        val lp =
            onlineView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lp.width = ROOM_VIDEO_MODE_ONLINE_WIDTH
        lp.height = ROOM_VIDEO_MODE_ONLINE_HEIGHT
        lp.gravity = Gravity.END
        // This is the top slot: 100 - 60 - 10 = 30 with the same numbers, so it spans 30 to 50. A
        // topMargin smaller than 3H + 2M gives a negative value before insets.
        lp.topMargin =
            attachInsetsTop(topMargin - (ROOM_VIDEO_MODE_ONLINE_HEIGHT * 3) - (ROOM_VIDEO_MODE_MEMBER_TOP_MARGIN * 2))
        lp.marginEnd = ROOM_VIDEO_MODE_MEMBER_END_MARGIN
        onlineView?.layoutParams = lp
    }

    override fun changeRoomMode(
        bean: RoomModeData?,
        request: RequestCallback<RoomShowModeBean>
    ) {
        // The PK and wheel checks apply only for a switch from mode 1 into mode 3; any other
        // switch shows tip one and proceeds on confirm.
        if (fromNormalModeToVideoMode(bean)) {
            val roomPkInit = RoomModeRepository.isRoomPkInit()
            val roomWheelInit = RoomModeRepository.isRoomWheelInit()
            val roomPkRunning = RoomModeRepository.isRoomPkRunning()
            val roomWheelRunning = RoomModeRepository.isRoomWheelRunning()
            // Running states are tested before init states, so a running PK or wheel ends the
            // dialog with an empty-bean success and a toast, and changeRoomMode is never called.
            if (roomPkRunning && roomWheelRunning) {
                RoomModeRepository.showDialog(RoomModeRepository.getTipFive(bean)) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_three))
                }
            } else if (roomPkRunning) {
                val tipTwo = RoomModeRepository.getTipTwo(bean)
                // Tip five replaces tip two when the wheel is also initialised; the no-switch
                // outcome is the same either way.
                RoomModeRepository.showDialog(if (roomWheelInit) RoomModeRepository.getTipFive(bean) else tipTwo) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_one))
                }
            } else if (roomWheelRunning) {
                val tipFour = RoomModeRepository.getTipFour(bean)
                RoomModeRepository.showDialog(if (roomPkInit) RoomModeRepository.getTipFive(bean) else tipFour) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                }
            } else if (roomPkInit && roomWheelInit) {
                // With both only initialised, confirming closes the PK dialog and the wheel
                // settings, then closes PK and the wheel only if their states are still INIT at
                // that moment, and then switches.
                RoomModeRepository.showDialog(RoomModeRepository.getTipFive(bean)) { _, _ ->
                    // The wheel may have started while the dialog was open
                    if (RoomModeRepository.isRoomWheelRunning()) {
                        request.onSuccess(0, RoomShowModeBean())
                        Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                        return@showDialog
                    }
                    NotifyDispatcher.dispatchEvent(ClosePkDialogEvent())
                    if (RoomModeRepository.pkState == PK_INIT) {
                        NotifyDispatcher.dispatchEvent(ClosePkEvent())
                    }
                    NotifyDispatcher.dispatchEvent(CloseWheelDialogSettingEvent())
                    if (RoomModeRepository.wheelState == WHEEL_INIT) {
                        NotifyDispatcher.dispatchEvent(HideWheelEvent())
                        NotifyDispatcher.dispatchEvent(CloseWheelEvent())
                    }
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            } else if (roomPkInit) {
                // The PK-only case has no running check after the dialog, so it always closes and
                // then switches.
                RoomModeRepository.showDialog(RoomModeRepository.getTipTwo(bean)) { _, _ ->
                    NotifyDispatcher.dispatchEvent(ClosePkDialogEvent())
                    if (RoomModeRepository.pkState == PK_INIT) {
                        NotifyDispatcher.dispatchEvent(ClosePkEvent())
                    }
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            } else if (roomWheelInit) {
                // The wheel state is checked again on confirm, because it can change while the
                // dialog is showing.
                RoomModeRepository.showDialog(RoomModeRepository.getTipFour(bean)) { _, _ ->
                    if (RoomModeRepository.isRoomWheelRunning()) {
                        request.onSuccess(0, RoomShowModeBean())
                        Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                        return@showDialog
                    }
                    NotifyDispatcher.dispatchEvent(CloseWheelDialogSettingEvent())
                    if (RoomModeRepository.wheelState == WHEEL_INIT) {
                        NotifyDispatcher.dispatchEvent(HideWheelEvent())
                        NotifyDispatcher.dispatchEvent(CloseWheelEvent())
                    }
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            } else {
                RoomModeRepository.showDialog(RoomModeRepository.getTipOne(bean)) { _, _ ->
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            }
        } else {
            RoomModeRepository.showDialog(RoomModeRepository.getTipOne(bean)) { _, _ ->
                RoomModeRepository.changeRoomMode(bean, request)
            }
        }
    }

    /**
     * True only when the current mode is 1 and the target is 3, the value getRoomMode returns.
     */
    private fun fromNormalModeToVideoMode(bean: RoomModeData?): Boolean {
        return RoomModeRepository.isCurrentRoomMode(1) && RoomModeRepository.isChangeToMode(
            bean,
            3
        )
    }
}
