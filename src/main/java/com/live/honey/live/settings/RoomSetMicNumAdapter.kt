/*
 * Shows seat-count options as square covers and keeps one of them selected. setSelectItem clears
 * isSelect on the previous item, sets it on the new one and asks for both rows to be redrawn.
 * convert then reads that flag to show selected_iv and iv_cover, so the flags in mData and
 * mCurrentSelectPosition must stay in step. vip_tv shows only for items with a non-empty tip.
 */
package com.live.honey.live.settings

import android.text.TextUtils
import android.widget.FrameLayout
import com.live.honey.R
import com.live.honey.live.bean.RoomSeatNumData
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import kotlin.math.min
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomSetMicNumAdapter :
    BaseQuickAdapter<RoomSeatNumData, BaseViewHolder>(
        R.layout.list_item_room_set_mic
    ) {
    /**
     * The width allows three columns after 50dp of spacing. For example, a 1080px screen at
     * density 3 gives (1080 - 150) / 3 = 310px.
     */
    private val calculatedImageWidth: Int = (UIUtil.getScreenWidth() - UIUtil.dpToPx(50)) / 3
    private val mMaxWidth: Int = UIUtil.dpToPx(114)

    // 当前选中的位置
    private var mCurrentSelectPosition: Int = -1

    /**
     * Only the index moves here and no isSelect flag changes, so callers use it to match flags
     * already set in the data.
     */
    fun setCurrentSelectPosition(mCurrentSelectPosition: Int) {
        this.mCurrentSelectPosition = mCurrentSelectPosition
    }

    /**
     * 设置选中的item
     */
    fun setSelectItem(position: Int) {
        if (CommonUtil.isNullOrEmpty(mData)) {
            return
        }

        // A value of -1 means nothing is selected yet, so there is nothing to clear. For an index
        // past the end, getOrNull yields null and only the redraw runs.
        if (mCurrentSelectPosition >= 0) {
            val previousData = mData.getOrNull(mCurrentSelectPosition)
            previousData?.isSelect = false
            refreshNotifyItemChanged(mCurrentSelectPosition)

        }

        val data: RoomSeatNumData? = mData.getOrNull(position)
        data?.isSelect = true
        refreshNotifyItemChanged(position)
        mCurrentSelectPosition = position

    }

    override fun convert(
        holder: BaseViewHolder,
        item: RoomSeatNumData,
    ) {
        // The cover is square and capped at 114dp. With the 310px example and a 342px cap, it
        // stays at 310px.
        val width = min(mMaxWidth, calculatedImageWidth)

        val frameLayout: FrameLayout = holder.getView(R.id.fl_avatar)
        val layoutParams = frameLayout.layoutParams
        layoutParams.height = width
        layoutParams.width = width
        frameLayout.layoutParams = layoutParams
        RoomImageLoader.cover(mObject,holder.getView(R.id.image),item.cover, UIUtil.dpToPx(8))

        holder.setVisible(R.id.selected_iv, item.isSelect)
        holder.setText(R.id.seat_num_tv, UIUtil.getFormattedString(R.string.text_num_mics, item.title))

        if (!TextUtils.isEmpty(item.tip)) {
            holder.setVisible(R.id.vip_tv, true)
            holder.setText(R.id.vip_tv, item.tip)
        } else {
            holder.setVisible(R.id.vip_tv, false)
        }

        holder.setVisible(R.id.iv_cover, item.isSelect)
    }
}
