/*
 * Base dialog fragment that draws edge to edge and styles the status and navigation bars through a
 * SystemUiDelegate. onCreateDialog stops the window from fitting system windows. onViewCreated
 * then builds the delegate from getSystemUiConfiguration, applies it and refreshes. Subclasses
 * override getSystemUiConfiguration to change insets, and because it reads mViewBinding it only
 * works once the view exists.
 */
package com.live.honey.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

import com.elmelin.hiui.dialog.fragment.BaseDialogFragment
import com.live.honey.R
import com.live.honey.base.SystemUi
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxBaseActivity

abstract class AbstractImmersionBaseDialogFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) : BaseDialogFragment<V>(bindingBlock) {

    private lateinit var mSystemUiDelegate: SystemUi

    /**
     * These optional edge views are looked up by id and are null when the layout lacks them. In
     * that case no padding view is added for that bar.
     */
    fun getNavigationBarEdgeView(): View? {
        return mViewBinding.root.findViewById(R.id.navigation_bar_edge_view)
    }

    fun getStatusBarEdgeView(): View? {
        return mViewBinding.root.findViewById(R.id.status_bar_edge_view)
    }

    open fun getSystemUiConfiguration(): SystemUiConfiguration {
        return SystemUiConfiguration().apply {
            val isDark = isDark()
            // The light-appearance flag copies isDark directly. Hosts that are not a
            // KtxBaseActivity count as dark, so the flag is true for them.
            isLightAppearance = isDark
            applyWindowInsets = true
            contentWindowInsetsView = mViewBinding.root
            paddingStatusBarWindowInsetsViews.apply {
                getStatusBarEdgeView()?.let { add(it) }
            }
            paddingNavigationBarWindowInsetsViews.apply {
                getNavigationBarEdgeView()?.let { add(it) }
            }
        }
    }

    fun isDark(): Boolean {
        return when (activity) {
            is KtxBaseActivity<*> -> {
                (activity as KtxBaseActivity<*>).isDark
            }
            else -> {
                true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate is created per view, so mSystemUiDelegate is unset until the first
        // onViewCreated.
        mSystemUiDelegate = SystemUiDelegate(this)
        mSystemUiDelegate.configuration(getSystemUiConfiguration())
        mSystemUiDelegate.apply()
        mSystemUiDelegate.refresh()
    }

}
