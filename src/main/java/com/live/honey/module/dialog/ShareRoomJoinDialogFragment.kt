/*
 * Shows a preview of a shared room and lets the user join it or close the dialog: its cover,
 * title, room id, a lock badge, and its mic seats in a four-column grid. shareInfo must be
 * assigned before loadData runs. loadData fills the views, feeds shareInfo.micSeat to the seat
 * adapter, and dismisses the dialog if shareInfo is null. Joining starts LiveActivity for the room
 * with the "enterRoom" tag and the room's src, then dismisses.
 */
package com.live.honey.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.R
import com.live.honey.bean.ShareRoomInfo
import com.live.honey.bean.User
import com.live.honey.databinding.ShareRoomJoinDialogBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.RippleView
import com.live.honey.view.SCImageView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ShareRoomJoinDialogFragment :
    AbstractBaseDialogFragment<ShareRoomJoinDialogBinding>(ShareRoomJoinDialogBinding::inflate),
    View.OnClickListener {

    /**
     * Inner so each bound seat can read the enclosing dialog's shareInfo. A seat counts as
     * occupied when its user's uid is non-empty. Occupied seats get an avatar, a gender icon and a
     * ripple; empty seats get the add-mic image.
     */
    inner class SeatAdapter :
        BaseQuickAdapter<LinkDataBean, BaseViewHolder>(R.layout.seat_list_item, null) {
        override fun convert(holder: BaseViewHolder, item: LinkDataBean?) {
            item?.let {
                holder.run {
                    val seatIconView =
                        holder.getView<SCImageView>(R.id.user_icon)
                    val genderIconView = holder.getView<ImageView>(R.id.gender_icon)
                    val rippleView = holder.getView<RippleView>(R.id.ripple_view)
                    // The room's lock flag, false when shareInfo or roomInfo is null, is handed to
                    // the avatar loader for every occupied seat.
                    var locked = shareInfo?.roomInfo?.isLock ?: false
                    if (!isUidEmpty(item.user)) {
                        ImgLoadUtil.loadIntoView(
                            this@ShareRoomJoinDialogFragment.context,
                            seatIconView,
                            it.user?.avatar,
                            UIUtil.dpToPx(25),
                            locked,
                            25f
                        )
                        // Only the exact string "M" picks the male icon; every other value,
                        // including null, takes the else branch.
                        if (TextUtils.equals(it.user?.gender, "M")) {
                            genderIconView?.setBackgroundResource(R.drawable.ic_male_small)
                        } else {
                            // 女生和默认性别
                            genderIconView?.setBackgroundResource(R.drawable.ic_female_small)
                        }
                        rippleView?.maxRadius = UIUtil.dpToPx(40)
                        // circleColor must be null, empty (giving white) or a string
                        // Color.parseColor accepts, such as "#RRGGBB"; parseColor throws
                        // IllegalArgumentException on anything else.
                        rippleView?.setPointColor(
                            if (TextUtils.isEmpty(it.circleColor)) Color.WHITE else Color.parseColor(
                                it.circleColor
                            )
                        )
                        rippleView?.onScrollOffset(20f)
                    } else {
                        seatIconView?.setImageResource(R.drawable.add_mic)
                    }
                }
            }
        }

        /**
         * True for a null user, a null uid or an empty uid, so all three render as an empty seat.
         */
        fun isUidEmpty(user: User?): Boolean {
            return TextUtils.isEmpty(user?.uid)
        }

    }

    var shareInfo: ShareRoomInfo? = null

    override fun getDim(): Float = 0.5f

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), UIUtil.dpToPx(390))
    }

    override fun layoutId(): Int {
        return R.layout.share_room_join_dialog
    }

    /**
     * Created on first access, so setupViews and loadData share one adapter instance.
     */
    private val seatAdapter by lazy {
        SeatAdapter()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding?.closeView?.setOnClickListener(this)
        mViewBinding?.joinView?.setOnClickListener(this)
        // Four spans per row; the item decoration below gets the same count with 5dp spacing.
        mViewBinding?.seatList?.layoutManager = GridLayoutManager(context, 4)
        mViewBinding?.seatList?.addItemDecoration(
            GridSpacingItemDecoration(
                4, UIUtil.dpToPx(5),
                false
            )
        )
        mViewBinding?.seatList?.adapter = seatAdapter
    }

    override fun onClick(v: View) {
        // Clicks arriving while the dialog is not added or not showing are ignored.
        if (isAdded && isShowing) {
            when (v.id) {
                R.id.join_view -> {
                    // If the host activity is gone, the click returns without starting the room or
                    // dismissing.
                    if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity)) {
                        return
                    }
                    LiveActivity.startForLive(
                        activity,
                        shareInfo?.roomInfo?.roomId,
                        "enterRoom",
                        shareInfo?.roomInfo?.src
                    )
                    dismiss()
                }
                R.id.close_view -> {
                    dismiss()
                }
            }
        }
    }

    override fun loadData() {
        shareInfo?.run {
            ImgLoadUtil.loadIntoView(context, mViewBinding?.coverView, roomInfo?.cover, UIUtil.dpToPx(6))
            mViewBinding?.titleView?.text = roomInfo?.title
            mViewBinding?.roomIdView?.text = roomInfo?.roomId
            seatAdapter.setNewData(shareInfo?.micSeat)
            val locked = roomInfo?.isLock ?: false
            mViewBinding?.lockView?.visibility = if (locked) View.VISIBLE else View.GONE
        } ?: run {
            // With no shareInfo there is nothing to show, so the dialog closes itself.
            dismiss()
        }
    }

}
