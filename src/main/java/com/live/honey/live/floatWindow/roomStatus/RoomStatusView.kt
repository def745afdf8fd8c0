/*
 * Shows room-status users one at a time in a ViewFlipper, each as an avatar and title row, or a
 * single default placeholder row when the list is null or empty. The constructor builds the
 * placeholder right away, because the list is still null when init runs. setData stores a new list
 * and interval, clears the flipper, rebuilds its rows and starts flipping only when there are two
 * or more. resetFlipper restarts flipping with the stored interval.
 */
package com.live.honey.live.floatWindow.roomStatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.honey.R
import com.live.honey.bean.RoomStatusBean
import com.live.honey.databinding.LayoutRoomStatusViewBinding
import com.live.honey.module.voice.views.AvatarProxy

class RoomStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout directly to this view, so the
     * flipper exists before init calls initView.
     */
    private val viewBinding = LayoutRoomStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Flip interval in seconds, multiplied by 1000 for flipInterval (5 gives 5000 ms); it stays 0
     * until setData is called.
     */
    private var timer = 0
    private var roomStatusUserList: List<RoomStatusBean.RoomStatusUser>? = null

    init {
        initView()
    }

    private fun initStatusUserView(
        childView: View,
        user: RoomStatusBean.RoomStatusUser
    ) {
        val mAvatar = childView.findViewById<ImageView>(R.id.float_avatar_view)
        AvatarProxy.setAvatarUrl(context, mAvatar, user.avatar)

        val mTitleView = childView.findViewById<TextView>(R.id.title_view)!!
        mTitleView.text = user.title
    }

    fun initView() {
        // An empty list is mapped to null, so empty and null input both take the placeholder
        // branch below.
        val list = roomStatusUserList?.let {
            if (it.isNotEmpty()) {
                it
            } else {
                null
            }
        }
        if (list != null) {
            for (roomStatusUser in list) {
                // Inflated with a null parent, so the child layout's root layout attributes are
                // not applied and addView gives it default params.
                val childView = LayoutInflater.from(context).inflate(R.layout.layout_room_status_child_view, null)
                initStatusUserView(childView, roomStatusUser)
                viewBinding.flipper.addView(childView)
            }
        } else {
            val childView = LayoutInflater.from(context).inflate(R.layout.layout_room_status_child_view, null)
            val mAvatar = childView.findViewById<ImageView>(R.id.float_avatar_view)!!
            mAvatar.setImageResource(R.drawable.ic_default_room_status)

            val mTitleView = childView.findViewById<TextView>(R.id.title_view)!!
            mTitleView.setText(R.string.text_party_room_friends_statue)

            viewBinding.flipper.addView(childView)
        }
    }


    /**
     * Sets the flipper's private mUserPresent field through reflection, then restarts flipping
     * with the stored interval if there are at least two rows; reflection failures are only
     * printed.
     */
    fun resetFlipper() {
        if (viewBinding.flipper != null) {
            try {
                // 通过反射将 ViewFlipper 的私有字段 mUserPresent 置为 true，使其可以继续翻页
                val mUserPresent = viewBinding.flipper.javaClass.getDeclaredField("mUserPresent")
                mUserPresent.setAccessible(true)
                mUserPresent.set(viewBinding.flipper, true)

                // A single row has nothing to flip to, so flipping starts only for two or more
                // children.
                if (viewBinding.flipper.childCount > 1) {
                    viewBinding.flipper.flipInterval = timer * 1000
                    viewBinding.flipper.startFlipping()
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Replaces the shown users: it stops flipping, removes every row and rebuilds the rows from
     * the new list. For example, a timer of 3 with two users flips every 3000 ms.
     */
    fun setData(timer: Int, roomStatusUserList: List<RoomStatusBean.RoomStatusUser>?) {
        this.roomStatusUserList = roomStatusUserList
        this.timer = timer
        if (viewBinding.flipper != null) {
            viewBinding.flipper.stopFlipping()
            viewBinding.flipper.removeAllViews()
            initView()
            if (viewBinding.flipper.childCount > 1) {
                viewBinding.flipper.flipInterval = timer * 1000
                viewBinding.flipper.startFlipping()
            }
        }
    }
}
