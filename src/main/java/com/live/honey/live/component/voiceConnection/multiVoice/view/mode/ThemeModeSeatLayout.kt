/*
 * Lays out the seats of a themed voice room as absolutely positioned views inside one full-width
 * FrameLayout. bindRoomMode reads the current room mode and its theme, and derives mScale, the
 * factor that maps the theme's design width onto the screen width. bindRoomMode should run before
 * getLayoutSpec and initLinkData, because both use mScale and the theme. initLinkData rebuilds
 * every SeatView, keyed by seat number in seatViewMap, and stores each seat's link data in
 * linkDataMap. Later updates, gifts, emojis, star light and volumes find their seat through these
 * maps, either by seat number or by the seated user's uid.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LiveChatBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.bean.ThemeDetail
import com.live.honey.live.component.SCREEN_WIDTH
import com.live.honey.live.component.SEAT_AVATAR_WIDTH
import com.live.honey.live.component.SEAT_HEIGHT
import com.live.honey.live.component.SEAT_WIDTH
import com.live.honey.live.component.THEME_MODE_TABLE_MARGIN_TOP
import com.live.honey.live.component.voiceConnection.SeatManager
import com.live.honey.live.component.voiceConnection.baseView.SeatView
import com.live.honey.live.component.voiceConnection.multiVoice.IMultiVoiceListener
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.proto.PbMicStarLight
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ScreenUtils
import com.welvavik.core.util.utilcode.util.ViewUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 主题麦位布局。
 *
 * 麦位尺寸与位置取自当前房间模式的主题配置。
 */
class ThemeModeSeatLayout(private val context: Context) : IVoiceSeatLayout {

