/*
 * Holds the toolbar settings that ToolbarDelegate applies in setupToolbar: whether the navigation
 * icon is shown and which one, title text and colour, and the container background colour.
 */
package com.live.honey.base.ktx

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.live.honey.R

public data class ToolbarConfig constructor(
    /**
     * 是否启用左侧导航
     */
    var enableNavigationIcon: Boolean = true,
    /**
     * 默认使用黑色返回键
     */
    @DrawableRes
    var navigationIcon: Int = R.drawable.icon_back_light,
    /**
     * Toolbar 标题
     */
    var title: String? = null,
    /**
     * 设置 Toolbar 标题颜色，默认深色
     */
    @ColorInt
    var titleColor: Int = Color.parseColor("#161822"),
    /**
     * 设置 Toolbar 背景色，默认白色
     */
    var backgroundColor: Int = Color.WHITE
)
