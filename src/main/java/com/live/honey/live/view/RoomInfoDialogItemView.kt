/*
 * A ConstraintLayout row that inflates its binding into itself at construction and exposes setters
 * that fill in a title, a count, an optional background color and an image from either a resource
 * or a URL through ImgLoadUtil.
 */
package com.live.honey.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.databinding.LayoutRoomInfoItemViewBinding
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

class RoomInfoDialogItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = LayoutRoomInfoItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(color: Int? = 0, title: String?, count: String?) {
        (color)?.takeIf { it > 0 }?.let {
            viewBinding.itemViewBackground.setBackgroundColor(UIUtil.getColor(it))
        }
        viewBinding.titleTv.setText(title)
        viewBinding.countTv.setText(count)
    }

    fun setImageResId(resId: Int) {
        viewBinding.imageView.setImageResource(resId)
    }

    fun setImageUrl(url: String?, circle: Boolean = false) {
        ImgLoadUtil.loadIntoView(context, viewBinding.imageView, url, circle)
    }

}
