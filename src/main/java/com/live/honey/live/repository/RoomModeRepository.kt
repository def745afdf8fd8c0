/*
 * Holds the process-wide room display mode plus the wheel and PK states, and turns mode-change
 * requests and server messages into that state. Assigning roomMode picks the matching
 * RoomModeStrategy, falling back to the normal strategy and rewriting the mode to 1. Mode switches
 * go through the private changeRoomModeRequest, whose success handler updates the audio
 * connection, then roomMode, then broadcasts a RoomModeChangeEvent. checkChangeRoomMode and
 * openPkCheckRoomMode gate switches, and the latter shows confirm dialogs on the top activity.
 * adapterRoomShowMode converts the protobuf mode-change message into a RoomShowMode.
 */
package com.live.honey.live.repository

import android.annotation.SuppressLint
import android.content.DialogInterface
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.BaseApiListBean
import com.live.honey.live.bean.ChatDetail
import com.live.honey.live.bean.GameDetail
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.bean.RoomShowModeBean
import com.live.honey.live.bean.ThemeDetail
import com.live.honey.live.bean.ThemeSeat
import com.live.honey.live.component.BOTTOM_BAR_BOTTOM_MARGIN
import com.live.honey.live.component.BOTTOM_BAR_VIEW_HEIGHT
import com.live.honey.live.component.NAVIGATION_BAR_HEIGHT
import com.live.honey.live.component.PK_DEFAULT
import com.live.honey.live.component.PK_INIT
import com.live.honey.live.component.PK_NONE
import com.live.honey.live.component.PK_RESULT
import com.live.honey.live.component.PK_RUNNING
import com.live.honey.live.component.ROOM_CHAT_BOTTOM_MARGIN
import com.live.honey.live.component.ROOM_GAME_TYPE_NORMAL_WEB_VIEW
import com.live.honey.live.component.ROOM_MODE_GAME
import com.live.honey.live.component.ROOM_MODE_NORMAL
import com.live.honey.live.component.ROOM_MODE_VIDEO
import com.live.honey.live.component.ROOM_ONLINE_START_MARGIN
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.live.component.SCREEN_WIDTH
import com.live.honey.live.component.STATUS_BAR_HEIGHT
import com.live.honey.live.component.WHEEL_DEFAULT
import com.live.honey.live.component.WHEEL_INIT
import com.live.honey.live.component.WHEEL_NONE
import com.live.honey.live.component.WHEEL_RESULT
import com.live.honey.live.component.WHEEL_RUNNING
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.event.HandlePKStateEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.manager.mode.GameModeStrategy
import com.live.honey.live.manager.mode.NormalModeStrategy
import com.live.honey.live.manager.mode.RoomModeStrategy
import com.live.honey.live.manager.mode.ThemeModeStrategy
import com.live.honey.live.manager.mode.VideoModeStrategy
import com.live.honey.live.proto.Live
import com.live.honey.live.proto.PbRoomMsgUtil
import com.live.honey.live.request.RoomChangeModeRequest
import com.live.honey.live.settings.api.RoomModeListRequest
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.ActivityUtils

object RoomModeRepository {

    private const val TAG = "RoomModeRepository"

    /**
     * The setter keeps roomModeStrategy in step, so the mode must be assigned through this
     * property; changing mode on the held instance alone leaves the strategy unchanged.
     */
    var roomMode: RoomShowMode? = null
        set(value) {
            field = value
            // Every strategy whose getRoomMode equals the new mode is assigned in list order, so a
            // later match would overwrite an earlier one.
            var isSetComplete = false
            ROOM_MODE_STRATEGY.forEach {
                roomMode?.let { roomShowMode ->
                    if (it.getRoomMode() == roomShowMode.mode) {
                        roomModeStrategy = it
                        isSetComplete = true
                    }
                }
            }
            // Reached on null or on a mode no strategy handles. For null the three writes are
            // no-ops and only the normal strategy is set; otherwise the passed object itself is
            // changed, e.g. mode 7 becomes mode 1, type 1, source "1".
            if (!isSetComplete) {
                roomMode?.mode = 1
                roomMode?.type = 1
                roomMode?.roomModeSrc = "1"
                roomModeStrategy = NormalModeStrategy()
            }
        }

