/*
 * Implements the room-mode strategy for normal mode: it positions the contribution, online,
 * member-count and chat views in a FrameLayout, and guards mode changes with confirmation dialogs.
 * The four layout methods share one top offset, and the online view's margins are derived from the
 * contribution and member-count widths, so these views sit side by side in one row. changeRoomMode
 * picks one of four paths depending on whether the room comes from another mode, switches between
 * the normal and wheel types of normal mode, or makes any other change. Each path ends in a
 * RoomModeRepository call, a wheel event, or a direct success callback.
 */
package com.live.honey.live.manager.mode

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.bean.RoomShowModeBean
import com.live.honey.live.component.ROOM_CHAT_TOP_MARGIN
import com.live.honey.live.component.ROOM_CONTRIBUTION_START_MARGIN
import com.live.honey.live.component.ROOM_CONTRIBUTION_WIDTH
import com.live.honey.live.component.ROOM_HEADER_HEIGHT
import com.live.honey.live.component.ROOM_MEMBER_COUNT_START
import com.live.honey.live.component.ROOM_MEMBER_COUNT_WIDTH
import com.live.honey.live.component.ROOM_MODE_NORMAL
import com.live.honey.live.component.ROOM_NORMAL_TYPE_NORMAL
import com.live.honey.live.component.ROOM_NORMAL_TYPE_WHEEL
import com.live.honey.live.component.ROOM_ONLINE_END_MARGIN
import com.live.honey.live.component.ROOM_ONLINE_HEIGHT
import com.live.honey.live.component.ROOM_ONLINE_START_MARGIN
import com.live.honey.live.component.ROOM_ONLINE_TOP_MARGIN
import com.live.honey.live.component.attachInsetsBottom
import com.live.honey.live.component.attachInsetsTop
import com.live.honey.live.event.CloseWheelEvent
import com.live.honey.live.event.CreateWheelEvent
import com.live.honey.live.event.HideWheelEvent
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.settings.RoomSeatNumSetDialog
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

internal class NormalModeStrategy : RoomModeStrategy {

    override fun getRoomMode(): Int {
        return 1
    }

    override fun getHeaderHeight(): Int {
        return ROOM_HEADER_HEIGHT
    }

    /**
     * Reuses the view's params only if they are FrameLayout.LayoutParams, otherwise it builds new
     * ones. When view is null the params are built and then dropped.
     */
    override fun handleRoomContributionViewLayoutParams(view: View?, offsetTop: Int) {
        val params: FrameLayout.LayoutParams = view?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = ROOM_CONTRIBUTION_WIDTH
        params.height = ROOM_ONLINE_HEIGHT
        params.gravity = Gravity.START
        params.topMargin = attachInsetsTop(offsetTop + ROOM_ONLINE_TOP_MARGIN)
        params.marginStart = ROOM_CONTRIBUTION_START_MARGIN
        params.marginEnd = ROOM_ONLINE_END_MARGIN
        view?.layoutParams = params
    }

    override fun handleRoomMemberViewLayoutParams(
        view: View?,
        offsetTop: Int,
        showCount: Boolean?
    ) {
        // A null or false showCount gives a width of 0, so the member-count view takes no room at
        // the END edge.
        val width = if (showCount == true) ROOM_MEMBER_COUNT_WIDTH else 0
        val params: FrameLayout.LayoutParams = view?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        params.height = ROOM_ONLINE_HEIGHT
        params.gravity = Gravity.END
        params.topMargin = attachInsetsTop(offsetTop + ROOM_ONLINE_TOP_MARGIN)
        params.marginEnd = ROOM_ONLINE_END_MARGIN
        view?.layoutParams = params
    }

    override fun handleRoomOnlineViewLayoutParams(
        view: View?,
        offsetTop: Int,
        showCount: Boolean?
    ) {
        // The end margin grows by the member-count width and its start gap, so the MATCH_PARENT
        // online view stops short of the member-count view.
        var endMargin = ROOM_ONLINE_END_MARGIN
        if (showCount == true) {
            endMargin += ROOM_MEMBER_COUNT_WIDTH
            endMargin += ROOM_MEMBER_COUNT_START
        }

        val params: FrameLayout.LayoutParams = view?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ROOM_ONLINE_HEIGHT
        params.gravity = Gravity.START
        params.topMargin = attachInsetsTop(offsetTop + ROOM_ONLINE_TOP_MARGIN)
        // Starts the online view just after the contribution view: contribution start margin, plus
        // contribution width, plus the gap between the two.
        params.marginStart = ROOM_CONTRIBUTION_START_MARGIN + ROOM_CONTRIBUTION_WIDTH + ROOM_ONLINE_START_MARGIN
        params.marginEnd = endMargin
        view?.layoutParams = params
    }

    override fun handleRoomChatViewLayoutParams(
        view: View?,
        offsetTop: Int,
        bottomValue: Int,
        extraTop: Int,
        bottomInsetFlag: Int
    ) {
                val params: FrameLayout.LayoutParams = view?.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.BOTTOM
        // A positive bottomInsetFlag uses bottomValue as it is; zero or a negative value passes it
        // through attachInsetsBottom.
        params.bottomMargin =
            if (bottomInsetFlag > 0) bottomValue else attachInsetsBottom(bottomValue)
        // Stacks the chat view below the online row: top offset, row margin, row height, the
        // caller's extraTop, then the chat gap.
        params.topMargin = attachInsetsTop(offsetTop + ROOM_ONLINE_TOP_MARGIN + ROOM_ONLINE_HEIGHT + extraTop + ROOM_CHAT_TOP_MARGIN)
        params.marginEnd = UIUtil.dpToPx(73)
        params.marginStart = UIUtil.dpToPx(9)
        view?.layoutParams = params
    }

