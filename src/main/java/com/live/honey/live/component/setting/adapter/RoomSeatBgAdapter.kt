/*
 * Binds mic-seat background entries for RoomSeatBgFragment into cells whose height is one third of
 * the screen width minus 40dp. The thumbnail is loaded with RoomImageLoader.seat, and the
 * selection highlight, tip label and lock or check overlay are set as in the other background
 * adapters.
 */
package com.live.honey.live.component.setting.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader

import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomSeatBgAdapter : RoomBackgroundBaseAdapter(R.layout.layout_change_room_cover_frame_bg) {
    /**
     * Computed once at construction; for a 1080px screen with 40dp at 120px it gives a 320px cell
     * height.
     */
    private val calculatedImageWidth =
        (UIUtil.getScreenWidth() - UIUtil.dpToPx(40)) / 3

    override fun convert(holder: BaseViewHolder, item: BackgroundList.Background) {
        val fl = holder.getView<FrameLayout>(R.id.fl_avatar)
        val layoutParams = fl.layoutParams
        layoutParams.height = calculatedImageWidth
        fl.layoutParams = layoutParams

        // Only the source is passed; sizing is left to the loader and the layout.
        RoomImageLoader.seat(mObject, holder.getView(R.id.image), item.thumbnail)
        holder.getView<View>(R.id.selected_iv).setBackgroundResource(if (isSelected(item)) R.drawable.bg_oval_background_selected else 0)
        if (!TextUtils.isEmpty(item.tip)) {
            holder.setVisible(R.id.vip_tv, true)
            holder.setText(R.id.vip_tv, item.tip)
        } else {
            holder.setVisible(R.id.vip_tv, false)
        }
        // Selected unlocked entries show the check overlay; locked entries show the disabled lock
        // overlay whether selected or not.
        if (item.isLock()) {
            holder.setVisible(R.id.iv_cover, true)
            holder.setEnabled(R.id.iv_cover, false)
            holder.setImageResource(R.id.iv_cover, R.drawable.ic_room_background_lock)
        } else {
            holder.setEnabled(R.id.iv_cover, true)
            holder.setImageResource(R.id.iv_cover, R.drawable.ic_background_selected)
            holder.setVisible(R.id.iv_cover, isSelected(item))
        }
    }
}
