/*
 * Image-only activity banner cell. Its width is a third of what remains after 128dp is taken from
 * the screen width. setData fixes the icon to a 24dp height, scales its width by the icon's aspect
 * ratio and then loads the image.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.live.honey.bean.ActivityStep
import com.live.honey.databinding.HolderActivityCenterChildImageItemBinding
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ActivityImageLoader
import com.blankj.utilcode.util.ScreenUtils

/**
 * 仅图片活动banner
 */
class RoomListActivityCenterItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = HolderActivityCenterChildImageItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * item实际宽度
     */
    var itemWidth: Int = 0

    /**
     * item实际高度
     */
    var itemHeight: Int = 0

    init {
        // Worked example: at 3x density on a 1080px screen, 128dp is 384px, so the width is (1080
        // - 384) / 3 = 232px.
        itemWidth = (ScreenUtils.getScreenWidth() - UIUtil.dpToPx(128)) / 3
        layoutParams = LayoutParams(itemWidth, UIUtil.dpToPx(28))


        itemHeight = UIUtil.dpToPx(24)
    }

    fun setData(step: ActivityStep?) {
        // A null step leaves the previous icon and size unchanged.
        if (step != null) {
            // The fixed height keeps the icon's proportions: a 120x40 icon at a 72px height gives
            // 3 * 72 = 216px of width.
            val scaledWidth = ((step.iconWidth / step.iconHeight.toFloat()) * itemHeight).toInt()
            binding.iconImageView.layoutParams.let { lp ->
                lp.width = scaledWidth
                lp.height = itemHeight
                binding.iconImageView.layoutParams = lp
            }
            ActivityImageLoader.cover(context, binding.iconImageView, step.icon)
        }
    }

}
