/*
 * Wraps an inflated image-plus-text layout in a RelativeLayout and offers setters that show, hide,
 * size and fill the image and the text. Missing content hides the matching child with GONE, so it
 * takes up no space.
 */
package com.live.honey.view.func

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.databinding.LayoutImageAndTextViewBinding
import com.live.honey.util.glide.OriginImageLoader

class CustomImageAndTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * JvmField exposes the binding as a public field, so Java callers can reach the child views
     * directly.
     */
    @JvmField
    val binding: LayoutImageAndTextViewBinding =
        LayoutImageAndTextViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null text hides the text view and a null color keeps the current color, so
     * setTextAndColor("5") shows 5 in the existing color.
     */
    fun setTextAndColor(text: String?, textColor: Int? = null) {
        if (text != null) {
            binding.textView.visibility = View.VISIBLE
            binding.textView.text = text
        } else
            binding.textView.visibility = View.GONE

        if (textColor != null)
            binding.textView.setTextColor(textColor)
    }

    fun setTextSize(size: Float) {
        binding.textView.textSize = size
    }

    fun setTextAlpha(alpha: Float) {
        binding.textView.alpha = alpha
    }

    fun setImageId(resId: Int?) {
        // Only positive ids count as set, so null or 0 hides the image.
        if (resId != null && resId > 0) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(resId)
        } else
            binding.imageView.visibility = View.GONE
    }

    fun setImageSize(size: Int) {
        // Edits the existing params and reassigns them so the change is applied; the image already
        // has params because it was inflated under this parent.
        val lp = binding.imageView.layoutParams
        lp.height = size
        lp.width = size
        binding.imageView.layoutParams = lp
    }

    fun setImageUrl(url: String?) {
        // An empty url still shows the view and is passed to the loader; only null hides it.
        if (url != null) {
            binding.imageView.visibility = View.VISIBLE
            OriginImageLoader.origin(context, binding.imageView, url)
        } else
            binding.imageView.visibility = View.GONE
    }

    fun setImageVisible(visible: Boolean?) {
        // null counts as false.
        binding.imageView.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