    /**
     * Written only by the roomMode setter and stays null until roomMode is first assigned.
     */
    var roomModeStrategy: RoomModeStrategy? = null
        private set


    /**
     * Nothing in this object changes it; callers set it and read it through the wheel predicates.
     */
    var wheelState: Int = WHEEL_DEFAULT

    var pkState: Int = PK_DEFAULT

    /**
     * Order matters only for the setter's last-match rule; checkChangeRoomMode calls every match.
     */
    private val ROOM_MODE_STRATEGY: List<RoomModeStrategy> = listOf(
        NormalModeStrategy(), GameModeStrategy(), VideoModeStrategy(), ThemeModeStrategy(),
    )

    /**
     * The running and result states both count as a wheel in progress.
     */
    fun isRoomWheelRunning(): Boolean {
        return wheelState == WHEEL_RUNNING || wheelState == WHEEL_RESULT
    }


    fun isRoomWheelInit(): Boolean {
        return wheelState == WHEEL_INIT || wheelState == WHEEL_NONE
    }


    /**
     * Same grouping as the wheel predicates: running and result both count as a PK in progress.
     */
    fun isRoomPkRunning(): Boolean {
        return pkState == PK_RUNNING || pkState == PK_RESULT
    }

    fun isRoomPkInit(): Boolean {
        return pkState == PK_INIT || pkState == PK_NONE
    }

    fun changeRoomModeOpenWheelRequest(
        data: RoomModeData?,
        callback: RequestCallback<RoomShowModeBean>? = null,
    ) {
        // Sends mode, game and mic settings from modeDetail but a fixed type of 1. With null data
        // or modeDetail no request is sent and the callback is never called.
        data?.modeDetail?.let {
            changeRoomModeRequest(
                it.mode, 1,
                it.gameId, micLayoutType = it.micLayoutType, micNum = it.micNum,
                callback = callback
            )
        }
    }

    fun changeRoomModeRequest(callback: RequestCallback<RoomShowModeBean>? = null) {
        // Mode 1 with type 1; openPkCheckRoomMode uses this to leave a non-normal mode.
        changeRoomModeRequest(1, 1, callback = callback)
    }

    fun changeRoomModeVideoRequest(callback: RequestCallback<RoomShowModeBean>? = null) {
        // Mode 3 with liveType 2, while every other request keeps the default liveType of 1.
        changeRoomModeRequest(3, 1, liveType = 2, callback = callback)
    }

    fun changeRoomModeWheelRequest(callback: RequestCallback<RoomShowModeBean>? = null) {
        // Same mode as the plain request, but with type 2.
        changeRoomModeRequest(1, 2, callback = callback)
    }


    private fun changeRoomModeRequest(
        mode: Int,
        type: Int,
        gameId: String? = null,
        liveType: Int? = 1,
        micLayoutType: Int? = null,
        micNum: Int? = null,
        callback: RequestCallback<RoomShowModeBean>? = null,
    ) {
        // The request is tied to the top activity only when it implements ILifeHoldable; otherwise
        // null is passed to holdBy.
        val top = ActivityUtils.getTopActivity()
        RoomChangeModeRequest(mode, type, gameId, liveType, micLayoutType, micNum).holdBy(
            (top as? ILifeHoldable)
        ).execute(object : RequestCallback<RoomShowModeBean>() {

            // Errors stop at the base class, so the caller's callback is never told about a
            // failure.
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

            override fun onSuccess(code: Int, bean: RoomShowModeBean?) {
                super.onSuccess(code, bean)
                // A response without roomShowMode is dropped: the caller's callback, the audio
                // switch and the event are all skipped.
                if (bean?.roomShowMode == null) return
                // Runs before roomMode is replaced, so the callback still sees the old mode
                // through this object.
                callback?.onSuccess(code, bean)
                // A missing mode is treated as 1 for the connection switch and the change check.
                val mode = bean.roomShowMode?.mode ?: 1
                ConnectManager.getConnectManager().switchMode(mode)
                ConnectManager.getConnectManager().setAudioScenario(0)

                // Must run before the assignment below, because isRoomModeChange compares against
                // the stored roomMode; afterwards it would be false whenever the response carries
                // a mode.
                val isModeChange = isRoomModeChange(mode)
                roomMode = bean.roomShowMode
                NotifyDispatcher.dispatchEvent(RoomModeChangeEvent(isModeChange, bean.roomShowMode))
            }
        })
    }


