/*
 * Shows a two-column grid of recommended rooms, plus an empty-state area, inside a RelativeLayout.
 * loadRecommend fetches one page at the stored offset and passes the rows to setData. setData
 * either fills the adapter or hides the title, icon, refresh button and grid. The refresh button
 * loads the next page, and nextOffset returns to 0 after the last page, so repeated taps cycle
 * through the pages. setStatus is separate from loading: it shows or hides the whole view and
 * sizes the empty area.
 */
package com.live.honey.module.hot.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.R
import com.live.honey.bean.BasePaging
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.databinding.LayoutRoomSearchRecommendViewBinding
import com.live.honey.live.LiveActivity
import com.live.honey.module.hot.live.adapter.HotLiveRoomAdapter
import com.live.honey.module.hot.live.api.RoomSearchRecommendRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.util.utilcode.util.ViewUtils

class RoomSearchRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutRoomSearchRecommendViewBinding

    private val adapter by lazy { HotLiveRoomAdapter(null, 2) }
    /**
     * Offset sent with the next request; it starts at 0 and is rewritten after each successful
     * load.
     */
    private var nextOffset = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutRoomSearchRecommendViewBinding.inflate(inflater, this)

        binding.recycleView.layoutManager = GridLayoutManager(context, 2)
        binding.recycleView.adapter = adapter
        // Tapping a row opens its live room; an item that is not a SimpleRoomInfo is ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            val room = adapter.getItem(position) as? SimpleRoomInfo ?: return@setOnItemClickListener
            LiveActivity.startForLive(context, room.roomId, "enterRoom", room.src, room)
        }
        binding.refreshView.setOnClickListener {
            // The cast needs the view's context to be an Activity, otherwise it throws
            // ClassCastException.
            UIUtil.hideKeyboard(context as Activity)
            loadRecommend()
        }
        binding.emptyView.setEmptyInfo(R.string.text_room_search_empty, R.drawable.ic_empty_dark, true)
        binding.emptyView.setEmptyDescColor(UIUtil.getColor(R.color.color_ffffff40))
    }

    private fun setData(result: List<SimpleRoomInfo>?) {
        // A null or empty result only hides the header and grid; the adapter keeps its previous
        // rows and the empty view is not touched.
        if (CommonUtil.isNullOrEmpty(result)) {
            setRecommendViewVisible(false)
            return
        }

        setRecommendViewVisible(true)
        // Replaces all rows rather than appending, so each refresh shows exactly one page.
        adapter.setNewData(result)
    }

    private fun setRecommendViewVisible(visible: Boolean) {
        ViewUtils.visible(
            visible,
            binding.recommendIv,
            binding.recommendTitle,
            binding.refreshView,
            binding.recycleView,
        )
    }

    fun loadRecommend() {
        val request = RoomSearchRecommendRequest(nextOffset)
        request.execute(object : RequestCallback<BasePaging<SimpleRoomInfo>>() {
            // onError is not overridden, so a failed request leaves both the shown rows and
            // nextOffset unchanged.
            override fun onSuccess(code: Int, paging: BasePaging<SimpleRoomInfo>?) {
                super.onSuccess(code, paging)
                setData(paging?.lists)
                // For example, a page with isHasNext true and nextOffset 20 makes the next refresh
                // request offset 20. A last page or a null paging resets to 0.
                nextOffset = if (paging?.isHasNext == true) paging.nextOffset else 0
            }
        })
    }

    // 0 and 2 show the view with a short or tall empty area, 1 hides it; other values are ignored
    fun setStatus(status: Int) {
        when (status) {
            2 -> {
                visibility = VISIBLE
                binding.emptyViewContainer.apply {
                    // Assigning layoutParams back through the setter is what makes the new height
                    // take effect with a fresh layout pass.
                    layoutParams = layoutParams.apply {
                        height = UIUtil.dp2px(250)
                    }
                }
                binding.emptyView.visibility = VISIBLE
            }

            1 -> {
                visibility = GONE
            }

            0 -> {
                visibility = VISIBLE
                binding.emptyViewContainer.apply {
                    layoutParams = layoutParams.apply {
                        height = UIUtil.dp2px(60)
                    }
                }
                binding.emptyView.visibility = GONE
            }
        }
    }

    companion object
}
