/*
 * Hosts the multi-voice seat area of a live room: it inflates one table container, picks a seat
 * layout per room mode, and keeps those layouts cached and in sync with the latest link data. Link
 * lists come in through setLinkData, updateLinkData or changeRoomMode, go into updateLinkCache,
 * and are then replayed by ensureSeatLayout into the current layout, either as a full init or as
 * an incremental update. The size of the chosen layout is applied to the table view and announced
 * as a TableChangeEvent. Volume, emoji, gift, star-light and chat callbacks are forwarded to the
 * current layout, and the SDK ids in volume callbacks are first translated through the encryptId
 * cache. release clears every cache and view, so later calls rebuild them lazily.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.textview.TypeCompatTextView
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.linkcore.media.AudioVolumeWeight
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.EmptyResult
import com.live.honey.live.LiveReport
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LiveChatBean
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.BOTTOM_BAR_BOTTOM_MARGIN
import com.live.honey.live.component.BOTTOM_BAR_VIEW_HEIGHT
import com.live.honey.live.component.ROOM_CHAT_BOTTOM_MARGIN
import com.live.honey.live.component.STATUS_BAR_HEIGHT
import com.live.honey.live.component.chat.LiveChatHandler
import com.live.honey.live.component.chat.RoomChatDataListener
import com.live.honey.live.component.pk.PKSeatView
import com.live.honey.live.component.voiceConnection.SeatManager
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.component.voiceConnection.multiVoice.IMultiVoiceListener
import com.live.honey.live.component.voiceConnection.multiVoice.IMultiVoiceView
import com.live.honey.live.component.voiceConnection.multiVoice.view.mode.GameModeSeatLayout
import com.live.honey.live.component.voiceConnection.multiVoice.view.mode.IVoiceSeatLayout
import com.live.honey.live.component.voiceConnection.multiVoice.view.mode.NormalModeSeatLayout
import com.live.honey.live.component.voiceConnection.multiVoice.view.mode.ThemeModeSeatLayout
import com.live.honey.live.component.voiceConnection.multiVoice.view.mode.VideoModeSeatLayout
import com.live.honey.live.component.voiceConnection.multiVoice.view.mode.VoiceSeatLayoutSpec
import com.live.honey.live.event.BottomGameChangeEvent
import com.live.honey.live.event.MemberStatusEvent
import com.live.honey.live.event.RouletteStopGameEvent
import com.live.honey.live.event.TableChangeEvent
import com.live.honey.live.proto.PbMicStarLight
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.request.ApplyBigSeatRequest
import com.live.honey.live.request.MemberAcceptRequest
import com.live.honey.perf.level.RoomLevel
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.welvavik.core.util.utilcode.util.ViewUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Seat-area view component; the constructor arguments go straight to OrderIView, and the IM tip
 * view is only created when ContactsUtils.isEnabled() is true.
 */
