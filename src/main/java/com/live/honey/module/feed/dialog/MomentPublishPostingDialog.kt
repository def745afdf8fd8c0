/*
 * Shows a small dialog, 100 by 100 dp, that reports itself as not cancelable and spins a loading
 * image over a light dim. The rotation starts in setupViews once the view exists and is cancelled
 * and released in onDestroyView, so the animation lasts as long as the dialog's view.
 */
package com.live.honey.module.feed.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.live.honey.R
import com.live.honey.databinding.DialogPublishMomentPostingLayoutBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment

class MomentPublishPostingDialog :
    AbstractBaseDialogFragment<DialogPublishMomentPostingLayoutBinding>(DialogPublishMomentPostingLayoutBinding::inflate) {

    protected var loadingAnimation: Animation? = null

    private fun clearLoadingAnimation() {
        loadingAnimation?.cancel()
        loadingAnimation = null
    }

    /**
     * Does nothing unless the fragment is added, so the animation is never loaded without a host
     * context.
     */
    fun startLoadingAnimation() {
        if (!isAdded) {
            return
        }
        //数据加载中
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate)
        mViewBinding.loadingImage.startAnimation(loadingAnimation)
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0.3f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(100), UIUtil.dpToPx(100))
    }

    override fun layoutId(): Int {
        return R.layout.dialog_publish_moment_posting_layout
    }

    /**
     * Only the held Animation is touched, not the binding, so cleanup can run after
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearLoadingAnimation()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        startLoadingAnimation()
    }
}
