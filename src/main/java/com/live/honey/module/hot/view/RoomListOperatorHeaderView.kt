/*
 * Shows a ranked list of operator rooms in a two-column grid under a title row, with a toggle
 * button that switches between a four-entry view and the full list. bindData records the list and
 * the toggle state in data and expanded, picks which entries go to the adapter and sets the
 * toggle's label and arrow. onToggleClick reports the tap, flips expanded and calls bindData again
 * with isAnim false, so the title and toggle groups keep their current visibility. Item taps open
 * the tapped entry's action.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.R
import com.live.honey.bean.RoomOperatorData
import com.live.honey.databinding.LayoutHotLivingRoomNormalListBinding
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.adapter.HeaderOperatorAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RoomListOperatorHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var data: List<RoomOperatorData>? = null
    private var visibleData: List<RoomOperatorData>? = null
    private var expanded = false

    private val binding =
        LayoutHotLivingRoomNormalListBinding.inflate(LayoutInflater.from(context), this)

    private val mAdapter by lazy {
        createAdapter()
    }

    init {
        setPadding(0, UIUtil.dpToPx(5), 0, UIUtil.dpToPx(5))

        binding.recycleView.layoutManager = GridLayoutManager(context, 2)
        binding.recycleView.addItemDecoration(
            GridSpacingItemDecoration(2, UIUtil.dpToPx(8), false)
        )
        binding.recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, v, position ->
            onItemClick(context, adapter, v, position)
        }
        binding.groupMoreView.setOnClickListener { onToggleClick(it) }
    }

    private fun setAdapterData(data: List<RoomOperatorData>?) {
        if (data == null) {
            return
        }
        mAdapter.setNewData(data)
    }

    /**
     * In LTR, true turns the arrow to 90 degrees with the "all" label and false turns it to 270
     * degrees with the collapse label; RTL swaps the two angles.
     */
    private fun setAllStatus(isShowAll: Boolean) {
        if (isShowAll) {
            binding.moreArrowIv.rotation = if (rtl) 270f else 90f
            binding.moreTv.text = UIUtil.getString(R.string.text_product_header_all)
        } else {
            binding.moreArrowIv.rotation = if (rtl) 90f else 270f
            binding.moreTv.text = UIUtil.getString(R.string.text_room_header_collapse)
        }
    }

    /**
     * Defaults to true but is refreshed from the context at the start of every bindData, before
     * setAllStatus reads it.
     */
    private var rtl = true

    /**
     * After this the recycler has no adapter and item taps have no listener, while the lazily
     * created adapter object itself remains.
     */
    fun release() {
        mAdapter.clear()
        mAdapter.setOnItemClickListener(null)
        binding.recycleView.adapter = null
    }

    fun bindData(data: List<RoomOperatorData>?, isShowAll: Boolean, isAnim: Boolean) {
        rtl = UIUtil.isRtl(context)
        this.data = data
        expanded = isShowAll
        binding.titleIv.setImageResource(com.live.honey.R.drawable.icon_operate_room_list)
        binding.titleTv.text = UIUtil.getString(R.string.text_room_header_rankings)
        binding.moreArrowIv.setImageResource(com.live.honey.R.drawable.icon_white_right_arrow)

        // Collapsed state shows only the first four entries
        if (isShowAll && (this.data?.size ?: 0) > 4) {
            if (isAnim) {
                binding.groupMoreView.isVisible = true
                binding.groupTitleView.isVisible = true
            }
            visibleData = this.data?.subList(0, 4)
            setAdapterData(visibleData)
            setAllStatus(true)
        } else {
            if (isAnim) {
                binding.groupMoreView.isVisible = false
                binding.groupTitleView.isVisible = false
            }
            setAdapterData(this.data)
        }
    }

    private fun onToggleClick(view: View) {
        val action = if (expanded) {
            "all"
        } else {
            "collapse"
        }
        LiveReport.clickRoomListLeaderBoardButton(action)
        expanded = !expanded
        // The report above uses the state before flipping, and setAllStatus runs again after
        // bindData because the full-list branch of bindData leaves the label and arrow unchanged.
        bindData(data, expanded, false)
        setAllStatus(expanded)
    }

    private fun onItemClick(context: Context, adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item = mAdapter.getItem(pos) ?: return
        if (!item.action.isNullOrEmpty()) {
            GotoHelper.openGoto(context, item.action)
            LiveReport.reportClickRoomListBoard(item.src)
        }

    }

    private fun createAdapter(): HeaderOperatorAdapter {
        return HeaderOperatorAdapter()
    }
}
