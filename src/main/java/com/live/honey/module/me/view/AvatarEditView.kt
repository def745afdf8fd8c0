/*
 * Avatar widget with an edit icon that setEditViewVisible shows or hides. The picture comes from a
 * string through AvatarProxy or from a Uri through ImgLoadUtil, the latter sized to 90dp converted
 * to pixels.
 */
package com.live.honey.module.me.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.live.honey.databinding.LayoutAvatarEditViewBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

class AvatarEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated into this layout at construction, so the child views exist before any setData call.
     */
    val binding = LayoutAvatarEditViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: String?) {
        AvatarProxy.setAvatarUrl(context, binding.avatarIv, data)
    }

    fun setEditViewVisible(canEditAvatar: Boolean) {
        binding.editIv.isVisible = canEditAvatar
    }

    fun setData(data: Uri?) {
        ImgLoadUtil.loadIntoViewUri(context, binding.avatarIv, data, UIUtil.dpToPx(90))
    }
}
