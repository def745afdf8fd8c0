/*
 * Works out layout sizes once, when this file's values are first used: the content area's
 * width-to-height ratio after removing the status bar, action bar, tab bar and card padding, and
 * the screen-width-to-background-height ratio. Screen size is read only at that point.
 */
package com.live.honey.util

import com.gyf.immersionbar.ImmersionBar
import com.live.honey.R
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.ScreenUtils

//最小化内容页面
private val statusBarHeight = ImmersionBar.getStatusBarHeight(AppContext.getContext())
private val actionBarHeight = UIUtil.getDimensionPixelSize(R.dimen.actionbarSize)
//tab高度
private val tabBarHeight = UIUtil.getDimensionPixelSize(R.dimen.main_tab_bottom_bar_height)
fun getTabBarHeight() = tabBarHeight
//可视区域宽高和比例
private val doubleCardPadding = 2 * (UIUtil.getDimensionPixelSize(R.dimen.dp_card_padding))
private val contentHeight = ScreenUtils.getScreenHeight() - statusBarHeight - actionBarHeight - tabBarHeight - doubleCardPadding
private val contentWidth = ScreenUtils.getScreenWidth() - doubleCardPadding
/**
 * The toFloat makes this a float division; for example 1048 / 1998 gives about 0.525 rather than
 * an integer 0.
 */
private val aspectRatio = contentWidth / contentHeight.toFloat()
fun getAspectRatio() = aspectRatio
//最大化内容页面
val personalBackgroundHeight = UIUtil.getDimensionPixelSize(R.dimen.personal_background_height)
private val backgroundRatio = ScreenUtils.getScreenWidth().toFloat() / personalBackgroundHeight.toFloat()
fun getBackgroundRatio() = backgroundRatio