    /**
     * Also true when only one side is null, e.g. no stored mode and integer 2; both null gives
     * false.
     */
    fun isRoomModeChange(integer: Int?): Boolean {
        return roomMode?.mode != integer
    }

    /**
     * 当前直播间是否是 这个模式
     */
    fun isCurrentRoomMode(mode: Int): Boolean {
        return roomMode?.mode == mode
    }

    /**
     * 是否是普通房间模式
     */
    fun isNormalRoomMode(): Boolean {
        return roomMode?.mode == ROOM_MODE_NORMAL
    }


    /**
     * Each getTip method fills its string resource with the target mode's title, or with an empty
     * string when data or title is null.
     */
    fun getTipOne(data: RoomModeData?): String {
        return String.format(
            UIUtil.getString(R.string.text_room_mode_change_tip_one), data?.title ?: ""
        )
    }

    fun getTipTwo(data: RoomModeData?): String {
        return String.format(
            UIUtil.getString(R.string.text_room_mode_change_tip_two), data?.title ?: ""
        )
    }

    fun getTipFour(data: RoomModeData?): String {
        return String.format(
            UIUtil.getString(R.string.text_room_mode_change_tip_four), data?.title ?: ""
        )
    }
    fun getTipFive(data: RoomModeData?): String {
        return String.format(
            UIUtil.getString(R.string.text_room_mode_change_tip_five), data?.title ?: ""
        )
    }