    /**
     * With clipChildren off, seat content that is positioned or drawn past a seat's bounds is not
     * cut off by rootView.
     */
    private val rootView: FrameLayout = FrameLayout(context).apply {
        clipChildren = false
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SeatManager.mSeatRealHeight
        )
    }

    /**
     * Both maps are keyed by seat number. seatViewMap holds the views built by the last
     * initLinkData. linkDataMap holds the last bean per seat, including seats that have no view.
     */
    private val seatViewMap = ConcurrentHashMap<Int, SeatView>()
    private val linkDataMap = ConcurrentHashMap<Int, LinkDataBean>()
    private var mRoomMode: RoomShowMode? = null
    private var mThemeDetail: ThemeDetail? = null
    private var multiVoiceListener: IMultiVoiceListener? = null
    /**
     * Holds the last role from setMicRole, so seat views built later by adjustSeatViews get the
     * same role.
     */
    private var micRole: Int = 1

    /**
     * Ratio of screen width to the theme's design width in px, set in bindRoomMode. It stays 1.0
     * until bindRoomMode is called.
     */
    private var mScale: Double = 1.0

    override fun getView(): View = rootView

    override fun getLayoutSpec(): VoiceSeatLayoutSpec {
            // Falls back to 316 dp when no theme is bound. This height is scaled by mScale before
            // SeatManager turns it into the returned seat height.
            val themeHeight = UIUtil.dpToPx(mThemeDetail?.seatParentHeight ?: 316)

            val tableHeight = (themeHeight * mScale).toInt()
            val seatHeight = SeatManager.getThemeSeatsHeight(tableHeight)
            // 主题麦位容器占满宽度并左对齐
            val item = (rootView.layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SeatManager.mSeatRealHeight
            )
            // Every call also resets rootView to full width, start gravity and
            // SeatManager.mSeatRealHeight, replacing any earlier params.
            item.height = SeatManager.mSeatRealHeight
            item.width = ViewGroup.LayoutParams.MATCH_PARENT
            item.gravity = android.view.Gravity.START
            rootView.layoutParams = item

            // height and tableContentHeight carry the same value here, and topMargin is the fixed
            // theme-mode constant.
            return VoiceSeatLayoutSpec(
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = seatHeight,
                gravity = android.view.Gravity.START,
                tableContentHeight = seatHeight,
                topMargin = THEME_MODE_TABLE_MARGIN_TOP
            )
        }

    override fun attach(container: FrameLayout) {
        // Adding only when there is no parent stops repeated attach calls from adding rootView
        // twice. If it already sits in another container, it stays there and is only made visible.
        if (rootView.parent == null) {
            ViewUtils.addView(container, rootView)
        }
        rootView.visibility = View.VISIBLE
    }

    override fun bindRoomMode(refresh: Boolean) {
        // Reads the shared repository on each call, so a later mode change takes effect only after
        // another call. refresh is not consulted.
        mRoomMode = RoomModeRepository.roomMode
        mThemeDetail = mRoomMode?.themeDetail
        
        // 1. 获取主题原始设计稿宽度（dp）
        val canvasWidthDp = mThemeDetail?.imgBgWidth ?: 375
        val canvasWidthPx = UIUtil.dpToPx(canvasWidthDp)
        
        // 2. 计算缩放比例：以手机屏幕宽度为基准填满
        mScale = SCREEN_WIDTH.toDouble() / canvasWidthPx
    }

    override fun detach(container: FrameLayout) {
        // Removes rootView only from the given container. A rootView attached elsewhere is left
        // alone.
        if (rootView.parent == container) {
            container.removeView(rootView)
        }
    }

    override fun setMultiVoiceListener(listener: IMultiVoiceListener?) {
        this.multiVoiceListener = listener
    }

    override fun updateSeatConfig(refresh: Boolean, configList: List<String>?) {
        // no-op
    }

    override fun initLinkData(linkList: List<LinkDataBean>?) {
        // Null or empty input returns before anything is cleared, so the existing seats and data
        // stay as they were.
        if (linkList.isNullOrEmpty()) return
        linkDataMap.clear()
        // Views are rebuilt from scratch. initSeat must run before updateLinkUser, whose
        // setSeatMessage calls reach only seats already in seatViewMap. With linkDataMap empty,
        // every bean counts as changed.
        seatViewMap.clear()
        initSeat(linkList)
        updateLinkUser(linkList)
        updateTableHeight()
    }

    override fun muteSelf(seatNo: Int, selfIsMute: Boolean) {
        seatViewMap[seatNo]?.muteSeat(selfIsMute)
    }

    override fun getPosition(uid: String?): Map<String, Int>? {
        if (uid.isNullOrEmpty()) return null
        // Matches the uid against linkDataMap, then looks up the view under the same seat number.
        for ((seatNo, linkDataBean) in linkDataMap) {
            val user = linkDataBean.user ?: continue
            if (!TextUtils.equals(user.uid, uid)) continue
            val seatView = seatViewMap[seatNo] ?: continue
            // A matched seat that has no fly animation view ends the search with null, without
            // trying further seats.
            val flyView = seatView.flyAnimView ?: return null
            // Returns the view's top-left corner in screen coordinates, plus the seat's expand
            // value, under fixed keys.
            val location = IntArray(2)
            flyView.getLocationOnScreen(location)
            return mapOf(
                "positionX" to location[0],
                "positionY" to location[1],
                "expand" to seatView.seatExpand
            )
        }
        return null
    }

    override fun applySuccess(linkDataBean: LinkDataBean?) {
        if (linkDataBean == null) return
        // Stores the bean unconditionally, unlike updateLinkUser, which skips beans with unchanged
        // content.
        linkDataMap[linkDataBean.seatNo] = linkDataBean
        seatViewMap[linkDataBean.seatNo]?.setSeatMessage(linkDataBean)
    }

    override fun setStarVisibility(visibility: Int) {
        seatViewMap.values.forEach { it.setStarVisibility(visibility) }
    }

    override fun release() {
        linkDataMap.clear()
        // Views are reset before the map is cleared and rootView is emptied. mRoomMode,
        // mThemeDetail and mScale are kept, so a later initLinkData reuses the old theme unless
        // bindRoomMode runs again.
        seatViewMap.values.forEach { it.reset() }
        seatViewMap.clear()
        rootView.removeAllViews()
        multiVoiceListener = null
    }

    override fun showContent(msg: LiveChatBean?) {
        if (msg == null) return
        // Only the first seat whose user id equals the message uid shows the panel.
        seatViewMap.values.find { TextUtils.equals(it.getSeatUserId(), msg.uid) }
            ?.showChatPanel(msg)
    }

    override fun updateLinkUser(linkList: List<LinkDataBean>?) {
        linkList?.forEach { linkDataBean ->
            val oldLinkDataBean = linkDataMap[linkDataBean.seatNo]
            // Skips beans whose content matches the stored bean, so repeated pushes do not redraw
            // seats. A bean for a seat number with no view is still stored.
            if (oldLinkDataBean?.isContentSame(linkDataBean) == true) return@forEach
            linkDataMap[linkDataBean.seatNo] = linkDataBean
            seatViewMap[linkDataBean.seatNo]?.setSeatMessage(linkDataBean)
        }
    }

    override fun micGiftGif(uid: String?, url: String?) {
        if (uid.isNullOrEmpty() || url.isNullOrEmpty()) return
        // Only the first seat holding that uid shows the gif.
        seatViewMap.values.find { TextUtils.equals(it.getSeatUserId(), uid) }
            ?.showGif(url)
    }

    override fun micStarLight(pb: PbMicStarLight?) {
        if (pb == null) return
        val msg = pb.msg ?: return
        seatViewMap.values.forEach {
            // Unlike showContent, every seat holding that uid gets the value. Seats with an empty
            // id never match.
            if (!it.getSeatUserId().isNullOrEmpty() && it.getSeatUserId() == msg.uid) {
                it.setStarLight(msg.micStarlight)
            }
        }
    }

    override fun micEmoji(bean: EmoticonBean): Boolean {
        seatViewMap.values.forEach {
            // Returns true at the first seat that shows the emoji. false tells the caller that no
            // seat holds that user.
            if (!it.getSeatUserId().isNullOrEmpty() && it.getSeatUserId() == bean.uid) {
                it.showEmoji(bean)
                return true
            }
        }
        return false
    }

    override fun setVoiceVolume(uidVolumeMap: Map<String, Float>) {
        seatViewMap.values.forEach { seat ->
            val uid = seat.getSeatUserId()
            // Seats with no user, or with no entry in the map, count as 0 and are skipped.
            // setVoiceVolume is therefore never called with 0 here.
            val volume = if (!uid.isNullOrEmpty()) uidVolumeMap[uid] ?: 0f else 0f
            if (volume > 0) seat.setVoiceVolume(volume)
        }
    }

    override fun setMicRole(micRole: Int) {
        this.micRole = micRole
        // The role is also stored above for seats created later.
        seatViewMap.values.forEach { it.setMicRole(micRole) }
    }

    private fun initSeat(linkDataList: List<LinkDataBean>) {
        // adjustSeatViews only creates and registers the views. initSeatView then positions them
        // and adds them to rootView.
        adjustSeatViews(linkDataList)
        initSeatView(linkDataList)
    }

    /**
     * 按连麦数据创建 SeatView，尺寸取主题中同序号的 ThemeSeat
     */
    private fun adjustSeatViews(linkDataList: List<LinkDataBean>) {
        // Clears the placed views first, so the parent check in initSeatView sees every new view
        // as unattached.
        rootView.removeAllViews()
        val serverSeats = mThemeDetail?.seats
        
        linkDataList.forEachIndexed { index, linkDataBean ->
            val seatNo = linkDataBean.seatNo
            // Theme seats are matched by list position, not by seatNo. Without theme seats, every
            // view gets size type 2.
            val seatData = if (!serverSeats.isNullOrEmpty()) serverSeats.getOrNull(index) else null
            
            // 构造主题麦位专用的 SeatView
            val seatView = SeatView(context, seatData?.sizeType ?: 2)
            seatView.setIndex(index)
            seatView.setSeatMemberUrl(mRoomMode?.seatMemberUrl)
            seatView.setDefaultUrl(mThemeDetail?.seatDefaultUrl)
            seatView.setMicRole(micRole)
            
            // seatNo is captured per view. An empty seat reports it to the listener, and an
            // occupied seat dispatches a user card event with the current user id.
            seatView.setOnClickListener {
                if (seatView.isEmptySeat()) {
                    multiVoiceListener?.clickEmptySeat(seatNo, 0)
                } else {
                    NotifyDispatcher.dispatchEvent(ShowUserCardEvent(seatView.getSeatUserId()))
                }
            }
            // A duplicate seatNo overwrites the earlier view, which is then never placed.
            seatViewMap[linkDataBean.seatNo] = seatView
        }
    }

    private fun initSeatView(linkDataList: List<LinkDataBean>) {
        // Fallback grid with four avatars per row and five equal gaps across the screen. Example:
        // a 1080 px screen and a 180 px avatar give (1080 - 720) / 5 = 72 px gaps.
        val seatMargin = (ScreenUtils.getScreenWidth() - SEAT_AVATAR_WIDTH * 4) / 5
        // Shifts left by half the difference between seat width and avatar width, so the avatar,
        // not the seat box, lines up with the gap.
        val startLeftMargin = seatMargin - (SEAT_WIDTH - SEAT_AVATAR_WIDTH) / 2
        val serverSeats = mThemeDetail?.seats
        
        for (i in linkDataList.indices) {
            val seatNo = linkDataList[i].seatNo
            val seatView = seatViewMap[seatNo] ?: continue
            // Skips views that are already attached, so no view is added twice.
            if (seatView.parent != null) continue
            
            // Uses the same index rule as adjustSeatViews, so the size type here matches the one
            // the view was built with.
            val seatData = serverSeats?.getOrNull(i)
            val sizeType = seatData?.sizeType ?: 2
            val (w, h) = SeatManager.getSeatTypeWh(sizeType)
            
            val params = FrameLayout.LayoutParams(w, h)
            val marginLeft: Int
            val marginTop: Int
            
            if (seatData != null) {
                // 主题坐标为麦位中心点，按缩放换算后减去半个麦位尺寸
                val halfW = w / 2
                val halfH = h / 2
                // Example: seatX 100 dp, where dpToPx gives 300, times mScale 0.96 is 288. With w
                // = 200, the seat's start edge lands at 188 px.
                marginLeft = (UIUtil.dpToPxFloat(seatData.seatX) * mScale).toInt() - halfW
                marginTop = (UIUtil.dpToPxFloat(seatData.seatY) * mScale).toInt() - halfH
            } else {
                // 备选回退网格布局
                val rowIndex = i / 4
                val colIndex = i % 4
                marginLeft = startLeftMargin + colIndex * (SEAT_AVATAR_WIDTH + seatMargin)
                marginTop = rowIndex * SEAT_HEIGHT
            }
            
            // Start margin with START gravity measures positions from the start edge, which is the
            // right edge in RTL layouts.
            params.marginStart = marginLeft
            params.topMargin = marginTop
            params.gravity = android.view.Gravity.START
            seatView.layoutParams = params
            ViewUtils.addView(rootView, seatView)
        }
    }

    /**
     * Resets the rootView height to SeatManager.mSeatRealHeight after the seats change. Width and
     * gravity are left as they are.
     */
    private fun updateTableHeight() {
        val params = (rootView.layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SeatManager.mSeatRealHeight
            )
        params.height = SeatManager.mSeatRealHeight
        rootView.layoutParams = params
    }
}
