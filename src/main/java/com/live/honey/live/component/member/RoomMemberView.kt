/*
 * Shows the room's online member count as a clickable badge added to the parent layout. init
 * builds the badge once, picks a layout by room mode and reuses inflated views from a cache keyed
 * by TAG plus a suffix. The badge background is built on an IO coroutine and set on the main
 * thread. setMemberData and initLayoutParams store count, visibility and margin, so changeRoomMode
 * can remove the badge and rebuild it with the same state.
 */
package com.live.honey.live.component.member

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.ShapeUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.LiveReport
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.onlineuser.dialog.OnlineUserListDialogFragment
import com.live.honey.live.event.RoomMemberEvent
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.utils.RoomViewCacheUtils
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在线人数
 */
class RoomMemberView(layout: FrameLayout?, id: Int) : OrderIView<OrderIComponent<*>>(layout, id),
    RoomMemberIView {

    /**
     * Null until init adds a badge, and null again after onReset or a mode rebuild; init does
     * nothing while it is set.
     */
    private var mRoomMemberCountView: View? = null
    /**
     * Found inside the badge by init; setMemberData writes text only when this is non-null.
     */
    private var mRoomMemberCountTv: TextView? = null

    /**
     * 上边距
     */
    private var mTopMargin = 0

    /**
     * 最后一次成员数量
     */
    private var mMemberCnt: Int? = 0

    /**
     * 成员数量是否显示
     */
    private var isShowMemberCnt: Boolean? = false
    /**
     * Kept from the last init so changeRoomMode can rebuild with the same profile.
     */
    private var mProfileBean: RoomProfileFullBean? = null

    override fun changeRoomMode(isChangeUi: Boolean?, roomShowMode: RoomShowMode?) {
        // Only an explicit false skips; null or true rebuilds the badge.
        if (isChangeUi == false) {
            return
        }

        removeChildView(mRoomMemberCountView)
        mRoomMemberCountView = null

        // init inflates or fetches the layout for the current mode, then the saved count and
        // visibility are applied to it again.
        init(mProfileBean)
        setMemberData(mMemberCnt, isShowMemberCnt)
    }

    override fun init(profileBean: RoomProfileFullBean?) {

        mProfileBean = profileBean

        val parentView = mParentLayout

        // Stops a second badge from being added; a missing parent leaves the badge null.
        if (mRoomMemberCountView != null || parentView == null) {
            return
        }

        // Room modes 2 and 3 use the game-mode layout
        if (RoomModeRepository.isCurrentRoomMode(2)
            || RoomModeRepository.isCurrentRoomMode(3)
        ) {
            // Each layout has its own cache key, so a game-mode badge is never reused for the
            // other layout.
            mRoomMemberCountView = RoomViewCacheUtils.getView(TAG + "2")
            if (mRoomMemberCountView == null) {
                mRoomMemberCountView = View.inflate(
                    parentView.context,
                    R.layout.layout_room_game_mode_member_count_view, null
                )
                RoomViewCacheUtils.putView(TAG + "2", mRoomMemberCountView)
            }
        } else {
            mRoomMemberCountView = RoomViewCacheUtils.getView(TAG + "1")
            if (mRoomMemberCountView == null) {
                mRoomMemberCountView = View.inflate(
                    parentView.context,
                    R.layout.layout_room_member_count_view, null
                )
                RoomViewCacheUtils.putView(TAG + "1", mRoomMemberCountView)
            }
        }

        addChildView(mRoomMemberCountView)
        // With no activity, no background is applied.
        getActivity()?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1,"")) {

            var colors = intArrayOf(
                UIUtil.getColor(R.color.color_32c5ff),
                UIUtil.getColor(R.color.color_dc00e8),
                UIUtil.getColor(R.color.color_ffb400)
            )

            var strokeColor = UIUtil.getColor(R.color.transparent)

            // Mode 3 gets the color_ffffff20 stroke; the other modes keep a transparent one.
            if (RoomModeRepository.isCurrentRoomMode(3)) {
                strokeColor = UIUtil.getColor(R.color.color_ffffff20)
            }

            val drawable = ShapeUtils.createGradientDrawable(
                colors,
                UIUtil.dpToPx(40),
                UIUtil.dpToPx(1),
                strokeColor
            )

            // Reads the field when it applies the drawable, so a badge removed in the meantime
            // gets nothing and a rebuilt one gets the drawable.
            withContext(Dispatchers.Main) {
                mRoomMemberCountView?.background = drawable
            }
        }

        mRoomMemberCountTv = mRoomMemberCountView?.findViewById(
            R.id.room_member_count_tv
        )

        // The listener captures this call's profileBean, so a null profile opens the dialog with a
        // null room id and isMaster false.
        mRoomMemberCountView?.setOnClickListener {
            if (!ActivityUtils.isActivityAlive(getActivity())) {
                return@setOnClickListener
            }
            OnlineUserListDialogFragment.showMember(
                getActivity(),
                profileBean?.roomId,
                profileBean?.isMaster?:false,
                profileBean?.roomInfo
            )
            LiveReport.send("click_roompage_member")
        }
    }

    /**
     * 6、房间状态变更：切换麦上麦下UI
     */
    override fun initLayoutParams(topMargin: Int) {
        // Without a badge the margin is not stored, so this call has no effect on a later init.
        if (mRoomMemberCountView == null) {
            return
        }
        mTopMargin = topMargin
        handleLayoutParams()
    }

    private fun handleLayoutParams() {
        mRoomMemberCountView?.let {
            // Layout is handed to the current mode strategy with margin and visibility; with no
            // strategy nothing changes.
            RoomModeRepository.roomModeStrategy?.let {
                it.handleRoomMemberViewLayoutParams(
                    mRoomMemberCountView,
                    mTopMargin,
                    isShowMemberCnt
                )
            }
        }
    }

    override fun onDetach() {

        // Both keys are evicted because either layout may have been cached across mode switches.
        RoomViewCacheUtils.removeView(TAG + "1")
        RoomViewCacheUtils.removeView(TAG + "2")
    }

    /**
     * 界面重置
     */
    override fun onReset() {
        // The badge is removed from the parent but stays in the cache, so the next init reuses it.
        removeChildView(mRoomMemberCountView)
        mRoomMemberCountView=null
    }

    /**
     * 3、通知人数布局
     */
    override fun setMemberData(count: Int?, show: Boolean?) {
        mMemberCnt = count
        isShowMemberCnt = show
        // Dispatched on every call, before the text update, even when visibility has not changed.
        NotifyDispatcher.dispatchEvent(RoomMemberEvent(isShowMemberCnt))

        if (mRoomMemberCountTv != null) {
            // English locale keeps plain digits; a null count becomes the text "null".
            val member = String.format(Locale.ENGLISH, "%d", count)
            mRoomMemberCountTv?.text = member
        }
        // Run on every update because visibility feeds the strategy's layout.
        handleLayoutParams()

        // The report is sent on every update where show is true, not only the first.
        if (show == true) {
            LiveReport.send("show_roompage_member")
        }
    }

    companion object {
        private const val TAG = "RoomMemberView"
    }
}
