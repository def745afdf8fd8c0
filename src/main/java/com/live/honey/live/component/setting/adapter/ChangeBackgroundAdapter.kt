/*
 * Binds each background entry into a grid cell whose height is 1.3 times its width, loading the
 * thumbnail with rounded corners at that size. Selection comes from the base adapter's isSelected,
 * which drives the oval highlight and the check overlay; locked entries show a disabled lock
 * overlay instead.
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

class ChangeBackgroundAdapter : RoomBackgroundBaseAdapter(R.layout.layout_change_background) {
    /**
     * Computed once when the adapter is created. For example, a 1080px screen with 40dp = 120px
     * gives (1080 - 120) / 3 = 320px.
     */
    private var calculatedImageWidth =
        (UIUtil.getScreenWidth() - UIUtil.dpToPx(40)) / 3
    /**
     * With a width of 320px the height is 320 * 1.3 = 416px, truncated to an Int.
     */
    private var calculatedImageHeight = (calculatedImageWidth * 1.3f).toInt()
    override fun convert(holder: BaseViewHolder, item: BackgroundList.Background?) {
        // A null item leaves the recycled cell as it was.
        if (item == null) {
            return
        }
        val fl = holder.getView<FrameLayout>(R.id.fl_avatar)
        val layoutParams = fl.layoutParams
        layoutParams.height = calculatedImageHeight
        fl.layoutParams = layoutParams
        RoomImageLoader.design(
            mObject,
            holder.getView(R.id.image),
            item.thumbnail,
            UIUtil.dpToPx(8),
            calculatedImageWidth,
            calculatedImageHeight
        )
        // Resource 0 clears the background, so a recycled cell does not keep an old highlight.
        holder.getView<View>(R.id.selected_iv).setBackgroundResource(if (isSelected(item)) R.drawable.bg_oval_background_selected else 0)
        if (!TextUtils.isEmpty(item.tip)) {
            holder.setVisible(R.id.vip_tv, true)
            holder.setText(R.id.vip_tv, item.tip)
        } else {
            holder.setVisible(R.id.vip_tv, false)
        }
        // A lock overlay is always visible and disabled; the check overlay appears only on the
        // selected unlocked item.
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
