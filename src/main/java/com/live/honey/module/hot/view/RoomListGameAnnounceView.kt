/*
 * Shows a vertical feed of game announcements pushed by RoomGameAnnounceRepository, which this
 * view joins as a listener during construction. A single new announcement is inserted at the top,
 * and a list change replaces the whole feed. The owner must call unregisterListener to end the
 * registration. Tapping an avatar opens that user's profile, and tapping the click area opens an
 * announcement dialog over the current top activity.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.live.honey.R
import com.live.honey.bean.roomlistgame.RoomGameAnnounceData
import com.live.honey.databinding.LayoutRoomGameAnnounceViewBinding
import com.live.honey.module.hot.live.RoomGameAnnounceRepository
import com.live.honey.module.hot.live.adapter.RoomGameAnnounceListAdapter
import com.live.honey.module.hot.live.game.RoomGameAnnounceDialog
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils

class RoomListGameAnnounceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RoomGameAnnounceRepository.RoomGameAnnounceListener {

    private val binding = LayoutRoomGameAnnounceViewBinding.inflate(LayoutInflater.from(context), this)
    private val mAdapter by lazy { RoomGameAnnounceListAdapter(R.layout.list_item_room_game_announce) }
    /**
     * Holds the dialog currently open from this view. It is cleared on dismiss, so at most one
     * instance is referenced at a time.
     */
    var dialog: RoomGameAnnounceDialog? = null

    init {
        setPadding(0, UIUtil.dpToPx(5), 0, UIUtil.dpToPx(5))
        binding.recycleView.layoutManager = SCLinearLayoutManager(context)
        binding.recycleView.adapter = mAdapter
        // A blank View is placed as a header above the announcement items.
        mAdapter.addHeaderView(View(context))
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            // Only taps on the avatar child act; other child clicks do nothing.
            if (view.id == R.id.avatar_rl) {
                OtherProfileJumpHelper.jumpToProfile(context, data?.user?.uid)
            }
        }

        binding.clickView.setOnClickListener {
            val activity = ActivityUtils.getTopActivity()
            // Nothing opens unless the top activity is still alive. The dialog is attached to that
            // activity, not to this view's context.
            if (ActivityUtils.isActivityAlive(activity)) {
                // Dismissing any dialog still showing first keeps repeated taps from stacking
                // dialogs.
                dialog?.takeIf { it.isShowing }?.dismiss()
                dialog = null
                dialog = RoomGameAnnounceDialog.newInstance()
                dialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                    override fun onDismiss() {
                        dialog = null
                    }
                })
                dialog?.show(activity as FragmentActivity)
            }
        }

        // Registration happens at construction; unregisterListener is its only counterpart here.
        RoomGameAnnounceRepository.addListener(this)
    }

    override fun onAnnounce(data: RoomGameAnnounceData) {
        // Inserting at index 0 keeps the newest announcement above older ones.
        mAdapter.addData(0, data)
    }

    override fun onAnnounceListChanged(list: List<RoomGameAnnounceData>?) {
        // Replaces all items; a null list is passed through unchanged.
        mAdapter.setNewData(list)
    }

    fun clearAnnounces() {
        mAdapter.clear()
    }

    fun unregisterListener() {
        RoomGameAnnounceRepository.removeListener(this)
    }
}
