/*
 * Base activity that wraps the layout's toolbar_container view in a ToolbarDelegate and exposes
 * the delegate's getters and setters as open methods. initOnCreate builds and configures the
 * delegate after the base setup, and onDestroy releases it and clears the field. Every other
 * method forwards to the delegate through a safe call, so a layout without toolbar_container
 * leaves the delegate null and all those calls do nothing. The activity acts as its own navigation
 * listener and adds the toolbar container to the system UI configuration.
 */
package com.live.honey.base.ktx

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.util.UIUtil

abstract class KtxToolbarActivity<V : ViewBinding> : KtxBaseActivity<V>(), IToolbarDelegate,
        IToolbarNavigationListener {

    private var mToolbarDelegate: ToolbarDelegate? = null

    /**
     * 启用或禁用toolbar上面的返回图标
     *
     * @param enable true 启用
     * false 禁用
     */
    open fun enableToolBarNavigationIcon(enable: Boolean) {
        mToolbarDelegate?.setNavigationEnabled(enable)
    }

    /**
     * Extends the base configuration by adding the toolbar container to
     * paddingStatusBarWindowInsetsViews; when findViewById returns null, nothing is added.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            paddingStatusBarWindowInsetsViews.run {
                findViewById<View?>(R.id.toolbar_container)?.let { add(it) }
            }
        }
    }

    open fun getToolbar(): Toolbar? = mToolbarDelegate?.toolbar

    open fun getToolbarContainer(): View? = mToolbarDelegate?.toolbarContainer

    open fun getToolbarEndActionView(): ToolbarActionView? = mToolbarDelegate?.endActionView

    open fun getToolbarStartActionView(): ToolbarActionView? = mToolbarDelegate?.startActionView

    /**
     * 获取工具栏的title
     *
     * @return toolbar的title
     */
    open fun getToolbarTitle(): String = mToolbarDelegate?.title.toString()

    open fun getToolbarTitleView(): View? = mToolbarDelegate?.titleView

    /**
     * Makes the same delegate call as hideToolBarNavigationIcon, but cannot be overridden.
     */
    fun hideNavigationButton() {
        mToolbarDelegate?.hideNavigation()
    }

    /**
     * 隐藏toolbar上面的返回的图标
     */
    open fun hideToolBarNavigationIcon() {
        mToolbarDelegate?.hideNavigation()
    }

    /**
     * The delegate is built only when toolbar_container is present; its second argument is the
     * container's class simple name, for example "FrameLayout" for a FrameLayout container.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        findViewById<View>(R.id.toolbar_container)?.let { container ->
            mToolbarDelegate = ToolbarDelegate(mBinding.root, container.javaClass.simpleName)
                    .apply {
                        // Activities always enable the back icon. isDark picks the light or dark
                        // back drawable and a dark or white title colour, while the background
                        // always comes from colorPrimary.
                        setConfig(ToolbarConfig().apply {
                            enableNavigationIcon = true
                            navigationIcon =
                                    if (isDark) R.drawable.icon_back_light else R.drawable.icon_back_dark
                            titleColor = if (isDark) Color.parseColor("#161822") else Color.WHITE
                            
                            backgroundColor = UIUtil.getColor(R.color.colorPrimary)
                        })
                        // The config is set before setupToolbar, and the activity is passed both
                        // as the toolbar host and as the navigation listener.
                        setupToolbar(this@KtxToolbarActivity)
                        setNavigationListener(this@KtxToolbarActivity)
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens after super.onDestroy, and clearing the field afterwards turns later
        // toolbar calls into no-ops instead of reaching a released delegate.
        mToolbarDelegate?.release()
        mToolbarDelegate = null
    }

    /**
     * Returns false by default; subclasses override it to give their own answer to the delegate's
     * navigation click callback.
     */
    override fun onNavigationClick(): Boolean = false

    /**
     * Forwards to setDisplayOptions just like setElevation; only this variant can be overridden.
     */
    open fun setActionBarElevation(elevation: Int) {
        mToolbarDelegate?.setDisplayOptions(elevation)
    }

    /**
     * 设置title下方的阴影效果
     *
     * @param elevation
     */
    fun setElevation(elevation: Int) {
        mToolbarDelegate?.setDisplayOptions(elevation)
    }

    open fun setFinishListener(finishListener: IFinishListener?) {
        mToolbarDelegate?.setFinishListener(finishListener)
    }

    /**
     * 设置toolbar上面的图标
     *
     * @param resId 图标的id
     */
    open fun setToolBarNavigationIcon(resId: Int) {
        mToolbarDelegate?.setNavigationIcon(resId)
    }

    /**
     * 设置toolbar的透明度
     *
     * @param alpha [0,1]
     */
    open fun setToolbarBackgroundAlpha(alpha: Float) {
        // The value goes straight to the delegate with no clamping here, so callers keep it within
        // [0,1].
        mToolbarDelegate?.setContainerAlpha(alpha)
    }

    /**
     * 设置toolbar的背景颜色.
     */
    open fun setToolbarBackgroundColor(backgroundColor: Int) {
        mToolbarDelegate?.setContainerBackgroundColor(backgroundColor)
    }
    
    /**
     * 设置toolbar的标题
     *
     * @param stringRes 标题资源id
     */
    open fun setToolbarTitle(@StringRes stringRes: Int) {
        mToolbarDelegate?.setTitleRes(stringRes)
    }
    
    open fun setToolbarTitle(title: CharSequence?) {
        mToolbarDelegate?.setTitle(title)
    }
    
    /**
     * 设置toolbar的文字颜色
     *
     * @param color 颜色
     */
    open fun setToolbarTitleColor(@ColorInt color: Int) {
        mToolbarDelegate?.setTitleColor(color)
    }

    open fun setToolbarTitleGravity(gravity: Int) {
        mToolbarDelegate?.setTitleGravity(gravity)
    }

    /**
     * 设置toolbar的标题的字体大小
     *
     * @param size 文字大小
     */
    open fun setToolbarTitleSize(size: Float) {
        mToolbarDelegate?.setTitleTextSize(size)
    }

    /**
     * 设置标题栏上面的TextView的透明度
     *
     * @param alpha [0,1]
     */
    open fun setToolbarTitleViewAlpha(alpha: Float) {
        mToolbarDelegate?.setTitleAlpha(alpha)
    }

    /**
     * 设置标题view的显示隐藏的状态
     *
     * @param visibility visibility
     */
    open fun setToolbarTitleVisibility(visibility: Int) {
        mToolbarDelegate?.setTitleVisibility(visibility)
    }


    /**
     * 设置toolbar的显示隐藏的状态
     *
     * @param visibility visibility
     */
    open fun setToolbarVisibility(visibility: Int) {
        mToolbarDelegate?.setToolbarVisibility(visibility)
    }
}
