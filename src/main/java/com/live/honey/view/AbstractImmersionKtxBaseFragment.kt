/*
 * Base fragment that sets up status and navigation bar appearance and insets through a
 * SystemUiDelegate. The delegate is created in onCreate and configured in onViewCreated from
 * getSystemUiConfiguration. It is then applied with its defaults and refreshed.
 */
package com.live.honey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.live.honey.R
import com.live.honey.base.SystemUi
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxBaseFragment

abstract class AbstractImmersionKtxBaseFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) : KtxBaseFragment<V>(bindingBlock) {

    /**
     * The delegate is public and lateinit, so it is usable from onCreate on, and reading it
     * earlier throws.
     */
    lateinit var mSystemUiDelegate: SystemUi

    fun getNavigationBarEdgeView(): View? {
        return mBinding.root.findViewById(R.id.navigation_bar_edge_view)
    }

    fun getStatusBarEdgeView(): View? {
        return mBinding.root.findViewById(R.id.status_bar_edge_view)
    }

    open fun getSystemUiConfiguration(): SystemUiConfiguration {
        return SystemUiConfiguration().apply {
            // This uses the inherited isDark flag. Unlike the dialog bases, it sets no content
            // insets view, only the optional edge views.
            isLightAppearance = isDark
            applyWindowInsets = true
            paddingStatusBarWindowInsetsViews.apply {
                getStatusBarEdgeView()?.let { add(it) }
            }
            paddingNavigationBarWindowInsetsViews.apply {
                getNavigationBarEdgeView()?.let { add(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSystemUiDelegate = SystemUiDelegate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSystemUiDelegate.configuration(getSystemUiConfiguration())
        // withDefaults runs before apply here, a step the plain dialog base skips.
        mSystemUiDelegate.withDefaults().apply()
        mSystemUiDelegate.refresh()
    }

}
