/*
 * Places the contributor strip inside a parent FrameLayout. It picks one of three layouts by the
 * current room mode and reuses each layout through RoomViewCacheUtils. The last user list and
 * action are kept so that a mode change can rebuild the strip and show the same data again. A
 * click on the strip opens the action URL in a bottom web dialog. onReset removes the child and
 * drops its references, while onDetach also evicts all three cached layouts.
 */
package com.live.honey.live.component.contribution

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.live.LiveReport
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.utils.RoomViewCacheUtils
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.util.UIUtil

class ContributionView(layout: FrameLayout?, type: Int) : OrderIView<OrderIComponent<*>>(layout, type), ContributionIView {

    /**
     * While non-null this also stops init from running again; onReset and changeRoomMode clear it
     * on purpose before building again.
     */
    private var mContributionView: View? = null
    private var mRoomContributionView: ContributionBaseView? = null
    /**
     * The same ArrayList instance the caller passed in, so the clear in release empties that
     * caller's list too.
     */
    private var mList: ArrayList<User>? = null
    private var mAction: String? = null

    override fun init(bean: RoomProfileFullBean?) {
        // Each mode has its own cache key, so after a reset the view built earlier for that mode
        // is reused instead of being inflated again.
        if (mContributionView == null && mParentLayout != null) {
            // room mode 2 uses the game mode layout, 3 the video mode layout
            when {
                RoomModeRepository.isCurrentRoomMode(2) -> {
                    mContributionView = RoomViewCacheUtils.getView("ContributionView2")
                    if (mContributionView == null) {
                        mContributionView = View.inflate(mParentLayout.context, R.layout.layout_game_mode_contribution_user, null)
                        RoomViewCacheUtils.putView("ContributionView2", mContributionView)
                    }
                }
                RoomModeRepository.isCurrentRoomMode(3) -> {
                    mContributionView = RoomViewCacheUtils.getView("ContributionView3")
                    if (mContributionView == null) {
                        mContributionView = View.inflate(mParentLayout.context, R.layout.layout_video_mode_contribution_user, null)
                        RoomViewCacheUtils.putView("ContributionView3", mContributionView)
                    }
                }
                else -> {
                    mContributionView = RoomViewCacheUtils.getView("ContributionView1")
                    if (mContributionView == null) {
                        mContributionView = View.inflate(mParentLayout.context, R.layout.layout_contribution_user, null)
                        RoomViewCacheUtils.putView("ContributionView1", mContributionView)
                    }
                }
            }
            addChildView(mContributionView)
            // Every one of the three layouts must contain a ContributionBaseView with this id, or
            // rank data and clicks are never wired.
            mRoomContributionView = mContributionView?.findViewById(R.id.room_contribution_view)
            mRoomContributionView?.setOnClickListener {
                // A null or empty action makes clicks do nothing, which also means mAction is
                // non-null when it is read further down.
                if (TextUtils.isEmpty(mAction)) {
                    return@setOnClickListener
                }
                LiveReport.send("click_contributorsrank")
                val radius = UIUtil.dpToPx(15)
                val dialog = WebViewDialog.newInstance()
                dialog.setCornerRadii(radius, radius, 0, 0)
                dialog.setSizeRatio(1f, 0.7f)
                dialog.setCentered(false)
                dialog.setUrl(mAction!!)
                // If the parent's context is not a FragmentActivity, the safe cast passes null to
                // show.
                dialog.show(mParentLayout.context as? FragmentActivity)
            }
        }
    }

    override fun updateContributionRankData(users: ArrayList<User>?, action: String?) {
        mAction = action
        mList = users
        mRoomContributionView?.setData(users)
    }


    /**
     * mList becomes null here, so a later changeRoomMode replays null data, which setData ignores.
     */
    override fun onReset() {
        release()
        removeChildView(mContributionView)
        mContributionView = null
    }

    private fun release() {
        mList?.clear()
        mList = null
        mRoomContributionView?.release()
        mRoomContributionView = null
    }

    /**
     * Only an explicit false skips the rebuild; a null changeUi still rebuilds.
     */
    override fun changeRoomMode(changeUi: Boolean?, roomShowMode: RoomShowMode?) {
        if (changeUi == false) {
            return
        }
        // Clearing mContributionView lets init pass its guard and pick the layout for the new
        // mode; init ignores its bean argument.
        removeChildView(mContributionView)
        mContributionView = null
        init(null)
        // Replays the kept list and action onto the newly found ContributionBaseView.
        updateContributionRankData(mList, mAction)
    }

    override fun initLayoutParams(topMargin: Int) {
        // Does nothing until init has built the view, or when no room mode strategy is set.
        mContributionView?.also {
            RoomModeRepository.roomModeStrategy?.handleRoomContributionViewLayoutParams(it, topMargin)
        }
    }

    override fun onDetach() {
        // Evicting all three keys means the next init inflates new layouts. The child view is not
        // removed from the parent here.
        release()
        RoomViewCacheUtils.removeView("ContributionView1")
        RoomViewCacheUtils.removeView("ContributionView2")
        RoomViewCacheUtils.removeView("ContributionView3")
    }

    companion object {
        private val TAG = "ContributionView"
    }
}
