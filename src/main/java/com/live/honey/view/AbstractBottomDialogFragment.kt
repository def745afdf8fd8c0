/*
 * Base for bottom-anchored dialog fragments. It sets a bottom-dialog theme and bottom gravity,
 * uses the parent's system-UI configuration with only navigation-bar insets applied, and recycles
 * the binding root after the view is destroyed.
 */
package com.live.honey.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.util.glide.ViewRecycledHelper

/**
 * 抽象 BottomDialog Fragment，销毁视图时回收视图
 */
abstract class AbstractBottomDialogFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    AbstractImmersionBaseDialogFragment<V>(bindingBlock) {

    override fun getTheme() = R.style.BottomDialog

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        // This keeps the parent's edge-view padding and light-appearance setting and changes only
        // which bar insets apply.
        return super.getSystemUiConfiguration().apply {
            applyStatusBarWindowInsets = false
            applyNavigationBarWindowInsets = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewRecycledHelper.recycle(mViewBinding.root, this.javaClass.simpleName)
    }

}
