/*
 * A view driven by a gift's display ext that shows an avatar, a user name and an optional avatar
 * border over a spinning background. setData loads the background, hides the whole view unless the
 * display ext has type 1, fills in the user details and starts the spin. The rotation animator is
 * created on first use and is cancelled and dropped when the view detaches, so a later setData
 * builds a new one.
 */
package com.live.honey.view.animdialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.bean.DisplayExt
import com.live.honey.databinding.LayoutAnimUserInfoViewBinding
import com.live.honey.live.bean.GiftInfoBean
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.UserImageLoader

class AnimUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutAnimUserInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: OnSingleConfirmListener? = null

    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Turns the background from 0 to 359 degrees every 5000 ms, repeating without end at constant
     * speed because of the linear interpolator. Calling it again restarts the same animator.
     */
    fun startRotation() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.animBgView, "rotation", 0f, 359f)
        }
        rotationAnimator?.apply {
            duration = 5000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * The background image is loaded before the checks, so a hidden view still gets it. A null
     * gift, a null display ext or a type other than 1 hides the view.
     */
    fun setData(giftInfo: GiftInfoBean?) {
        OriginImageLoader.origin(context, binding.animBgView, "https://cdn.example/2024102506/C1/D2/C1D2A5B1-3903-FBBD-0095-38CE92113C3120241025.png")
        var ds: DisplayExt? = giftInfo?.displayExt;
        if (ds == null || ds.type?.toInt() != 1) ds = null;
        if (ds == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        UserImageLoader.avatar(context, binding.avatarIv, ds.imgUrl)
        binding.userNameTv.text = ds.title
        // An empty imgBorder hides the border view; any other value is shown through AvatarProxy.
        if (TextUtils.isEmpty(ds.imgBorder)) {
            binding.avatarBorder.visibility = View.GONE
        } else {
            binding.avatarBorder.visibility = View.VISIBLE
            AvatarProxy.setAvatarBorder(context, binding.avatarBorder, ds.imgBorder)
        }
        startRotation()
    }
}
