/*
 * A LinearLayout that inflates a label, an icon and an arrow image into itself. It reads optional
 * text and icon sizes from FollowButton attributes and uses a selector drawable as its background.
 * setViewStatus sets the followed state: it marks the layout and the label selected and decides
 * whether the icon shows. The icon shows only if setIconVisible(true) was called first, so call
 * that before setViewStatus.
 */
package com.elmelin.hiui.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.R
import com.elmelin.hiui.databinding.LayoutFollowViewBinding

class FollowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var iconVisible: Boolean = false
    private val binding = LayoutFollowViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FollowButton)
        // A size of 0 or less means the attribute is unset, and the layout's own values are kept.
        val textSize = typedArray.getFloat(R.styleable.FollowButton_follow_btn_text_size, 0f)
        val iconSize = typedArray.getDimensionPixelSize(R.styleable.FollowButton_follow_btn_icon_size, 0)
        typedArray.recycle()


        gravity = Gravity.CENTER
        setViewBackground(R.drawable.selector_follow_button)

        // set style
        if (textSize > 0) {
            // TextView.setTextSize(float) reads this value as sp.
            binding.followTv.textSize = textSize
        }

        if (iconSize > 0) {
            binding.followIv.layoutParams = binding.followIv.layoutParams.apply {
                width = iconSize
                height = iconSize
            }
        }
    }

    fun setText(text: String) {
        this.binding.followTv.text = text
    }

    fun setTextVisible(visible: Boolean) {
        this.binding.followTv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFollowArrowIvStatus(status: Boolean) {
        this.binding.followArrowIv.visibility = if (status) View.VISIBLE else View.GONE
    }

    fun setTextColor(color: Int) {
        this.binding.followTv.setTextColor(color)
    }

    fun setIconResource(resId: Int) {
        binding.followIv.setImageResource(resId)
    }

    fun setIconVisible(visible: Boolean) {
        // This only stores the flag; the icon's visibility changes on the next setViewStatus call.
        iconVisible = visible
    }

    fun setViewBackground(resId: Int) {
        this.background = AppCompatResources.getDrawable(context, resId)
    }

    fun setViewStatus(status: Boolean) {
        this.isSelected = status
        this.binding.followTv.isSelected = status
        // Example: iconVisible true and status false shows the icon. Status true, or iconVisible
        // false, sets it to GONE.
        binding.followIv.visibility = if (iconVisible && !status) View.VISIBLE else View.GONE

    }
}
