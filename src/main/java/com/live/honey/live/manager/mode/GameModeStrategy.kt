/*
 * Room mode 2 (game) strategy. The layout methods fit the chat, contribution, online and
 * member-count views with FrameLayout params, taking each top margin from the caller's offset plus
 * mode constants through attachInsetsTop. changeRoomMode reads the PK and wheel flags from
 * RoomModeRepository. A running PK or wheel turns the confirm into a toast with no switch. A PK or
 * wheel that is only set up is closed through NotifyDispatcher events before
 * RoomModeRepository.changeRoomMode is called.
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

/**
 * Layout and mode-switch rules for room mode 2 (game). The online row is the lower game-mode row
 * under the game header; the game view and the chat follow below it.
 */
class GameModeStrategy : RoomModeStrategy {

    override fun getRoomMode(): Int {
        return 2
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
        // Existing FrameLayout params are edited in place, and missing or other params are
        // replaced by a fresh MATCH_PARENT set. With a null chatView the params are built but
        // applied nowhere.
        val lp = chatView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.BOTTOM
        // When isAttach is above 0, chatBottomMargin is taken as given; zero or a negative value
        // passes it through attachInsetsBottom.
        lp.bottomMargin = if (isAttach > 0) chatBottomMargin else attachInsetsBottom(chatBottomMargin)
        // The chat view's top margin already holds the online row and the game view.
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
        // The contribution view gets a fixed width at the start of the row.
        // handleRoomOnlineViewLayoutParams starts the online view past this same constant, so the
        // two must agree.
        lp.width = ROOM_GAME_MODE_CONTRIBUTION_WIDTH
        lp.height = ROOM_GAME_MODE_ONLINE_HEIGHT
        lp.gravity = Gravity.START
        lp.topMargin = attachInsetsTop(topMargin + ROOM_GAME_MODE_ONLINE_TOP_MARGIN)
        lp.marginStart = ROOM_CONTRIBUTION_START_MARGIN
        lp.marginEnd = ROOM_ONLINE_END_MARGIN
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
        // When isElementSimple is false or null the width is 0, so the member count takes no room.
        // The online view's end margin is widened only in the simple case, to match.
        lp.width = if (isElementSimple == true) ROOM_MEMBER_COUNT_WIDTH else 0
        lp.height = ROOM_GAME_MODE_ONLINE_HEIGHT
        lp.gravity = Gravity.END
        lp.topMargin = attachInsetsTop(topMargin + ROOM_GAME_MODE_ONLINE_TOP_MARGIN)
        lp.marginEnd = ROOM_ONLINE_END_MARGIN
        memberCountView?.layoutParams = lp
    }

    override fun handleRoomOnlineViewLayoutParams(
        onlineView: View?,
        topMargin: Int,
        isElementSimple: Boolean?
    ) {
        var endMargin = ROOM_ONLINE_END_MARGIN
        if (isElementSimple == true) {
            // Example: with isElementSimple true, endMargin is ROOM_ONLINE_END_MARGIN +
            // ROOM_MEMBER_COUNT_WIDTH + ROOM_MEMBER_COUNT_START, so the online view stops before
            // the member count on the END side.
            endMargin += ROOM_MEMBER_COUNT_WIDTH + ROOM_MEMBER_COUNT_START
        }
        val lp =
            onlineView?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ROOM_GAME_MODE_ONLINE_HEIGHT
        lp.gravity = Gravity.START
        lp.topMargin = attachInsetsTop(topMargin + ROOM_GAME_MODE_ONLINE_TOP_MARGIN)
        // The contribution start margin, plus its width, plus a gap, so the MATCH_PARENT online
        // view fills only the space between the contribution view and endMargin.
        lp.marginStart = ROOM_CONTRIBUTION_START_MARGIN + ROOM_GAME_MODE_CONTRIBUTION_WIDTH + ROOM_ONLINE_START_MARGIN
        lp.marginEnd = endMargin
        onlineView?.layoutParams = lp
    }

