/*
 * Dialog base pinned to the top edge that, once views exist, sizes the subclass's top view to the
 * status bar height and then calls initImmersionBar.
 */
package com.elmelin.hiui.fragment

import aa.StatusBarHelper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.R

abstract class TopDialogFragment<V : ViewBinding>(
    bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V
) : BaseDialogFragment<V>(bindingBlock) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TopDialog)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initStatusBar()
        initImmersionBar()
    }

    private fun initStatusBar() {
        // Without a top view or its layout params, nothing changes.
        val params = getTopView()?.layoutParams ?: return
        val context = context
        if (context != null) {
            params.height = StatusBarHelper.getStatusBarHeight(context)
        } else {
            // With no context, the height falls back to 25 pixels.
            params.height = 25
        }
        // Reassigning layoutParams makes the view lay out again with the new height.
        getTopView()?.layoutParams = params
    }

    /**
     * Open so subclasses can replace this call.
     */
    open fun initImmersionBar() {
        com.gyf.immersionbar.n_2.j0(this)
                .D()
    }

    abstract fun getTopView(): View?

    override fun getGravity(): Int = Gravity.TOP
}
