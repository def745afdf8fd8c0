/*
 * Binds room background entries into cells sized from the screen width. Each cell loads its
 * thumbnail and outlines the selected entry. It also shows an optional tip and an icon that marks
 * either a lock or the selection.
 */
package com.live.honey.live.component.setting.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.appsflyer.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import com.live.honey.util.UIUtil

class RoomWheatBgAdapter : RoomBackgroundBaseAdapter(R.layout.selector_wheat_bg_item) {


    //屏幕宽度减去 40dp 后再除以3就是图片的宽度
    private val calculatedImageWidth = (UIUtil.getScreenWidth() - UIUtil.dpToPx(40)) / 3

    override fun convert(holder: BaseViewHolder, item: BackgroundList.Background) {
        // The cell height is set to the computed width; for example, a 1080px screen at density 3
        // gives (1080 - 120) / 3 = 320px.
        holder.getView<FrameLayout>(R.id.cl_bg_item)
            .apply { layoutParams = layoutParams.apply { height = calculatedImageWidth } }
        val ivBg = holder.getView<ImageView>(R.id.image)
        ImgLoadUtil.loadIntoViewNone(mObject, ivBg, item.thumbnail)

        holder.getView<View>(R.id.cl_bg_item)
            .setBackgroundResource(if (isSelected(item)) R.drawable.shape_white_stroke_4_radius_8 else 0)
        if (!TextUtils.isEmpty(item.tip)) {
            holder.setVisible(R.id.tv_name, true)
            holder.setText(R.id.tv_name, item.tip)
        } else {
            holder.setVisible(R.id.tv_name, false)
        }
        //是否锁定
        item.isLock().takeIf { it }?.apply {
            holder.setVisible(R.id.iv_lock, true)
            holder.setEnabled(R.id.iv_lock, false)
            holder.setImageResource(R.id.iv_lock, R.mipmap.ic_lock_home_open)
        } ?: run {
            holder.setEnabled(R.id.iv_lock, true)
            holder.setImageResource(R.id.iv_lock, R.mipmap.ic_anchor_center_selected_ordinary)
            holder.setVisible(R.id.iv_lock, isSelected(item))
        }

    }
}
