/*
 * Bottom dialog that shows a room's user lists as ViewPager2 pages under a tab strip. Callers use
 * the companion's show helpers, which create the dialog, pass the room id, master flag, room info
 * and a source tag through setters, and show it only for a FragmentActivity context. setupViews
 * then builds the pages, opens the page chosen by the source tag and bolds its tab. A page-change
 * callback sends a LiveReport event for the fans and member pages and moves the bold tab; it is
 * unregistered in onDestroyView.
 */
package com.live.honey.live.component.onlineuser.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.live.honey.R
import com.live.honey.databinding.DialogOnlineUserListBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomInfoBean
import com.live.honey.view.AbstractBottomDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import java.util.ArrayList

class OnlineUserListDialogFragment :
    AbstractBottomDialogFragment<DialogOnlineUserListBinding>(DialogOnlineUserListBinding::inflate) {

    companion object {
        const val SRC_TO_MEMBER = "src_member"
        const val SRC_TO_FANS = "src_fans"
        const val SRC_TO_ADMIN = "src_admin"
        const val SRC_TO_ONLINE = "src_online"


        /** 显示 */
        private fun show(
            context: Context?,
            roomId: String?,
            isMaster: Boolean,
            roomInfoBean: RoomInfoBean?,
            src: String?
        ): OnlineUserListDialogFragment {
            // These values go into plain fields on this instance, not into a Bundle.
            val dialog = OnlineUserListDialogFragment().apply {
                setMaster(isMaster)
                setRoomId(roomId)
                setSrc(src)
                setRoomInfoBean(roomInfoBean)
            }
            (context as? FragmentActivity)?.let {
                dialog.show(it)
            }
            return dialog
        }

        fun showMember(
            context: Context?,
            roomId: String?,
            isMaster: Boolean,
            roomInfoBean: RoomInfoBean?
        ) {
            show(context, roomId, isMaster, roomInfoBean, SRC_TO_MEMBER)
        }

        fun showFans(
            context: Context?,
            roomId: String?,
            isMaster: Boolean,
            roomInfoBean: RoomInfoBean?
        ) {
            show(context, roomId, isMaster, roomInfoBean, SRC_TO_FANS)
        }


        fun showOnline(
            context: Context?,
            roomId: String?,
            isMaster: Boolean,
            roomInfoBean: RoomInfoBean?
        ) {
            show(context, roomId, isMaster, roomInfoBean, SRC_TO_ONLINE)
        }

        /**
         * Looks in the top activity's supportFragmentManager for an OnlineUserListDialogFragment
         * and dismisses it. It does nothing when the top activity is not a FragmentActivity or
         * when no such fragment is found.
         */
        fun dismissDialog() {
            val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
            val fragment = FragmentUtils.findFragment(
                activity.supportFragmentManager,
                OnlineUserListDialogFragment::class.java
            )
            if (fragment != null) {
                (fragment as OnlineUserListDialogFragment).dismiss()
            }
        }
    }

    /**
     * Pages in tab order; a position in this list is the ViewPager2 position used by
     * onPageSelected, getCurrentCheckedItem and setTextStatus.
     */
    private val mFragments = ArrayList<IPagerFragment>()

    /**
     * Tab label that is currently bold, kept so setTextStatus can clear it before bolding the next
     * one.
     */
    private var mCurrentTextView: TextView? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pages are matched by type rather than position, because the fans page is added only
            // for the master and the positions shift.
            if (mFragments[position] is OnlineFansFragment) {
                LiveReport.send("show_roomfanslist")
            } else if (mFragments[position] is OnlineMemberFragment) {
                LiveReport.send("show_memberslist")
            }
            setTextStatus(position)
        }
    }

    private var roomId: String? = null
    private var isMaster = false
    private var mRoomInfoBean: RoomInfoBean? = null
    private var mSrc: String? = null

    fun setMaster(isMaster: Boolean) {
        this.isMaster = isMaster
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setRoomInfoBean(mRoomInfoBean: RoomInfoBean?) {
        this.mRoomInfoBean = mRoomInfoBean
    }

    fun setSrc(mSrc: String?) {
        this.mSrc = mSrc
    }

    /**
     * 65% of ScreenUtils.getScreenHeight(), truncated; for example 2000 gives 1300.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.65).toInt()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_online_user_list
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        super.setupViews(view, bundle)

        initFragments()
    }

    /**
     * Maps the source tag to a start page: member gives 1, fans gives 2, and any other tag or null
     * gives 0, the online list.
     */
    private fun getCurrentCheckedItem(): Int {
        return when (mSrc) {
            SRC_TO_MEMBER -> {
                1
            }
            SRC_TO_FANS -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * For the master the pages are online, member, fans and admin (four pages); otherwise they are
     * online, member and admin (three pages).
     */
    private fun initFragments() {
        mFragments.add(OnlineUserFragment.newInstance(roomId))
        mFragments.add(OnlineMemberFragment.newInstance(roomId))
        if (isMaster) {
            mFragments.add(OnlineFansFragment.newInstance(roomId))
            mFragments.add(AdminFragment.newInstance())
        } else {
            mFragments.add(AdminFragment.newInstance())
        }
        mViewBinding.viewPager.setupViewPager(childFragmentManager, lifecycle, mFragments)
        mViewBinding.tabs.setViewPager(mViewBinding.viewPager)
        mViewBinding.viewPager.setCurrentItem(getCurrentCheckedItem(), true)
        mViewBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // The first tab is bolded by a direct call here, not by the callback registered just
        // above.
        setTextStatus(getCurrentCheckedItem())
    }

    /**
     * Keeps only one tab bold: the previous label loses fake bold before the new one gains it. If
     * getTabView returns something other than a TextView, the cast gives null and no tab is bold.
     */
    private fun setTextStatus(position: Int) {
        mCurrentTextView?.paint?.isFakeBoldText = false
        mCurrentTextView = mViewBinding.tabs.getTabView(position) as? TextView
        mCurrentTextView?.paint?.isFakeBoldText = true
    }

    override fun onDestroyView() {
        // Unregistered before super so the callback, which reads mViewBinding, is not run against
        // the destroyed view.
        mViewBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

}
