/*
 * Shows a list-section header made of a title text and an icon, both set by the caller after
 * construction.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.live.honey.databinding.LayoutHotLivingRoomListTitleBinding

class RoomListTitleHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutHotLivingRoomListTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaces the title text on every call. The icon set by setImageView is left unchanged.
     */
    fun setData(title: String) {
        binding.titleText.text = title
    }

    fun setImageView(resId: Int) {
        binding.hotRoomIcon.setImageResource(resId)
    }

}
