/*
 * Shows a non-cancelable 120 by 120 dp dialog with a 0.3 dim, whose loading view spins from a
 * rotate animation started during view setup. The animation is kept in a field so
 * stopLoadingAnimation can cancel it, and that also runs when the view is destroyed.
 */
package com.live.honey.module.login.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.live.honey.R
import com.live.honey.databinding.LayoutLoadingDialogBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment

class LoadingDialog : AbstractBaseDialogFragment<LayoutLoadingDialogBinding>(LayoutLoadingDialogBinding::inflate) {

    private var animation: Animation? = null

    override fun getDim(): Float = 0.3f

    override fun getWidthAndHeight(): IntArray = intArrayOf(UIUtil.dpToPx(120), UIUtil.dpToPx(120))

    override fun getCancelable(): Boolean = false

    override fun layoutId(): Int {
        return R.layout.layout_loading_dialog
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        // Without an attached fragment there is no context to load the animation from, so nothing
        // starts.
        if (!isAdded) {
            return
        }
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate)
        mViewBinding.loadingView.startAnimation(animation)
    }

    fun stopLoadingAnimation() {
        animation?.cancel()
        // Clearing the field makes a later call, such as the one from onDestroyView, do nothing.
        animation = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopLoadingAnimation()
    }
}
