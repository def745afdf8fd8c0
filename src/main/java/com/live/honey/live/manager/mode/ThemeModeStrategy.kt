/*
 * Lays out the chat, contribution, member-count and online views for room mode 4, and decides how
 * a switch into that mode goes ahead. Each layout method reuses the view's FrameLayout params if
 * it has them, or builds new ones, then writes size, gravity and margins back; every top margin
 * passes through attachInsetsTop. changeRoomMode reads the PK and wheel flags from
 * RoomModeRepository and picks a confirmation dialog. On confirm it either reports success without
 * switching, or dispatches close events through NotifyDispatcher and then hands the switch to
 * RoomModeRepository.changeRoomMode.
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

class ThemeModeStrategy : RoomModeStrategy {

    override fun getRoomMode(): Int {
        return 4
    }

    override fun getHeaderHeight(): Int {
        return ROOM_HEADER_HEIGHT
    }

    override fun handleRoomChatViewLayoutParams(
        chatView: View?,
        chatTopMargin: Int,
        chatBottomMargin: Int,
        roomBgGap: Int,
        isAttach: Int
    ) {
        // When the view is null or its params are not FrameLayout params, new MATCH_PARENT params
        // are built; with a null view they are computed but never applied.
        val lp = chatView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.BOTTOM
        // A positive isAttach keeps chatBottomMargin as it is; zero or a negative value routes it
        // through attachInsetsBottom instead.
        lp.bottomMargin = if (isAttach > 0) chatBottomMargin else attachInsetsBottom(chatBottomMargin)
        // The chat starts below the online row: chatTopMargin, ROOM_ONLINE_HEIGHT, the background
        // gap and ROOM_CHAT_TOP_MARGIN are summed first, then attachInsetsTop is applied once to
        // the total.
        lp.topMargin = attachInsetsTop(chatTopMargin + ROOM_ONLINE_HEIGHT + roomBgGap + ROOM_CHAT_TOP_MARGIN)
        // The horizontal margins are fixed dp values converted to pixels on every call, so they do
        // not depend on the incoming margins.
        lp.marginEnd = UIUtil.dpToPx(73)
        lp.marginStart = UIUtil.dpToPx(9)
        chatView?.layoutParams = lp
    }

    override fun handleRoomContributionViewLayoutParams(contributionView: View?, topMargin: Int) {
        val lp =
            contributionView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // The contribution view sits at the start of the online row and shares its height,
        // ROOM_ONLINE_HEIGHT.
        lp.width = ROOM_CONTRIBUTION_WIDTH
        lp.height = ROOM_ONLINE_HEIGHT
        lp.gravity = Gravity.START
        lp.topMargin = attachInsetsTop(topMargin)
        lp.marginStart = ROOM_CONTRIBUTION_START_MARGIN
        lp.marginEnd = ROOM_ONLINE_END_MARGIN
        contributionView?.layoutParams = lp
    }

    override fun handleRoomMemberViewLayoutParams(
        memberCountView: View?,
        topMargin: Int,
        isElementSimple: Boolean?
    ) {
        // Only an explicit true gives the member count a width; false and null both collapse it to
        // 0.
        val roomMemberCountWidth = when (isElementSimple) {
            true -> {
                ROOM_MEMBER_COUNT_WIDTH
            }

            else -> {
                0
            }
        }

        val lp =
            memberCountView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lp.width = roomMemberCountWidth
        lp.height = ROOM_ONLINE_HEIGHT
        lp.gravity = Gravity.END
        lp.topMargin = attachInsetsTop(topMargin)
        lp.marginEnd = ROOM_ONLINE_END_MARGIN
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
        // The online view reserves end space for the member count only when isElementSimple is
        // true; null counts as false, which matches the zero width set in
        // handleRoomMemberViewLayoutParams.
        val endMargin = when (isElementSimple) {
            true -> {
                ROOM_ONLINE_END_MARGIN + ROOM_MEMBER_COUNT_WIDTH + ROOM_MEMBER_COUNT_START
            }

            else -> {
                ROOM_ONLINE_END_MARGIN
            }
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ROOM_ONLINE_HEIGHT
        lp.gravity = Gravity.START
        lp.topMargin = attachInsetsTop(topMargin)
        // The start margin steps past the contribution view (its width plus its start margin) and
        // then adds the online view's own gap, so the online row begins after it.
        lp.marginStart = ROOM_CONTRIBUTION_WIDTH + ROOM_CONTRIBUTION_START_MARGIN + ROOM_ONLINE_START_MARGIN
        lp.marginEnd = endMargin
        onlineView?.layoutParams = lp
    }

    override fun changeRoomMode(
        bean: RoomModeData?,
        request: RequestCallback<RoomShowModeBean>
    ) {
        // The PK and wheel checks apply only when the current mode is 1 and the requested mode is
        // 4; every other switch goes straight to the tip-one dialog.
        if (fromNormalModeToThemeMode(bean)) {
            // The four flags are read before the dialog opens. Running states are tested before
            // init states, so whenever PK or the wheel is running, the dialog ends without calling
            // changeRoomMode.
            val roomPkInit = RoomModeRepository.isRoomPkInit()
            val roomWheelInit = RoomModeRepository.isRoomWheelInit()
            val roomPkRunning = RoomModeRepository.isRoomPkRunning()
            val roomWheelRunning = RoomModeRepository.isRoomWheelRunning()
            // With both running, confirming only reports success with an empty bean and shows the
            // third toast; the room mode is left unchanged.
            if (roomPkRunning && roomWheelRunning) {
                RoomModeRepository.showDialog(RoomModeRepository.getTipFive(bean)) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_three))
                }
            } else if (roomPkRunning) {
                val tipTwo = RoomModeRepository.getTipTwo(bean)
                // If the wheel is also initialised, tip five replaces tip two, but the outcome is
                // the same success with no switch.
                RoomModeRepository.showDialog(if (roomWheelInit) RoomModeRepository.getTipFive(bean) else tipTwo) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_one))
                }
            } else if (roomWheelRunning) {
                val tipFour = RoomModeRepository.getTipFour(bean)
                // If PK is also initialised, tip five replaces tip four; confirming still reports
                // success without switching.
                RoomModeRepository.showDialog(if (roomPkInit) RoomModeRepository.getTipFive(bean) else tipFour) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                }
            } else if (roomPkInit && roomWheelInit) {
                RoomModeRepository.showDialog(RoomModeRepository.getTipFive(bean)) { _, _ ->
                    // The wheel may have started while the dialog was open
                    if (RoomModeRepository.isRoomWheelRunning()) {
                        request.onSuccess(0, RoomShowModeBean())
                        Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                        return@showDialog
                    }
                    NotifyDispatcher.dispatchEvent(ClosePkDialogEvent())
                    // The PK is closed only if pkState is still PK_INIT at confirm time; the state
                    // is read again here, not taken from roomPkInit.
                    if (RoomModeRepository.pkState == PK_INIT) {
                        NotifyDispatcher.dispatchEvent(ClosePkEvent())
                    }
                    NotifyDispatcher.dispatchEvent(CloseWheelDialogSettingEvent())
                    // The wheel is hidden and closed only while wheelState is still WHEEL_INIT.
                    if (RoomModeRepository.wheelState == WHEEL_INIT) {
                        NotifyDispatcher.dispatchEvent(HideWheelEvent())
                        NotifyDispatcher.dispatchEvent(CloseWheelEvent())
                    }

                    // The switch is requested only after every close event has been dispatched.
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            } else if (roomPkInit) {
                // Only PK is set up; unlike the wheel branches, this one does not check again
                // whether it started running while the dialog was open.
                RoomModeRepository.showDialog(RoomModeRepository.getTipTwo(bean)) { _, _ ->
                    NotifyDispatcher.dispatchEvent(ClosePkDialogEvent())
                    if (RoomModeRepository.pkState == PK_INIT) {
                        NotifyDispatcher.dispatchEvent(ClosePkEvent())
                    }
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            } else if (roomWheelInit) {
                // This mirrors the wheel half of the branch where both are initialised, including
                // the check for a wheel that started while the dialog was open.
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
                // There is nothing to close, so confirming switches directly.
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
     * True only for a switch from mode 1 into mode 4, the value getRoomMode returns.
     */
    private fun fromNormalModeToThemeMode(bean: RoomModeData?): Boolean {
        return RoomModeRepository.isCurrentRoomMode(1) && RoomModeRepository.isChangeToMode(
            bean,
            4
        )
    }
}
