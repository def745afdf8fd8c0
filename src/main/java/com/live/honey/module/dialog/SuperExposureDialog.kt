/*
 * Shows a full-screen, non-cancelable dialog at 0.9 dim whose root view takes a touch listener and
 * an integer type. Both are stored through setters and handed to the root view only in setupViews.
 * They must therefore be set before the view is built; later calls do not reach the view.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.elmelin.hiui.listener.OnTwoTouchListener
import com.live.honey.R
import com.live.honey.databinding.LayoutSuperExposureDialogBinding
import com.live.honey.view.AbstractBaseDialogFragment

class SuperExposureDialog : AbstractBaseDialogFragment<LayoutSuperExposureDialogBinding>(LayoutSuperExposureDialogBinding::inflate) {

    /**
     * Kept until onDestroyView, which detaches it from the root view before super and then drops
     * this reference.
     */
    private var touchListener: OnTwoTouchListener? = null
    private var type = 0

    fun setTouchListener(listener: OnTwoTouchListener?) {
        this.touchListener = listener
    }

    fun setType(type: Int) {
        this.type = type
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0.9f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun layoutId(): Int {
        return R.layout.layout_super_exposure_dialog
    }

    override fun onDestroyView() {
        mViewBinding.rootView.listener = null
        super.onDestroyView()
        touchListener = null
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.rootView.listener = touchListener
        mViewBinding.rootView.setType(type)
    }
}