    /**
     * Nothing is shown when the top activity is not alive or the factory returns null. On confirm,
     * the callback receives the dialog and BUTTON_POSITIVE.
     */
    fun showDialog(content: String, callback: DialogInterface.OnClickListener) {
        val top = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(top)) {
            MaterialDialogFactory.createConfirmDialog(
                top
            ) { callback.onClick(it, DialogInterface.BUTTON_POSITIVE) }?.run {

                message(null, content)
                show()
            }
        }
    }


    /**
     * 是否是游戏模式，且子类型为 1
     */
    fun isSupportGameModeType(): Boolean {
        // Same condition as isGameModeWebView below.
        return roomMode?.mode == ROOM_MODE_GAME && roomMode?.type == ROOM_GAME_TYPE_NORMAL_WEB_VIEW
    }

    /**
     * 是否是游戏模式的H5
     */
    fun isGameModeWebView(): Boolean {
        return roomMode?.mode == ROOM_MODE_GAME && roomMode?.type == ROOM_GAME_TYPE_NORMAL_WEB_VIEW
    }


    /**
     * 是否是游戏模式或者是短剧模式
     */
    fun isGameOrDramaRoomMode(): Boolean {
        return roomMode?.mode == ROOM_MODE_GAME || roomMode?.mode == ROOM_MODE_VIDEO
    }

    /**
     * 是否切换到某个模式
     */
    fun isChangeToMode(data: RoomModeData?, mode: Int): Boolean {
        // Null data or modeDetail gives false, since mode is a non-null Int.
        return data?.modeDetail?.mode == mode
    }

    /**
     * 当前直播间是什么模式
     */
    fun getCurrentRoomMode(): Int {
        // Falls back to 1 when no mode is stored, matching the roomMode setter's fallback.
        return roomMode?.mode ?: 1
    }


    fun checkChangeRoomMode(
        data: RoomModeData?,
        request: RequestCallback<RoomShowModeBean>,
    ) {
        // A target that matches in mode, type and gameId reports success at once with code 0 and
        // an empty bean, without sending a request. With null data and no stored mode, all three
        // comparisons are null == null, so this path is taken as well.
        if (data?.modeDetail?.mode == roomMode?.mode && data?.modeDetail?.type == roomMode?.type && data?.modeDetail?.gameId == roomMode?.detail?.gameId) {
            request.onSuccess(0, RoomShowModeBean())
            return
        }
        // Delegates to every strategy whose mode matches; if none matches, request is never
        // called.
        ROOM_MODE_STRATEGY.forEach {
            if (data?.modeDetail?.mode == it.getRoomMode()) {
                it.changeRoomMode(data, request)
            }
        }
    }

    /**
     * 计算游戏高
     *
     * @param ratio 游戏比例
     * @param offsetHeight 需要偏移量
     */
    fun getGameViewHeight(ratio: Float, offsetHeight: Int): Int {
        // A non-positive ratio returns 0 before any layout math.
        if (ratio <= 0f) return 0
        // This is the vertical space left after the offset, the bottom bar and its margin, the
        // chat margin, and the navigation and status bars; it caps the result.
        val contentHeight =
            SCREEN_HEIGHT - (offsetHeight + BOTTOM_BAR_VIEW_HEIGHT + BOTTOM_BAR_BOTTOM_MARGIN + ROOM_CHAT_BOTTOM_MARGIN + NAVIGATION_BAR_HEIGHT + STATUS_BAR_HEIGHT)
        val availableWidth = (SCREEN_WIDTH - ROOM_ONLINE_START_MARGIN * 2).toFloat()
        // Width minus both side margins, times ratio, truncated. For example, width 1080, margin
        // 20 and ratio 1.5 give 1040 * 1.5 = 1560, which is then lowered to contentHeight if that
        // is smaller.
        val gameViewHeight = (availableWidth * ratio).toInt()
        return gameViewHeight.coerceAtMost(contentHeight)
    }

    /**
     * 获取房间所有模式列表
     */
    fun getRoomModeList(callback: RequestCallback<BaseApiListBean<RoomModeData>>? = null) {
        // Passes both outcomes through unchanged; the list is not stored here.
        RoomModeListRequest().execute(object : RequestCallback<BaseApiListBean<RoomModeData>?>() {

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                callback?.onError(code, message)
            }

            override fun onSuccess(code: Int, bean: BaseApiListBean<RoomModeData>?) {
                super.onSuccess(code, bean)
                callback?.onSuccess(code, bean)
            }
        })
    }


    /**
     * 打开pk
     */
    fun openPkCheckRoomMode(
        skipDialog: Boolean,
        onSingleConfirmListener: OnSingleConfirmListener,
    ): Boolean {
        // 模式 4 下不允许打开PK，弹窗提示
        if (isCurrentRoomMode(4)) {
            // Informational dialog with an empty confirm action; returns true without any mode
            // change.
            showDialog(String.format(
                UIUtil.getString(R.string.text_room_open_pk_tip),
                UIUtil.getString(R.string.text_pk),
            )) { _, _ -> }
            return true
        }
        // 非普通房间
        val isNormalRoomMode = isCurrentRoomMode(1)
        // With skipDialog set, a non-normal room still returns true, but no dialog or switch
        // happens.
        if (!isNormalRoomMode && !skipDialog) {
            showDialog(
                String.format(
                    UIUtil.getString(R.string.text_room_mode_change_tip_three),
                    roomMode?.detail?.title ?: "", UIUtil.getString(R.string.text_pk)
                )
            ) { _, _ ->
                RoomModeRepository.changeRoomModeRequest(object : RequestCallback<RoomShowModeBean>() {
                    // Only a successful switch to mode 1 runs the confirm listener and broadcasts
                    // HandlePKStateEvent(false); a failure or an empty response runs neither.
                    override fun onSuccess(code: Int, bean: RoomShowModeBean?) {
                        super.onSuccess(code, bean)
                        onSingleConfirmListener.onConfirm()
                        NotifyDispatcher.dispatchEvent(HandlePKStateEvent(false))
                    }
                })
            }
        }
        // True means the room was not normal; it is returned before any requested switch
        // completes.
        return !isNormalRoomMode
    }


    fun changeRoomMode(
        data: RoomModeData?,
        callback: RequestCallback<RoomShowModeBean>? = null,
    ) {
        // Unlike changeRoomModeOpenWheelRequest, the type comes from modeDetail. Null data or
        // modeDetail sends nothing.
        data?.modeDetail?.let {
            changeRoomModeRequest(
                it.mode,
                it.type,
                it.gameId,
                micLayoutType = it.micLayoutType,
                micNum = it.micNum,
                callback = callback
            )
        }
    }


    @SuppressLint("WrongConstant")
    fun adapterRoomShowMode(roomShowMode: Live.RoomShowModeChange): RoomShowMode {
        // Builds a fresh object; roomMode is not assigned here.
        val showMode = RoomShowMode()
        showMode.mode = roomShowMode.newMode
        showMode.type = roomShowMode.type
        showMode.roomModeSrc = roomShowMode.roomModeSrc


        // detail, themeDetail and chatDetail are always set, left default-constructed when the
        // message lacks them.
        val detail = GameDetail()
        roomShowMode.detail?.let {
            detail.gameId = roomShowMode.detail?.gameId
            detail.whRadio = it.whRadio
            detail.url = roomShowMode.detail?.url
            detail.backgroundUrl = roomShowMode.detail?.backgroundUrl
            detail.title = roomShowMode.detail?.title
        }
        showMode.detail = detail

        val themeDetail = ThemeDetail()
        roomShowMode.themeDetail?.let {
            themeDetail.imgBgHeight = it.imgBgHeight
            themeDetail.imgBgWidth = it.imgBgWidth
            themeDetail.seatToImgBgTop = it.seatToImgBgTop
            themeDetail.seatParentHeight = it.seatParentHeight
            themeDetail.backgroundUrl = roomShowMode.themeDetail?.backgroundUrl
            themeDetail.seatDefaultUrl = roomShowMode.themeDetail?.seatDefaultUrl
            themeDetail.backgroundSvgaUrl = roomShowMode.themeDetail?.backgroundSvgaUrl
            // Seats are copied in order, each with only sizeType and its coordinates.
            val seatList = mutableListOf<ThemeSeat>()
            roomShowMode.themeDetail?.seatsList?.forEach {
                val themeSeat = ThemeSeat()
                themeSeat.sizeType = it.sizeType
                themeSeat.seatX = it.seatX
                themeSeat.seatY = it.seatY
                seatList.add(themeSeat)
            }
            themeDetail.seats = seatList
        }
        showMode.themeDetail = themeDetail

        // linkDatas keeps the RoomShowMode default when the list is null.
        roomShowMode.linkDatasList?.let {
            showMode.linkDatas = PbRoomMsgUtil.adapterLinkDataPb(roomShowMode.linkDatasList)
        }

        val chatDetail = ChatDetail()
        roomShowMode.chatDetail?.let {
            chatDetail.micLayoutType = it.micLayoutType
            chatDetail.column = it.column
            chatDetail.sizeType = it.sizeType
        }
        showMode.chatDetail = chatDetail

        // Copied unconditionally, unlike the nested details.
        showMode.seatMemberUrl = roomShowMode.seatMemberUrl
        return showMode
    }


}
