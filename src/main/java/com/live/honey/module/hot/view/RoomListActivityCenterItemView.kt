/*
 * Activity banner cell with a title, a description and an optional icon, all driven by one
 * ActivityStep. The cell is 28dp tall and a third of the screen width minus 128dp wide. setData
 * shows or hides each part depending on whether its text or icon is empty, then applies the
 * optional text size and colours, and scales the icon to a 14dp height.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.elmelin.hiui.HJLOG
import com.live.honey.bean.ActivityStep
import com.live.honey.databinding.HolderActivityCenterChildItemBinding
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ActivityImageLoader
import com.blankj.utilcode.util.ScreenUtils

class RoomListActivityCenterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = HolderActivityCenterChildItemBinding.inflate(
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
        itemWidth = (ScreenUtils.getScreenWidth() - UIUtil.dpToPx(128)) / 3
        layoutParams = LayoutParams(itemWidth, UIUtil.dpToPx(28))


        // This is the icon height only; the cell itself was set to 28dp just above.
        itemHeight = UIUtil.dpToPx(14)
    }

    fun setData(step: ActivityStep?) {
        // A null step leaves the cell showing whatever it showed before.
        if (step != null) {
            // A null or empty title hides the view with GONE, so it takes no space; the
            // description is handled the same way below.
            if (!TextUtils.isEmpty(step.title)) {
                binding.titleTv.visibility = View.VISIBLE
                binding.titleTv.text = step.title
            } else {
                binding.titleTv.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(step.text)) {
                binding.descTv.visibility = View.VISIBLE
                binding.descTv.text = step.text
            } else {
                binding.descTv.visibility = View.GONE
            }
            // The value goes to TextView.setTextSize(float), which reads it in sp; zero or a
            // negative value keeps the layout's size.
            if (step.textSize > 0) {
                binding.descTv.textSize = step.textSize.toFloat()
            }
            // Color.parseColor throws on a colour string it does not recognise. The catch logs the
            // error and skips the rest of the block, so a bad title colour also leaves the
            // description colour unset.
            try {
                if (!TextUtils.isEmpty(step.titleColor)) {
                    binding.titleTv.setTextColor(Color.parseColor(step.titleColor))
                }
                if (!TextUtils.isEmpty(step.textColor)) {
                    binding.descTv.setTextColor(Color.parseColor(step.textColor))
                }
            } catch (e: Exception) {
                HJLOG.instance.error("RoomListActivityCenterItemView", "$e")
            }


            if (TextUtils.isEmpty(step.icon)) {
                binding.iconImageView.visibility = View.GONE
            } else {
                binding.iconImageView.visibility = View.VISIBLE
                // Worked example of the same aspect-ratio scaling: a 60x20 icon at a 42px height
                // gives a width of 3 * 42 = 126px.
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

}
