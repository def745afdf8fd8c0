/*
 * Binds room-list item backgrounds, loading each thumbnail with RoomImageLoader.itemBackground and
 * leaving cell size to the layout. The selected oval, tip label and lock or check overlay are set
 * the same way as in the other background adapters.
 */
package com.live.honey.live.component.setting.adapter

import android.text.TextUtils
import android.view.View

import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.util.glide.RoomImageLoader

import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomLiteItemCoverAdapter : RoomBackgroundBaseAdapter(R.layout.layout_change_room_list_item_bg) {
    override fun convert(holder: BaseViewHolder, item: BackgroundList.Background) {
        // No size is passed here, unlike the cover-frame and change-background adapters.
        RoomImageLoader.itemBackground(mObject, holder.getView(R.id.image), item.thumbnail)
        // Every visible state is reset on each bind, because holders are reused between items.
        holder.getView<View>(R.id.selected_iv).setBackgroundResource(if (isSelected(item)) R.drawable.bg_oval_background_selected else 0)
        if (!TextUtils.isEmpty(item.tip)) {
            holder.setVisible(R.id.vip_tv, true)
            holder.setText(R.id.vip_tv, item.tip)
        } else {
            holder.setVisible(R.id.vip_tv, false)
        }
        // Locked items show the disabled lock overlay; unlocked items show the check only when
        // selected.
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
