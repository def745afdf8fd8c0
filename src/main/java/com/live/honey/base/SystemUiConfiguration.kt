package com.live.honey.base

import android.view.View
import com.live.honey.R

/**
 * Defaults are light appearance, transparent bars and insets applied for both bars. Each instance
 * gets its own empty view lists, because arrayListOf() runs per construction.
 */
data class SystemUiConfiguration(
    var isLightAppearance: Boolean = true,
    var forceNavigationLightAppearance: Boolean = false,
    var statusBarColorResId: Int = R.color.transparent,
    var navigationBarColorResId: Int = R.color.transparent,
    var applyWindowInsets: Boolean = true,
    var applyStatusBarWindowInsets: Boolean = true,
    var paddingStatusBarWindowInsetsViews: List<View> = arrayListOf(),
    var marginStatusBarWindowInsetsViews: List<View> = arrayListOf(),
    var heightStatusBarWindowInsetsViews: List<View> = arrayListOf(),
    var applyNavigationBarWindowInsets: Boolean = true,
    var paddingNavigationBarWindowInsetsViews: List<View> = arrayListOf(),
    var marginNavigationBarWindowInsetsViews: List<View> = arrayListOf(),
    var heightNavigationBarWindowInsetsViews: List<View> = arrayListOf(),
    var contentWindowInsetsView: View? = null
)
