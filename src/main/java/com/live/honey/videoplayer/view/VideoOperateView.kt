/*
 * Builds a vertical, centered icon-and-title control from an inflated binding. The icon resource,
 * background, padding, square size and title size are read from XML attributes once, in init.
 * After that, only the title can be changed, through setOperateTitle.
 */
package com.live.honey.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elmelin.hiui.R
import com.elmelin.hiui.databinding.LayoutVideoOperateViewBinding
import com.live.honey.util.UIUtil

/**
 * @Description: VideoOperate View
 *
 */
class VideoOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated icon and title views directly to this
     * LinearLayout.
     */
    private val binding =
        LayoutVideoOperateViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.VideoOperateView)
        val iconResId = obtainStyledAttributes.getResourceId(
            R.styleable.VideoOperateView_voIcon, 0
        )
        val bgResId = obtainStyledAttributes.getResourceId(
            R.styleable.VideoOperateView_voBg, 0
        )
        val pad =
            obtainStyledAttributes.getDimensionPixelSize(
                R.styleable.VideoOperateView_voPad, 0
            )
        // The icon's side length in pixels, defaulting to 32 dp when the attribute is absent.
        val sizeSide =
            obtainStyledAttributes.getDimensionPixelSize(
                R.styleable.VideoOperateView_voSizeDp,
                UIUtil.dpToPx(32)
            )
        val titleStr = obtainStyledAttributes.getString(
            R.styleable.VideoOperateView_voTitle
        )

        // Read as a plain float. The TextView textSize setter treats it as sp, and 0 means the
        // attribute was absent.
        val tvSizeSp =
            obtainStyledAttributes.getFloat(
                R.styleable.VideoOperateView_voTitleSizeSp, 0f
            )
        // Recycle only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        obtainStyledAttributes.recycle()
        // A resource ID of 0 means the attribute was not set, so the layout's own icon, background
        // or padding is kept.
        if (iconResId > 0) binding.operateIv.setImageResource(iconResId)
        if (bgResId > 0) binding.operateIv.setBackgroundResource(bgResId)
        if (pad > 0) binding.operateIv.setPadding(pad, pad, pad, pad)
        // A missing voTitle attribute yields null, which leaves the title empty.
        binding.operateTv.text = titleStr
        // The icon is always sized as a square, to either the attribute value or the 32 dp
        // default.
        val params = binding.operateIv.layoutParams
        params.width = sizeSide
        params.height = sizeSide
        binding.operateIv.layoutParams = params
        // A title size of 0 or less keeps the text size defined in the layout.
        if (tvSizeSp > 0) {
            binding.operateTv.textSize = tvSizeSp
        }
    }

    fun setOperateTitle(title: String) {
        binding.operateTv.text = title
    }
}
