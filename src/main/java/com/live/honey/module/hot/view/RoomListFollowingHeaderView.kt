/*
 * A header strip that lists followed users who are live in a horizontal list and hides itself when
 * there are none. Tapping an item opens that user's room, and also reports a click when
 * reportRoomId is set. A separate special-follow entry opens the focus list on its second tab. The
 * owner fills the list with setData and can recolour the strip with setSkinMode.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.R
import com.live.honey.bean.FollowLivingData
import com.live.honey.databinding.LayoutVoiceListHeaderFollowerBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.adapter.FollowRoomListAdapter
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.message.focus.ui.FocusListActivity
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager

class RoomListFollowingHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent places the layout inside this RelativeLayout.
     */
    private val binding = LayoutVoiceListHeaderFollowerBinding.inflate(LayoutInflater.from(context), this)
    private val mAdapter by lazy { FollowRoomListAdapter() }
    /**
     * When non-null, every item tap also reports a room click under this id; when null, a tap only
     * opens the room.
     */
    var reportRoomId: String? = null

    init {
        binding.followersRecyclerView.layoutManager = SCLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        binding.followersRecyclerView.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(15), UIUtil.dpToPx(15), true))
        binding.followersRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position)
            // Taps on items that are not FollowLivingData are ignored. A null room passes null
            // values through to the launcher.
            if (data is FollowLivingData) {
                LiveActivity.startForLive(context, data.room?.roomId, data.room?.type.toString(), data.room?.src, data.room)
                reportRoomId?.let {
                    LiveReport.reportClickRoom(it)
                }
            }
        }

        binding.specialFollowLayout.setOnClickListener {
            // Index 1 selects the special-follow tab of the focus list.
            FocusListActivity.startWithIndex(context, 1)
            ProfileReport.send("click_followinglive_specialfollow")
        }
    }

    /**
     * Only the RecyclerView link is dropped. The lazy adapter stays, so later setData calls still
     * update it, but nothing from it is displayed.
     */
    fun clearAdapter() {
        binding.followersRecyclerView.adapter = null
    }

    /**
     * A null or empty list hides the whole header with GONE, so it takes no space. The old items
     * stay in the adapter. Any other list replaces the items and shows the header.
     */
    fun setData(data: List<FollowLivingData>?) {
        if (!CommonUtil.isNullOrEmpty(data)) {
            mAdapter.setNewData(data)
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * The adapter gets every mode, null included. Only mode 1 recolours the background, title,
     * text and arrow. Other modes leave whatever colours are already set.
     */
    fun setSkinMode(mode: Int?) {
        mAdapter.setTheme(mode)
        if((mode != null) && (mode == 1)) {
            binding.root.setBackgroundColor(UIUtil.getColor(R.color.color_f8f8f8))
            binding.followTitleText.setTextColor(UIUtil.getColor(R.color.color_a2a3a7))
            binding.specialFollowText.setTextColor(UIUtil.getColor(R.color.color_d0d1d3))
            binding.specialFollowArrow.setColorFilter(UIUtil.getColor(R.color.color_d0d1d3))
        }
    }

    companion object
}
