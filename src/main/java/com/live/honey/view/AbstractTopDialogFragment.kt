/*
 * Base for binding-backed dialogs placed at the top of the screen: it selects the TopDialog theme
 * and top gravity. It turns on status-bar insets and turns off navigation-bar insets in the
 * inherited system UI configuration. After the superclass's teardown, it passes the binding root
 * to ViewRecycledHelper.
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
 * 顶部弹窗相关基类，需要处理顶部状态栏的显示
 */
abstract class AbstractTopDialogFragment<V : ViewBinding> : AbstractImmersionBaseDialogFragment<V> {

    constructor(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) : super(bindingBlock)

    override fun getTheme(): Int {
        return R.style.TopDialog
    }

    override fun getGravity(): Int = Gravity.TOP

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        // Starts from the parent's configuration and changes only the two inset flags, so every
        // other setting is inherited.
        return super.getSystemUiConfiguration().apply {
            applyStatusBarWindowInsets = true
            applyNavigationBarWindowInsets = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewRecycledHelper.recycle(mViewBinding.root, javaClass.simpleName)
    }
}
