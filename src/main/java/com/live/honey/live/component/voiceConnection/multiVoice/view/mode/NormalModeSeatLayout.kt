/*
 * Lays out voice-chat seats as a grid of SeatView children inside one FrameLayout and keeps them
 * in step with the seat list pushed from outside. The call bindRoomMode reads the room's size type
 * and column count, which must happen before initLinkData builds views, because the grid geometry
 * is computed from them. The call initLinkData rebuilds every view, positions it by list index,
 * and then feeds the data through updateLinkUser. Later updateLinkUser calls either rebuild (seat
 * count changed) or apply per-seat merge changes and content diffs. Both maps are keyed by seatNo
 * and are shared by the lookup, emoji, volume and chat methods.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LiveChatBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.SEAT_AVATAR_WIDTH
import com.live.honey.live.component.SEAT_HEIGHT
import com.live.honey.live.component.SEAT_WIDTH
import com.live.honey.live.component.SLAVE_V_SPACE
import com.live.honey.live.component.TABLE_MARGIN_TOP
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

class NormalModeSeatLayout(private val context: Context) : IVoiceSeatLayout {

    companion object {
        private const val TAG = "NormalModeSeatLayout"
    }

    /**
     * clipChildren is off so seats shifted or scaled by a merge can draw past their own bounds
     * instead of being cut off.
     */
    private val rootView: FrameLayout = FrameLayout(context).apply {
        clipChildren = false
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            SeatManager.mSeatRealHeight
        )
    }

    private var multiVoiceListener: IMultiVoiceListener? = null
    private var mRoomMode: RoomShowMode? = null
    /**
     * Holds one view per seatNo; it is filled in adjustSeatViews and emptied by initLinkData and
     * release.
     */
    private val seatViewMap = ConcurrentHashMap<Int, SeatView>() // seatNo -> SeatView
    /**
     * Last bean applied per seatNo, compared by isContentSame to skip redundant seat updates and
     * searched by uid in getPosition.
     */
    private val linkDataMap = ConcurrentHashMap<Int, LinkDataBean>()
    private var currentSeatCount = 0
    /**
     * Kept so seats created by a later rebuild get the role last set through setMicRole.
     */
    private var micRole = 1

    /**
     * Defaults for size type, seat size and column count; bindRoomMode overwrites all of them from
     * the room mode.
     */
    private var mSizeType = 2
    private var mSeatWH = SEAT_WIDTH to SEAT_HEIGHT
    private var mSeatAvatarW = SEAT_AVATAR_WIDTH
    private var SEAT_COLUMNS = 4

    private var isChangeMode = false

    /**
     * Merge offsets: X is minus the seat width in left-to-right layouts and plus it in RTL, and Y
     * is one seat height plus two vertical gaps.
     */
    private var mTranslateY = 0
    private var mTranslateX = 0
    private var mSlaveHSpace = 0


    /**
     * Creates the views but does not add them to rootView; initSeatView attaches each one once its
     * layout params exist.
     */
    private fun adjustSeatViews(list: List<LinkDataBean>) {
        rootView.removeAllViews()

        list.forEachIndexed { index, bean ->
            val seatNo = bean.seatNo      // 这里用 seatNo 作为唯一标识

            val seatView = SeatView(context, mSizeType).apply {
                setIndex(index)
                setSeatMemberUrl(mRoomMode?.seatMemberUrl)
                setMicRole(micRole)
                // seatNo is captured per seat, so an empty seat reports its own number (with 0) to
                // the listener, while an occupied one opens the user card for whoever sits there
                // when clicked.
                setOnClickListener {
                    if (isEmptySeat) {
                        multiVoiceListener?.clickEmptySeat(seatNo, 0)
                    } else {
                        NotifyDispatcher.dispatchEvent(ShowUserCardEvent(seatUserId))
                    }
                }
            }

            // 用 seatNo 作为 key
            seatViewMap[bean.seatNo] = seatView
        }
    }


    /**
     * Compares the view's current merge state with the bean's new one and animates only on change;
     * the field is updated last so equal states are a no-op on later calls.
     */
    private fun handleSeatExpand(bean: LinkDataBean) {
        val v = seatViewMap[bean.seatNo] ?: return
        // A direct change such as 1 to 2 first undoes the old merge and then applies the new one.
        if (v.seatExpand != bean.seatNewExpand) {
            //被合并的椅子，播放反动画，重置合并的属性
            if (v.seatExpand > 0) {
                // Undoing first matters when a seat shares neighbours across both states: going
                // from 1 to 2 on seat 6 with 4 columns shows seats 5, 2 and 1, then hides 7, 2 and
                // 3, so seat 2 ends hidden.
                v.setSeatScaleParams(false)
                setTranslationParams(v, v.seatExpand, false)
                handleSeatViewVisible(bean.seatNo, v.seatExpand, true)
            }
            //合并的椅子，播放动画，设置合并的属性
            if (bean.seatNewExpand > 0) {
                v.setSeatScaleParams(true)
                setTranslationParams(v, bean.seatNewExpand, true)
                handleSeatViewVisible(bean.seatNo, bean.seatNewExpand, false)
            }
        }
        //更新合并属性值
        v.seatExpand = bean.seatNewExpand

    }

    /**
     * Each merge code names the three neighbours covered by the enlarged seat; with 4 columns,
     * code 1 on seat 6 toggles 5, 2 and 1, code 3 toggles 7, 10 and 11. Missing keys give null
     * views.
     */
    private fun handleSeatViewVisible(position: Int, expand: Int, isShow: Boolean) {
        when (expand) {
            1 -> {
                //向左合并，合并3个椅子
                ViewUtils.setVisible(
                    isShow,
                    seatViewMap[position - 1],
                    seatViewMap[position - SEAT_COLUMNS],
                    seatViewMap[position - SEAT_COLUMNS - 1]
                )
            }

            2 -> {
                //向右合并，合并3个椅子
                ViewUtils.setVisible(
                    isShow,
                    seatViewMap[position + 1],
                    seatViewMap[position - SEAT_COLUMNS],
                    seatViewMap[position - SEAT_COLUMNS + 1]
                )
            }

            3 -> {
                //向右合并，合并3个椅子,第三排合并到第四排
                ViewUtils.setVisible(
                    isShow,
                    seatViewMap[position + 1],
                    seatViewMap[position + SEAT_COLUMNS],
                    seatViewMap[position + SEAT_COLUMNS + 1]
                )
            }

            4 -> {
                //向左合并，合并3个椅子,第四排合并到第三排
                ViewUtils.setVisible(
                    isShow,
                    seatViewMap[position - 1],
                    seatViewMap[position + SEAT_COLUMNS],
                    seatViewMap[position + SEAT_COLUMNS - 1]
                )
            }
        }
    }

    /**
     * Order matters: views must exist in seatViewMap before initSeatView can size and place them.
     */
    private fun initSeat(list: List<LinkDataBean>) {
        //调整布局
        adjustSeatViews(list)
        //初始化椅子
        initSeatView(list)
    }

    /**
     * The gap between avatars is spread evenly across the screen: width 1080, avatar 200, 4
     * columns gives space (1080-800)/5 = 56.
     */
    private fun initSeatView(list: List<LinkDataBean>) {
        val maxW = ScreenUtils.getScreenWidth()
        //计算间隔
        val space = (maxW - mSeatAvatarW * SEAT_COLUMNS) / (1 + SEAT_COLUMNS)
        // The seat view is wider than its avatar, so its start is pulled back by half the
        // difference: with seat width 240, startMargin = 56-20 = 36.
        val startMargin = space - (mSeatWH.first - mSeatAvatarW) / 2

        // Edge-to-edge gap between neighbouring seat views, 56-40 = 16 in the same example;
        // integer division drops the odd pixel of an odd width difference.
        mSlaveHSpace = space - (mSeatWH.first - mSeatAvatarW) / 2 * 2

        list.indices.forEach { i: Int ->
            seatViewMap[list[i].seatNo]?.apply {
                // A view already attached is left untouched, so repeated calls do not re-add or
                // re-position it.
                if (parent == null) {
                    val slaveLp = FrameLayout.LayoutParams(mSeatWH.first, mSeatWH.second)
                    slaveLp.gravity = Gravity.START
                    //第一排起始margin
                    slaveLp.marginStart = i % SEAT_COLUMNS * (mSeatAvatarW + space) + startMargin
                    //第二排起始margin
                    slaveLp.topMargin = i / SEAT_COLUMNS * (mSeatWH.second + SLAVE_V_SPACE)
                    layoutParams = slaveLp


                    val dto = list[i]

                    //开启合并动画
                    if (seatExpand == 0 && seatExpand != dto.seatNewExpand) {
                        setSeatScaleParams(true)
                        setTranslationParams(this, dto.seatNewExpand, true)
                        handleSeatViewVisible(i, dto.seatNewExpand, false)
                    }


                    // Set before updateLinkUser runs so the follow-up handleSeatExpand call does
                    // not animate the same merge twice.
                    seatExpand = dto.seatNewExpand

                    ViewUtils.addView(this@NormalModeSeatLayout.rootView, this)
                }
            }
        }

    }

    /**
     * Shifts the merged seat halfway toward the seats it covers, or back to zero when the merge is
     * undone.
     */
    private fun setTranslationParams(v: SeatView, expand: Int, isShowAnima: Boolean) {
        // In left-to-right layout with seat width 240 and gap 16 this is -224, so code 1 moves
        // -112 on X (left) and code 2 moves +112 (right); in RTL the sign flips.
        val icon_margin = mTranslateX + mSlaveHSpace
        when (expand) {
            1 -> {
                //向左合并3个
                if (isShowAnima) {
                    //开启动画
                    v.translationX = icon_margin / 2.0f
                    // Codes 1 and 2 move up by half of mTranslateY, matching neighbours in the row
                    // above; codes 3 and 4 move down.
                    v.translationY = -mTranslateY / 2f
                } else {
                    //关闭动画
                    v.translationX = 0f
                    v.translationY = 0f
                }
            }

            2 -> {
                //向右合并3个
                if (isShowAnima) {
                    //开启动画
                    v.translationX = -icon_margin / 2.0f
                    v.translationY = -mTranslateY / 2f
                } else {
                    //关闭动画
                    v.translationX = 0f
                    v.translationY = 0f
                }
            }

            3 -> {
                //第三排合并到第四排
                if (isShowAnima) {
                    //开启动画
                    v.translationX = -icon_margin / 2.0f
                    v.translationY = mTranslateY / 2f
                } else {
                    //关闭动画
                    v.translationX = 0f
                    v.translationY = 0f
                }
            }

            4 -> {
                //第四排合并到第三排
                if (isShowAnima) {
                    //开启动画
                    v.translationX = icon_margin / 2.0f
                    v.translationY = mTranslateY / 2f
                } else {
                    //关闭动画
                    v.translationX = 0f
                    v.translationY = 0f
                }
            }
        }
    }

    /**
     * Keeps existing params where possible and only resets the height to the value SeatManager
     * currently reports.
     */
    private fun updateTableHeight() {
        val lp = rootView.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                SeatManager.mSeatRealHeight
            )

        lp.height = SeatManager.mSeatRealHeight
        rootView.layoutParams = lp
    }

    /**
     * Stores and shows the bean without running merge handling, unlike updateLinkUser.
     */
    override fun applySuccess(dto: LinkDataBean?) {
        dto?.let {
            linkDataMap[it.seatNo] = it
            seatViewMap[it.seatNo]?.setSeatMessage(it)
        }
    }

    /**
     * A root already attached to some parent is not moved, only made visible again.
     */
    override fun attach(container: FrameLayout) {
        if (rootView.parent == null) {
            ViewUtils.addView(container, rootView)
        }
        rootView.visibility = View.VISIBLE
    }

    override fun bindRoomMode(isChangeMode: Boolean) {
        this.isChangeMode = isChangeMode
        this.mRoomMode = RoomModeRepository.roomMode

        mSizeType = this.mRoomMode?.chatDetail?.sizeType ?: 2
        mSeatWH = SeatManager.getSeatTypeWh(mSizeType)
        mSeatAvatarW = SeatManager.getSeatAvatarW(mSizeType)
        SEAT_COLUMNS = this.mRoomMode?.chatDetail?.column ?: 4
        mTranslateX = if (UIUtil.isRtl(context)) mSeatWH.first else -mSeatWH.first
        mTranslateY = mSeatWH.second + SLAVE_V_SPACE * 2
    }

    /**
     * Removes the root only from the container it is actually in, so detaching from a different
     * container does nothing.
     */
    override fun detach(container: FrameLayout) {
        if (rootView.parent == container) {
            container.removeView(rootView)
        }
    }

    override fun getLayoutSpec(): VoiceSeatLayoutSpec {
        // The reported height comes from the seat count, columns and size type, while rootView
        // itself is sized to SeatManager.mSeatRealHeight.
        val height = SeatManager.getNormalSeatsHeight(currentSeatCount, SEAT_COLUMNS, mSizeType)

        val lp = rootView.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                SeatManager.mSeatRealHeight
            )

        lp.height = SeatManager.mSeatRealHeight
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.START
        rootView.layoutParams = lp

        return VoiceSeatLayoutSpec(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height,
            Gravity.START,
            height,
            TABLE_MARGIN_TOP
        )
    }

    /**
     * Returns the first matching user's fly-animation view position on screen plus its merge
     * state; a match without that view returns null at once.
     */
    override fun getPosition(uid: String?): Map<String, Int>? {
        if (uid.isNullOrEmpty()) return null

        //获取该用户麦位动画视图在屏幕上的位置
        for ((position, dto) in linkDataMap) {
            val user = dto.user
            if (user == null || !TextUtils.equals(user.uid, uid)) continue
            val slave = seatViewMap[position] ?: continue
            val flyView = slave.flyAnimView ?: return null
            val location = IntArray(2)
            flyView.getLocationOnScreen(location)
            return mapOf(
                "positionX" to location[0],
                "positionY" to location[1],
                "expand" to slave.seatExpand
            )
        }
        return null
    }

    override fun getView(): View = rootView

    /**
     * An empty or null list is ignored and leaves current seats in place.
     */
    override fun initLinkData(linkDataBeanList: List<LinkDataBean>?) {
        if (linkDataBeanList.isNullOrEmpty()) return

        linkDataMap.clear()
        seatViewMap.clear()
        // Set before updateLinkUser so its size check passes and it updates instead of calling
        // back here.
        currentSeatCount = linkDataBeanList.size

        initSeat(linkDataBeanList)
        updateLinkUser(linkDataBeanList)
        updateTableHeight()
    }

    /**
     * The return inside forEach exits micEmoji itself, so only the first seat of that user shows
     * the emoji.
     */
    override fun micEmoji(emoticonBean: EmoticonBean): Boolean {
        seatViewMap.values.forEach {
            if (!TextUtils.isEmpty(it.seatUserId) && it.seatUserId == emoticonBean.uid) {
                it.showEmoji(emoticonBean)
                return true
            }
        }
        return false
    }

    override fun micGiftGif(id: String?, url: String?) {
        if (id.isNullOrEmpty() || url.isNullOrEmpty()) return
        seatViewMap.values.firstOrNull { TextUtils.equals(it.seatUserId, id) }?.showGif(url)
    }

    override fun micStarLight(data: PbMicStarLight?) {
        data?.msg?.let { starLight ->
            seatViewMap.values.forEach {
                if (!TextUtils.isEmpty(it.seatUserId) && it.seatUserId == starLight.uid) {
                    it.setStarLight(starLight.micStarlight)
                }
            }
        }
    }

    override fun muteSelf(position: Int, isMute: Boolean) {
        seatViewMap[position]?.muteSeat(isMute)
    }

    /**
     * Views are reset before being dropped; rootView stays attached to its container but is left
     * empty.
     */
    override fun release() {
        linkDataMap.clear()
        currentSeatCount = 0
        seatViewMap.values.forEach { it.reset() }
        seatViewMap.clear()
        rootView.removeAllViews()
    }

    /**
     * Applies to existing seats now and, through micRole, to seats built later.
     */
    override fun setMicRole(role: Int) {
        this.micRole = role
        seatViewMap.values.forEach { it.setMicRole(role) }
    }

    override fun setMultiVoiceListener(listener: IMultiVoiceListener?) {
        this.multiVoiceListener = listener
    }

    override fun setStarVisibility(visibility: Int) {
        seatViewMap.values.forEach { it.setStarVisibility(visibility) }
    }

    /**
     * Only positive volumes are pushed; seats with no user or no entry keep whatever level they
     * last showed.
     */
    override fun setVoiceVolume(voiceVolume: Map<String, Float>) {
        seatViewMap.values.forEach { slave ->
            val id = slave.seatUserId
            val volume = if (id.isNullOrEmpty()) 0f else voiceVolume[id] ?: 0f
            if (volume > 0f) {
                slave.setVoiceVolume(volume)
            }
        }
    }

    override fun showContent(dto: LiveChatBean?) {
        dto?.let { data ->
            seatViewMap.values
                .firstOrNull { TextUtils.equals(it.seatUserId, data.uid) }
                ?.showChatPanel(data)
        }
    }

    /**
     * A different list size means seats were added or removed, so the whole grid is rebuilt;
     * otherwise seats are updated in place by seatNo.
     */
    override fun updateLinkUser(linkDataBeanList: List<LinkDataBean>?) {
        if (linkDataBeanList.isNullOrEmpty()) return

        // seatCount已改变，和之前的不相等，重新加载麦位
        HJLOG.instance.debug(
            TAG,
            "currentSeatCount = $currentSeatCount, linkDataBeanList.size = ${linkDataBeanList.size}"
        )

        if (currentSeatCount != linkDataBeanList.size) {
            initLinkData(linkDataBeanList)
            return
        }

        linkDataBeanList.forEach { dto ->
            handleSeatExpand(dto)

            val oldDto = linkDataMap[dto.seatNo]
            if (oldDto != null && oldDto.isContentSame(dto)) {
                return@forEach
            }

            linkDataMap[dto.seatNo] = dto
            seatViewMap[dto.seatNo]?.setSeatMessage(dto)
        }
    }

    /**
     * Without urls, each seat reloads the image from its stored bean; otherwise the url at index n
     * goes to the seat whose seatNo is n.
     */
    override fun updateSeatConfig(sameUrl: Boolean, urls: List<String>?) {
        if (urls.isNullOrEmpty()) {
            linkDataMap.forEach { (position, dto) ->
                seatViewMap[position]?.updateSeatImg(sameUrl, dto.seatImg)
            }
            return
        }
        urls.forEachIndexed { index, url ->
            seatViewMap[index]?.let { slave ->
                slave.updateSeatImg(sameUrl, url)
            }
        }
    }
}