class MultiVoiceView(layout: FrameLayout?, type: Int) :
    OrderIView<OrderIComponent<*>?>(layout, type), IMultiVoiceView, RoulettePlayerListener,
    RoomChatDataListener {
    /**
     * Last mic role received; it is pushed to a layout when that layout is attached, because the
     * layout may be created after setMicRole ran.
     */
    private var mMicRole = 0
    /**
     * Inflated table root, created lazily by ensureTableContainer; applyLayoutSpec sizes it and
     * does nothing while it is still null.
     */
    private var mTableParentView: View? = null
    /**
     * Child of the table root that the current seat layout attaches to; the PK view is inserted at
     * index 0 of it.
     */
    private var mModeContainer: FrameLayout? = null
    private var currentSeatLayout: IVoiceSeatLayout? = null

    /**
     * PK 布局
     */
    private var mPkView: PKSeatView? = null
    /**
     * Seat number to link entry; rebuilt on each non-empty updateLinkCache, so an entry later in
     * the list overwrites an earlier one with the same seatNo.
     */
    private val linkDataMap: ConcurrentHashMap<Int, LinkDataBean> = ConcurrentHashMap()
    /**
     * encryptId to user uid; audioVolumeChange uses it to turn SDK volume ids into user uids.
     */
    private val encryptIdMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    /**
     * User uid to volume level, cleared and refilled on each non-null volume callback.
     */
    private val volumeMap: ConcurrentHashMap<String, Float> = ConcurrentHashMap()
    /**
     * One layout per room mode, reused when switching back to a mode until release drops them all.
     */
    private val seatLayoutMap: ConcurrentHashMap<Int, IVoiceSeatLayout> = ConcurrentHashMap()
    private var imTipTv: TypeCompatTextView? = null
    private var inviteMemberDialog: MaterialDialog? = null
    private var multiVoiceListener: IMultiVoiceListener? = null
    private var masterId: String? = null
    /**
     * Last non-empty link list, replayed into whichever layout becomes current.
     */
    private var latestLinkData: MutableList<LinkDataBean> = mutableListOf()

    init {
        if (ContactsUtils.isEnabled()) {
            initImTipView()
        }
    }

    /**
     * Reuses the table's existing FrameLayout params when it has them and builds new ones
     * otherwise, then copies size, gravity and top margin from the spec before broadcasting the
     * new table height.
     */
    private fun applyLayoutSpec(spec: VoiceSeatLayoutSpec?, isInit: Boolean, source: String?) {
        if (spec == null || mTableParentView == null) return
        HJLOG.getInstance()
            .info(TAG, "applyLayoutSpec, spec = $spec, isInit = $isInit, source = $source")
        val layoutParams = mTableParentView?.layoutParams
        val tableLayoutParams = (layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(spec.width, spec.height)
        tableLayoutParams.width = spec.width
        tableLayoutParams.height = spec.height
        tableLayoutParams.gravity = spec.gravity
        tableLayoutParams.topMargin = spec.topMargin
        mTableParentView?.layoutParams = tableLayoutParams
        dispatchTableChange(spec.tableContentHeight, spec.topMargin, isInit)
    }

    private fun createSeatLayout(mode: Int): IVoiceSeatLayout? {
        val context = mParentLayout?.context ?: return null
        return when (mode) {
            ROOM_MODE_GAME -> GameModeSeatLayout(context)
            ROOM_MODE_VIDEO -> VideoModeSeatLayout(context)
            ROOM_MODE_THEME -> ThemeModeSeatLayout(context)
            else -> NormalModeSeatLayout(context)
        }
    }

    /**
     * Example with assumed values: contentHeight 600, topMargin 100 and a status bar height of 60
     * give an event height of 640; the bottom value is the sum of three fixed bar and chat
     * margins.
     */
    private fun dispatchTableChange(contentHeight: Int, topMargin: Int, isInit: Boolean) {
        val height = contentHeight + topMargin - STATUS_BAR_HEIGHT
        val bottom = BOTTOM_BAR_BOTTOM_MARGIN + BOTTOM_BAR_VIEW_HEIGHT + ROOM_CHAT_BOTTOM_MARGIN
        val tableChangeEvent = TableChangeEvent(height, bottom)
        tableChangeEvent.isFirstInitView = isInit
        NotifyDispatcher.dispatchEvent(tableChangeEvent)
    }

    /**
     * The single path that makes a mode's layout current. It returns early if the activity is gone
     * or the container cannot be built, creates and caches the layout on first use, then either
     * fully reinitialises it and reapplies its spec (rebind or isInit) or only pushes the changed
     * link users.
     */
    private fun ensureSeatLayout(mode: Int, rebind: Boolean, isInit: Boolean, source: String) {
        if (!ActivityUtils.isActivityAlive(getActivity())) return
        ensureTableContainer()
        val container = mModeContainer ?: return
        var layout = seatLayoutMap[mode]
        if (layout == null) {
            layout = createSeatLayout(mode)
            layout?.let {
                it.setMultiVoiceListener(multiVoiceListener)
                seatLayoutMap[mode] = it
            }
        }
        // createSeatLayout returns null when there is no parent layout, so nothing is attached.
        if (layout == null) return
        // The old layout is detached only on a real swap, so repeated calls for the same mode do
        // not reattach views.
        if (currentSeatLayout != layout) {
            currentSeatLayout?.detach(container)
            currentSeatLayout = layout
            currentSeatLayout?.attach(container)
            currentSeatLayout?.setMicRole(mMicRole)
            // normal and theme modes let seats draw outside their bounds
            val clip = mode != ROOM_MODE_NORMAL && mode != ROOM_MODE_THEME
            (mTableParentView as? ViewGroup)?.setClipChildren(clip)
            (mTableParentView?.parent as? ViewGroup)?.setClipChildren(clip)
        }
        // bindRoomMode runs on every call, whether or not the layout was swapped.
        val linkLayout = currentSeatLayout ?: return
        linkLayout.bindRoomMode(rebind)
        if (rebind || isInit) {
            linkLayout.initLinkData(latestLinkData)
            val spec = linkLayout.getLayoutSpec()
            applyLayoutSpec(spec, isInit, "ensureSeatLayout: $source")
        } else {
            linkLayout.updateLinkUser(latestLinkData)
        }
    }

    /**
     * Inflates only once. The null root leaves the view without params until applyLayoutSpec sets
     * them, and the mode container lookup depends on this inflate succeeding.
     */
    private fun ensureTableContainer() {
        if (mTableParentView == null) {
            val parent = mParentLayout ?: return
            val inflater = LayoutInflater.from(parent.context)
            mTableParentView = inflater.inflate(R.layout.layout_room_multivoice_view, null)
            if (mTableParentView?.parent == null) {
                addChildView(mTableParentView)
            }
            mModeContainer = mTableParentView?.findViewById(R.id.voice_parent_view)
        }
    }

    /**
     * When state is 2, both the SeatManager update and the spec reapply are skipped; any other
     * state updates SeatManager first, because the layout spec is read right after it.
     */
    private fun handlePkStatus(isOpen: Boolean, state: Int) {
        if (state != 2) {
            SeatManager.handlePkStatus(isOpen)
            val layout = currentSeatLayout ?: return
            val spec = layout.getLayoutSpec() ?: return
            HJLOG.getInstance().debug(
                TAG, "handlePkStatus, isOpen = $isOpen, state = $state, spec = $spec"
            )
            applyLayoutSpec(spec, false, "handlePkStatus")
        }
    }

    /**
     * Builds the tip once as a full-width bar at the top, as tall as STATUS_BAR_HEIGHT, adds it
     * only if it has no parent yet, and leaves it hidden until imConnectError shows it.
     */
    private fun initImTipView() {
        val parent = mParentLayout ?: return
        if (imTipTv == null) {
            imTipTv = TypeCompatTextView(parent.context)
            imTipTv?.setBackgroundColor(Color.parseColor("#80ff3b2f"))
            imTipTv?.setTextColor(Color.parseColor("#161822"))
            imTipTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            imTipTv?.gravity = Gravity.CENTER
            imTipTv?.setPadding(0, 0, 0, 0)
            imTipTv?.switchTypeface(parent.context, 2)
        }
        val topHeight = STATUS_BAR_HEIGHT
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topHeight)
        params.gravity = Gravity.TOP
        if (imTipTv?.parent == null) {
            ViewUtils.addView(
                parent, imTipTv, -1, params
            )
        }
        //默认为Gone
        imTipTv?.visibility = View.GONE
    }

    /**
     * Clears every cache, releases each cached layout and removes the table views. The early
     * return before the dialog steps means the invite dialog is only dismissed while the activity
     * is still alive.
     */
    private fun release() {
        linkDataMap.clear()
        encryptIdMap.clear()
        volumeMap.clear()
        latestLinkData.clear()
        seatLayoutMap.forEach {
            it.value.release()
        }
        seatLayoutMap.clear()
        currentSeatLayout = null
        mModeContainer?.removeAllViews()
        removeChildView(mTableParentView)
        mTableParentView = null
        mModeContainer = null
        mPkView = null
        if (!ActivityUtils.isActivityAlive(getActivity())) return
        inviteMemberDialog?.dismiss()
        inviteMemberDialog = null
    }

    /**
     * Only onSuccess-free handling is given; an error falls through to the base callback.
     */
    private fun requestBigSeat() {
        ApplyBigSeatRequest().holdBy(lifeHoldable).execute(object : RequestCallback<BaseApiBean?>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                // 申请失败
            }
        })
    }

    /**
     * A null or empty room id sends nothing. On success it toasts, broadcasts a MemberStatusEvent
     * for that room and reports 1; on error it reports 0.
     */
    private fun requestMemberAccept(roomId: String?) {
        if (roomId.isNullOrEmpty()) return
        MemberAcceptRequest().holdBy(lifeHoldable).execute(object : RequestCallback<EmptyResult?>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                LiveReport.reportMemberInvitationAgree(0)
            }

            override fun onSuccess(code: Int, result: EmptyResult?) {
                super.onSuccess(code, result)
                Toaster.show(R.string.tips_msg_member_accepted)
                NotifyDispatcher.dispatchEvent(MemberStatusEvent(true, roomId, null))
                LiveReport.reportMemberInvitationAgree(1)
            }
        })
    }

    /**
     * Falls back from the passed mode to the repository mode, then to normal; for example, with
     * both null the result is 1.
     */
    private fun resolveRoomMode(mode: RoomShowMode?): Int {
        return mode?.mode ?: RoomModeRepository.roomMode?.mode ?: ROOM_MODE_NORMAL
    }

    /**
     * Stored only when encryptId is non-empty and a user is present; a null uid is stored as an
     * empty string.
     */
    private fun saveEncryptId(bean: LinkDataBean) {
        if (!TextUtils.isEmpty(bean.encryptId) && null != bean.user) {
            encryptIdMap[bean.encryptId] = bean.user?.uid ?: ""
        }
    }

    /**
     * A null or empty list is ignored, so the previous caches stay in place. Otherwise both maps
     * are rebuilt from scratch, and the listener hears the mute state of the entry belonging to
     * the current user.
     */
    private fun updateLinkCache(list: List<LinkDataBean>?) {
        if (list.isNullOrEmpty()) return
        latestLinkData = list.toMutableList()
        HJLOG.getInstance().debug(TAG, "updateLinkCache: updateLinkData: $latestLinkData")
        linkDataMap.clear()
        encryptIdMap.clear()
        list.forEach {
            linkDataMap[it.seatNo] = it
            saveEncryptId(it)
            if (it.isSelf()) {
                multiVoiceListener?.muteState(it.isSelfMute())
            }
        }
    }

    /**
     * SeatManager receives the game height before the spec is read, so the spec can reflect the
     * new height.
     */
    private fun updateTableParams(height: Int) {
        SeatManager.updateGameHeight(height)
        val layout = currentSeatLayout ?: return
        val spec = layout.getLayoutSpec() ?: return
        HJLOG.getInstance().debug("MultiVoiceView", "updateTableParams, spec = $spec, height = $height")
        applyLayoutSpec(spec, false, "updateTableParams")
    }

    /**
     * The cache entry is replaced only if that seat is already known, while the current layout is
     * always told.
     */
    override fun applySuccess(linkDataBean: LinkDataBean) {
        if (linkDataMap[linkDataBean.seatNo] != null) {
            linkDataMap[linkDataBean.seatNo] = linkDataBean
            saveEncryptId(linkDataBean)
        }
        currentSeatLayout?.applySuccess(linkDataBean)
    }

    /**
     * A null array leaves both volumeMap and the layout unchanged. Each weight's uid is turned
     * into a string and looked up, for example uid 123 becomes "123"; weights with no encryptId
     * mapping are dropped.
     */
    override fun audioVolumeChange(weights: Array<AudioVolumeWeight>?) {
        if (weights != null) {
            volumeMap.clear()
            for (audioVolumeWeight in weights) {
                val key = encryptIdMap[audioVolumeWeight.uid.toString()]
                if (key != null) {
                    volumeMap[key] = audioVolumeWeight.volume
                }
            }
            currentSeatLayout?.setVoiceVolume(volumeMap)
        }
    }

    override fun bottomRoomGameChangeEvent(event: BottomGameChangeEvent?) {
        if (event == null) return
        updateTableParams(event.gameHeight)
    }

    /**
     * Always takes the rebind path, so the layout is fully reinitialised and its spec reapplied,
     * whatever isChanged says.
     */
    override fun changeRoomMode(isChanged: Boolean, mode: RoomShowMode?) {
        updateLinkCache(mode?.linkDatas)
        ensureSeatLayout(resolveRoomMode(mode), true, false, "changeRoomMode")
    }

    override fun clearData() {
    }

    override fun getPosition(encryptId: String?): Map<String, Int>? {
        return currentSeatLayout?.getPosition(encryptId)
    }

    /**
     * Creates the PK view lazily, inserts it at index 0 of the mode container so it sits under the
     * seats, and then updates its visibility and PK state on every call.
     */
    override fun handlePk(isOpen: Boolean, state: Int) {
        if (mPkView == null) {
            val parent = mParentLayout ?: return
            mPkView = PKSeatView(parent.context)
            if (mPkView?.parent == null) {
                ViewUtils.addView(mModeContainer, mPkView, 0)
            }
        }
        mPkView?.visibility = if (isOpen) View.VISIBLE else View.GONE
        mPkView?.startPK(state == 2)
        handlePkStatus(isOpen, state)
    }

    /**
     * Does nothing unless the tip view was attached; otherwise it shows the disconnected text with
     * the code, for example code 401 gives "<text> (401)".
     */
    override fun imConnectError(code: Int, message: String?) {
        imTipTv?.parent ?: return
        imTipTv?.visibility = View.VISIBLE
        imTipTv?.text = "${UIUtil.getString(R.string.text_disconnected)} ($code)"
    }

    /**
     * Hides the tip after a one-second delay inside the activity's lifecycle scope, so the hide is
     * dropped if that scope ends first.
     */
    override fun imConnectSuccess() {
        getActivity()?.lifecycleScope?.launch(
            GlobalCoroutineExceptionHandler(-1, "")
        ) {
            withContext(Dispatchers.Main) {
                delay(1000)
            }
            imTipTv?.visibility = View.GONE
        }
    }

    /**
     * The current layout gets the emoji first; only when it does not return true is the protobuf
     * message dispatched, or else the plain chat message sent.
     */
    override fun micEmoji(bean: EmoticonBean?) {
        bean ?: return
        if (currentSeatLayout?.micEmoji(bean) == true) return
        when {
            bean.pbChatMsg != null -> NotifyDispatcher.dispatchObject(bean.pbChatMsg)
            bean.chatMsg != null -> LiveChatHandler.sendChatPB(bean.chatMsg!!)
        }
    }

    /**
     * Gift animations reach seats only while RoomLevel allows seat interaction.
     */
    override fun micGiftGif(giftName: String?, url: String?) {
        if (RoomLevel.instance
                .isSeatInteractEnabled()
        ) currentSeatLayout?.micGiftGif(giftName, url)
    }

    override fun micStarLight(light: PbMicStarLight?) {
        currentSeatLayout?.micStarLight(light)
    }

    override fun muteSelf(seatNo: Int, isMute: Boolean) {
        currentSeatLayout?.muteSelf(seatNo, isMute)
    }

    /**
     * Drops the listener after release, so a later ensureSeatLayout creates layouts without one
     * unless setMultiVoiceListener is called again.
     */
    override fun onDetach() {
        release()
        multiVoiceListener = null
    }

    /**
     * Sends at most one RouletteStopGameEvent carrying the given uid, and only if some cached seat
     * belongs to the current user; an empty uid sends nothing.
     */
    override fun onPreStop(uid: String?) {
        if (TextUtils.isEmpty(uid)) return
        linkDataMap.values.forEach {
            val userUid = it.user?.uid
            if (userUid != null && TextUtils.equals(
                    userUid, SimpleUser.getUid()
                )
            ) {
                NotifyDispatcher.dispatchEvent(RouletteStopGameEvent(uid!!))
                return
            }
        }
    }

    override fun reset() {
        release()
    }

    /**
     * Initial load: it takes the mode from the repository, goes through the isInit path so the
     * spec is applied as the first layout, and registers this view as the chat view
     * implementation.
     */
    override fun setLinkData(bean: RoomProfileFullBean?) {
        updateLinkCache(bean?.linkData)
        ensureSeatLayout(resolveRoomMode(RoomModeRepository.roomMode), false, true, "setLinkData")
        setStarVisibility(if (bean?.isShowMicThumb == true) View.VISIBLE else View.GONE)
        val connectManager = ConnectManager.getConnectManager()
        connectManager?.chatPresent?.setChatViewImpl(this)
    }

    override fun setMasterId(masterId: String?) {
        this.masterId = masterId
    }

    /**
     * Updates every cached layout, not just the current one, so a mode switch keeps the role.
     */
    override fun setMicRole(micRole: Int) {
        mMicRole = micRole
        seatLayoutMap.values.forEach {
            it.setMicRole(micRole)
        }
    }

    fun setMultiVoiceListener(multiVoiceListener: IMultiVoiceListener?) {
        this.multiVoiceListener = multiVoiceListener
    }

    override fun setSeatConfig(isHide: Boolean, ownerList: List<String>?) {
        currentSeatLayout?.updateSeatConfig(isHide, ownerList)
    }

    override fun setStarVisibility(visibility: Int) {
        currentSeatLayout?.setStarVisibility(visibility)
    }

    override fun showBigSeatAlert() {
        LiveReport.send("show_bigmic_switch")
        val dialog = MaterialDialogFactory.createConfirmDialog(
            getActivity()
        ) {
            requestBigSeat()
            // 开启大麦
            LiveReport.send("click_bigmic_switch")
        }
        dialog?.message(R.string.text_room_big_seat_alert_content)
        dialog?.show()
    }

    /**
     * A second call while the dialog is showing is ignored.
     */
    override fun showInviteMemberDialog(roomId: String?) {
        if (inviteMemberDialog?.isShowing == true) return
        val dialog = MaterialDialogFactory.createDialog(getActivity())
        dialog?.message(R.string.dialog_content_invite_member)
        // 同意话音圈成员邀请
        dialog?.positiveButton(R.string.text_accept) { requestMemberAccept(roomId) }
        // 拒绝话音圈成员邀请
        dialog?.negativeButton(R.string.btn_cancel) { LiveReport.send("click_member_invitation_refuse") }
        dialog?.show()
        inviteMemberDialog = dialog
    }

    override fun showContent(data: List<LiveChatBean>) {
    }

    /**
     * changed is computed before the cache is replaced so it compares old and new sizes. For
     * example, in normal mode going from 8 to 9 entries triggers a full rebind; in other modes the
     * update is always incremental.
     */
    override fun updateLinkData(list: List<LinkDataBean>?) {
        if (list.isNullOrEmpty()) return
        val changed = RoomModeRepository.isNormalRoomMode() && list.size != latestLinkData.size
        updateLinkCache(list)
        ensureSeatLayout(resolveRoomMode(RoomModeRepository.roomMode), changed, false, "updateLinkData")
    }

    override fun showContent(data: LiveChatBean) {
        currentSeatLayout?.showContent(data)
    }

    /**
     * Room mode values matched against RoomShowMode.mode; anything unknown gets the normal layout.
     */
    companion object {
        private const val TAG = "MultiVoiceView"
        private const val ROOM_MODE_NORMAL = 1
        private const val ROOM_MODE_GAME = 2
        private const val ROOM_MODE_VIDEO = 3
        private const val ROOM_MODE_THEME = 4
    }
}