    override fun changeRoomMode(
        bean: RoomModeData?,
        request: RequestCallback<RoomShowModeBean>
    ) {
        // As in modes 3 and 4, only a switch from mode 1 checks PK and wheel first.
        if (fromNormalModeToGameMode(bean)) {
            val roomPkInit = RoomModeRepository.isRoomPkInit()
            val roomWheelInit = RoomModeRepository.isRoomWheelInit()
            val roomPkRunning = RoomModeRepository.isRoomPkRunning()
            val roomWheelRunning = RoomModeRepository.isRoomWheelRunning()
            // A running PK or wheel blocks the switch. These three branches only confirm, answer
            // request with code 0 and an empty RoomShowModeBean, and show a toast; none calls
            // RoomModeRepository.changeRoomMode.
            if (roomPkRunning && roomWheelRunning) {
                RoomModeRepository.showDialog(RoomModeRepository.getTipFive(bean)) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_three))
                }
            } else if (roomPkRunning) {
                val tipTwo = RoomModeRepository.getTipTwo(bean)
                // Tip five is shown when the wheel is also set up, and tip two for the PK alone.
                RoomModeRepository.showDialog(if (roomWheelInit) RoomModeRepository.getTipFive(bean) else tipTwo) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_one))
                }
            } else if (roomWheelRunning) {
                val tipFour = RoomModeRepository.getTipFour(bean)
                // Mirrors the PK branch: tip five when a PK is also set up, otherwise tip four.
                RoomModeRepository.showDialog(if (roomPkInit) RoomModeRepository.getTipFive(bean) else tipFour) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                }
            } else if (roomPkInit && roomWheelInit) {
                // Nothing is running but both are set up, so after the confirm the set-up PK and
                // wheel are closed and the switch goes ahead.
                RoomModeRepository.showDialog(RoomModeRepository.getTipFive(bean)) { _, _ ->
                    if (RoomModeRepository.isRoomWheelRunning()) {
                        // The flags above were read before the dialog opened, so the wheel's
                        // running state is read again here. If it started meanwhile, the switch is
                        // dropped as in the running branches.
                        request.onSuccess(0, RoomShowModeBean())
                        Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                        return@showDialog
                    }
                    // The close events go out before RoomModeRepository.changeRoomMode, so the PK
                    // and wheel are told to close before the switch is requested.
                    NotifyDispatcher.dispatchEvent(ClosePkDialogEvent())
                    // ClosePkEvent is sent only while pkState still equals PK_INIT, whereas the
                    // dialog close above is always sent. The wheel below follows the same rule
                    // with WHEEL_INIT.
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
                RoomModeRepository.showDialog(RoomModeRepository.getTipTwo(bean)) { _, _ ->
                    NotifyDispatcher.dispatchEvent(ClosePkDialogEvent())
                    if (RoomModeRepository.pkState == PK_INIT) {
                        NotifyDispatcher.dispatchEvent(ClosePkEvent())
                    }
                    RoomModeRepository.changeRoomMode(bean, request)
                }
            } else if (roomWheelInit) {
                // Wheel set up, PK not: the same recheck and wheel close steps as the combined
                // branch, without the PK events.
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
            // Any other switch shows tip one and switches on confirm, whatever the PK and wheel
            // state.
            RoomModeRepository.showDialog(RoomModeRepository.getTipOne(bean)) { _, _ ->
                RoomModeRepository.changeRoomMode(bean, request)
            }
        }
    }

    /**
     * True only when RoomModeRepository reports mode 1 now and bean asks for mode 2. This picks
     * between the checked path and the plain tip one path.
     */
    private fun fromNormalModeToGameMode(bean: RoomModeData?): Boolean {
        return RoomModeRepository.isCurrentRoomMode(1) && RoomModeRepository.isChangeToMode(bean, 2)
    }
}
