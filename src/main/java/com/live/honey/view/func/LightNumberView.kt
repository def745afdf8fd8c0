/*
 * Shows an id either as plain text with an optional icon or, when the data carries a
 * lightNumberImg, as an SVGA animation that replaces both. bindLightNumber switches between these
 * two modes, and it also fixes or resets this view's own width to fit the mode it chooses.
 */
package com.live.honey.view.func

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.databinding.LayoutLightNumberViewBinding
import com.live.honey.live.bean.LightNumberData

class LightNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: LayoutLightNumberViewBinding =
        LayoutLightNumberViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts with the icon's inflated visibility and changes only in setImageId.
     */
    private var idIvVisibility: Int = binding.idIv.visibility

    fun bindLightNumber(id: Int, idStr: String?, lightNumberBean: LightNumberData?) {
        // TextUtils.isEmpty is true for null, so a null bean or a null image falls through to the
        // text branch.
        if (!TextUtils.isEmpty(lightNumberBean?.lightNumberImg)) {
            binding.lightNumImg.visibility = View.VISIBLE
            binding.idIv.visibility = View.GONE
            binding.displayIdTv.visibility = View.GONE
            binding.lightNumImg.startSVGAAnim(lightNumberBean?.lightNumberImg, 0)

            lightNumberBean?.run {
                // The width is id times lightNumberImgWh, truncated: id 20 with a factor of 2.5
                // gives a width of 50 px.
                val adWidth = (id * lightNumberImgWh).toInt()
                // This edits this view's own params in place, so the view must already have params
                // from a parent, or this throws.
                val layoutParams = this@LightNumberView.layoutParams
                layoutParams.width = adWidth
            }

        } else {
            // idIv returns to whatever setImageId last set.
            binding.idIv.visibility = idIvVisibility
            // Undoes the fixed width the animation branch may have set, so that in text mode the
            // content sizes the view.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            binding.lightNumImg.visibility = View.GONE
            binding.displayIdTv.visibility = View.VISIBLE
            binding.displayIdTv.text = idStr
        }
    }

    fun setIdTextSize(size: Float) {
        binding.displayIdTv.textSize = size
    }

    fun setIdTextColor(color: Int) {
        binding.displayIdTv.setTextColor(color)
    }

    fun setImageId(resId: Int?) {
        if (resId != null && resId > 0) {
            binding.idIv.visibility = View.VISIBLE
            binding.idIv.setImageResource(resId)
        } else
            binding.idIv.visibility = View.GONE
        // Recorded even when GONE, so an icon hidden here stays hidden when the view is bound
        // again.
        idIvVisibility = binding.idIv.visibility
    }

    fun setImageSize(size: Int) {
        val lp = binding.idIv.layoutParams
        lp.height = size
        lp.width = size
        binding.idIv.layoutParams = lp
    }
}
