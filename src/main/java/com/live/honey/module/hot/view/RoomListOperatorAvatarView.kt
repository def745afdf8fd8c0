/*
 * Draws an operator's avatar with up to three optional overlay images: a rank border, an avatar
 * border and a rank badge. setData hides the whole view when given null. Otherwise it loads the
 * avatar and, for each overlay, hides its ImageView when the URL is empty and shows and loads it
 * when not. Every call therefore resets each layer's visibility from the current data.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.live.honey.bean.OperatorUser
import com.live.honey.databinding.LayoutHotLivingRoomOperatorAvatarBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader

class RoomListOperatorAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutHotLivingRoomOperatorAvatarBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: OperatorUser?) {
        if (data == null) {
            isVisible = false
            return
        }

        isVisible = true
        AvatarProxy.setAvatarUrl(context, binding.avatarIv, data.avatar)
        // Each overlay goes through a different loader, and the checks are independent, so any mix
        // of overlays can appear.
        if (TextUtils.isEmpty(data.rankBorder)) {
            binding.rankBorderIv.isVisible = false
        } else {
            binding.rankBorderIv.isVisible = true
            OriginImageLoader.origin(
                context,
                binding.rankBorderIv,
                data.rankBorder
            )
        }
        if (TextUtils.isEmpty(data.avatarBorder)) {
            binding.avatarBorderIv.isVisible = false
        } else {
            binding.avatarBorderIv.isVisible = true
            AvatarProxy.setAvatarBorder(
                context, binding.avatarBorderIv, data.avatarBorder
            )
        }
        if (TextUtils.isEmpty(data.rankUrl)) {
            binding.rankIv.isVisible = false
        } else {
            binding.rankIv.isVisible = true
            ImgLoadUtil.loadIntoView(context, binding.rankIv, data.rankUrl)
        }
    }

}
