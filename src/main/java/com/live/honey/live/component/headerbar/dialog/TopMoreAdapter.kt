/*
 * Binds each BottomMoreBean into one cell of the room's top menu grid. Entries with type 0 come
 * from room data and show bean.title with bean.icon loaded as an image. Any other type is a
 * built-in entry that uses a string resource id and a drawable resource id. Framed cells get a
 * selector background whose selected state is the inverse of bean.isSelected.
 */
package com.live.honey.live.component.headerbar.dialog

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.live.bean.BottomMoreBean
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class TopMoreAdapter : BaseQuickAdapter<BottomMoreBean, BaseViewHolder>(R.layout.list_item_top_more) {

    override fun convert(holder: BaseViewHolder, bean: BottomMoreBean?) {
        bean ?: return
        val ivFrame = holder.getView<ImageView>(R.id.iv_image_frame)

        // Type 0 marks an entry that comes from room data. Every other type is one of the dialog's
        // built-in actions.
        if (bean.type == 0) {
            holder.setText(R.id.tv_title, bean.title)
            // showType 2 draws the icon straight onto the frame with no background. So here the
            // inner image is given setGone false, while both framed branches pass true.
            if (bean.showType == 2) { // 不带背景
                ivFrame.background = null
                ImgLoadUtil.loadIntoView(mObject, ivFrame, bean.icon)
                holder.setGone(R.id.iv_image, false)
            } else { // 带背景
                ivFrame.background = AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.bg_selector_room_top_item,
                )
                holder.setGone(R.id.iv_image, true)
                ImgLoadUtil.loadIntoView(
                    mObject,
                    holder.getView<ImageView>(R.id.iv_image),
                    bean.icon,
                )
                // Both views get the inverse of bean.isSelected. For example, a locked room's lock
                // entry has isSelected true, so its selector is drawn in the unselected state.
                holder.getView<ImageView>(R.id.iv_image).isSelected = !bean.isSelected
                ivFrame.isSelected = !bean.isSelected
            }
        } else { // 带背景
            ivFrame.background = AppCompatResources.getDrawable(
                mContext,
                R.drawable.bg_selector_room_top_item,
            )
            holder.setGone(R.id.iv_image, true)
            holder.setText(R.id.tv_title, bean.resTitle)
            holder.setImageResource(R.id.iv_image, bean.resIcon)
            holder.getView<ImageView>(R.id.iv_image).isSelected = !bean.isSelected
            ivFrame.isSelected = !bean.isSelected
        }
    }
}
