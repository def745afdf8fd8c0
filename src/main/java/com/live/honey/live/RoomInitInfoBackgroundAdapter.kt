/*
 * Binds room background choices into a grid of three tiles per row. Each tile's width is the
 * screen width minus 40dp, divided by three, and its height is 1.3 times that width. For each
 * background, the adapter loads the thumbnail at that size, shows an optional tip label, and
 * overlays either a lock icon or a selection mark. Selection state comes from isSelected in the
 * base adapter.
 */
package com.live.honey.live

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.component.setting.adapter.RoomBackgroundBaseAdapter
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomInitInfoBackgroundAdapter :
    RoomBackgroundBaseAdapter(R.layout.layout_change_background) {

    /**
     * Example: a 1080px screen at 3x density gives (1080 - 120) / 3 = 320px wide and 320 × 1.3 =
     * 416px high.
     */
    private var calculatedImageWidth: Int =
        (UIUtil.getScreenWidth() - UIUtil.dpToPx(40)) / 3
    private var calculatedImageHeight = (calculatedImageWidth * 1.3f).toInt()

    override fun convert(helper: BaseViewHolder, item: BackgroundList.Background?) {
        // A null item leaves the recycled view as it was.
        if (item == null) return
        val frameLayout = helper.getView<FrameLayout>(R.id.fl_avatar)
        val layoutParams = frameLayout.layoutParams
        layoutParams.height = calculatedImageHeight
        frameLayout.layoutParams = layoutParams
        val imageView = helper.getView<ImageView>(R.id.image)
        ImgLoadUtil.loadIntoView(
            mObject,
            imageView,
            item.thumbnail,
            calculatedImageWidth,
            calculatedImageHeight,
            UIUtil.dpToPx(8)
        )
        // A selected tile gets the highlighted oval background; resource 0 clears it.
        helper.getView<View>(R.id.fl_avatar)
            .setBackgroundResource(if (isSelected(item)) R.drawable.bg_oval_background_selected else 0)
        // The tip label appears only when the text is non-empty.
        if (!TextUtils.isEmpty(item.tip)) {
            helper.setVisible(R.id.vip_tv, true)
            helper.setText(R.id.vip_tv, item.tip)
        } else {
            helper.setVisible(R.id.vip_tv, false)
        }
        // Locked tiles always show the disabled lock icon. Unlocked tiles show the check icon only
        // while selected.
        if (item.isLock) {
            helper.setVisible(R.id.iv_cover, true)
            helper.setEnabled(R.id.iv_cover, false)
            helper.setImageResource(R.id.iv_cover, R.drawable.ic_room_background_lock)
        } else {
            helper.setEnabled(R.id.iv_cover, true)
            helper.setImageResource(R.id.iv_cover, R.drawable.ic_background_selected)
            helper.setVisible(R.id.iv_cover, isSelected(item))

        }
    }
}
