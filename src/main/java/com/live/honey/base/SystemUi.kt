/*
 * Contract for an object that holds a SystemUiConfiguration and lets callers read or replace it.
 * It can also toggle window insets handling and the light appearance of the status and navigation
 * bars, then refresh or apply it.
 */
package com.live.honey.base

interface SystemUi {
    /**
     * 获取[SystemUiConfiguration]
     */
    fun configuration(): SystemUiConfiguration

    /**
     * 设置[SystemUiConfiguration]
     */
    fun configuration(config: SystemUiConfiguration)

    /**
     * 刷新
     */
    fun refresh()

    /**
     * 设置是否应用WindowInsets
     */
    fun setWindowInsetsEnabled(isEnabled: Boolean)

    /**
     * 设置状态栏文字颜色亮色
     */
    fun setStatusBarLightAppearance(isLight: Boolean)

    /**
     * 设置导航栏文字按钮等颜色亮色
     */
    fun setNavigationBarLightAppearance(isLight: Boolean)

    fun withDefaults(): SystemUi

    /**
     * 应用[SystemUi]
     */
    fun apply()
}
