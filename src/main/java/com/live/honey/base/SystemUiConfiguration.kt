/*
 * Mutable settings for status bar and navigation bar appearance and window insets handling.
 * Activities get an instance from getSystemUiConfiguration and change it in place inside apply
 * blocks.
 */
package com.live.honey.base

import android.view.View
import com.live.honey.R

/**
 * Each instance gets its own new view lists by default, but copy() shares the lists with the
 * original.
 */
data class SystemUiConfiguration(
    var isLightAppearance: Boolean = true,
    var forceNavigationLightAppearance: Boolean = false,
    var statusBarColorResId: Int = R.color.transparent,
    var navigationBarColorResId: Int = R.color.transparent,
    var applyWindowInsets: Boolean = true,
    var applyStatusBarWindowInsets: Boolean = true,
    var paddingStatusBarWindowInsetsViews: MutableList<View> = arrayListOf(),
    var marginStatusBarWindowInsetsViews: MutableList<View> = arrayListOf(),
    var heightStatusBarWindowInsetsViews: MutableList<View> = arrayListOf(),
    var applyNavigationBarWindowInsets: Boolean = true,
    var paddingNavigationBarWindowInsetsViews: MutableList<View> = arrayListOf(),
    var marginNavigationBarWindowInsetsViews: MutableList<View> = arrayListOf(),
    var heightNavigationBarWindowInsetsViews: MutableList<View> = arrayListOf(),
    var contentWindowInsetsView: View? = null
)