    override fun changeRoomMode(
            data: RoomModeData?,
            request: RequestCallback<RoomShowModeBean>
    ) {
        HJLOG.e(TAG, "changeRoomMode mode = $data")
        // Coming from another mode: the user first picks a seat layout, then
        // handleDefaultModeToNormalMode finishes the change.
        if (fromDefaultModeToNormalMode(data)) {
            val activity = ActivityUtils.getTopActivity()
            // Default mode change to normal mode
            if (!ActivityUtils.isActivityAlive(activity)) {
                // request is not called on this path.
                return
            }

            val dialog = RoomSeatNumSetDialog.newInstance(data?.modeDetail?.mode ?: 1)
            // The chosen type and number are written into the caller's data.modeDetail before the
            // handoff, so the next step checks the newly chosen type.
            dialog.setOnSelectSeatLayoutListener { type, num ->
                data?.modeDetail?.apply {
                    micLayoutType = type
                    micNum = num
                }
                handleDefaultModeToNormalMode(data, request)
            }
            dialog.show(activity as? FragmentActivity)
            return
        }

        // Normal type to wheel type: success is reported at once with a locally built mode of 1/1,
        // and the wheel is created through an event, with no repository change call.
        if (isNormalModeNormal(
                        RoomModeRepository.roomMode?.mode,
                        RoomModeRepository.roomMode?.type
                ) && isNormalModeWheel(data?.modeDetail?.mode, data?.modeDetail?.type)
        ) {
            val newMode = RoomShowModeBean().apply {
                roomShowMode = RoomShowMode().apply {
                    mode = 1
                    type = 1
                }
            }
            request.onSuccess(0, newMode)

            NotifyDispatcher.dispatchEvent(CreateWheelEvent())
            return
        }

        if (isNormalModeWheel(RoomModeRepository.roomMode?.mode, RoomModeRepository.roomMode?.type) &&
            isNormalModeNormal(data?.modeDetail?.mode, data?.modeDetail?.type)
        ) {
            // While a wheel is running, confirming the dialog only reports an empty success and
            // shows a toast; the mode is not changed.
            if (RoomModeRepository.isRoomWheelRunning()) {
                RoomModeRepository.showDialog(RoomModeRepository.getTipFour(data)) { _, _ ->
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                }
                return
            }

            RoomModeRepository.showDialog(RoomModeRepository.getTipFour(data)) { _, _ ->
                if (RoomModeRepository.isRoomWheelRunning()) {
                    request.onSuccess(0, RoomShowModeBean())
                    Toaster.show(UIUtil.getString(R.string.text_room_mode_change_toast_two))
                    return@showDialog
                }
                // The wheel is hidden and closed before the repository change is requested.
                NotifyDispatcher.dispatchEvent(HideWheelEvent())
                NotifyDispatcher.dispatchEvent(CloseWheelEvent())
                RoomModeRepository.changeRoomMode(data, request)
            }
            return
        }

        // Any other change: confirm with tip one, then ask the repository to change the mode.
        RoomModeRepository.showDialog(RoomModeRepository.getTipOne(data)) { _, _ ->
            RoomModeRepository.changeRoomMode(data, request)
        }
    }

    private fun isNormalModeWheel(mode: Int?, type: Int?): Boolean {
        return mode == ROOM_MODE_NORMAL && type == ROOM_NORMAL_TYPE_WHEEL
    }

    private fun isNormalModeNormal(mode: Int?, type: Int?): Boolean {
        return mode == ROOM_MODE_NORMAL && type == ROOM_NORMAL_TYPE_NORMAL
    }

    /**
     * Default mode change to normal mode
     */
    internal fun handleDefaultModeToNormalMode(data: RoomModeData?, request: RequestCallback<RoomShowModeBean>) {
        if (isNormalModeWheel(data?.modeDetail?.mode, data?.modeDetail?.type)) {
            RoomModeRepository.showDialog(getTipThree(data)) { _, _ ->
                RoomModeRepository.changeRoomModeOpenWheelRequest(data, request)
                NotifyDispatcher.dispatchEvent(CreateWheelEvent())
            }
            return
        }
        RoomModeRepository.showDialog(RoomModeRepository.getTipOne(data)) { _, _ ->
            RoomModeRepository.changeRoomMode(data, request)
        }
    }

    private fun fromDefaultModeToNormalMode(data: RoomModeData?) : Boolean {
        // True only when the current room mode is not 1 and data targets 1, the same literal
        // getRoomMode returns.
        return !RoomModeRepository.isCurrentRoomMode(1) && RoomModeRepository.isChangeToMode(data, 1)
    }

    private fun getTipThree(data: RoomModeData?): String {
        // Fills the tip with the current mode's title and the target title, using empty strings
        // when either is absent.
        return String.format(
            UIUtil.getString(R.string.text_room_mode_change_tip_three),
            RoomModeRepository.roomMode?.detail?.title ?: "",
            data?.title ?: ""
        )
    }

    companion object {
        private const val TAG = "NormalModeStrategy"

    }
}
