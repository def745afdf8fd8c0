/*
 * Base fragment that wraps the inflated view's toolbar_container in a ToolbarDelegate and forwards
 * open getters and setters to it. Unlike the activity version, it builds the delegate in
 * onViewCreated, and needSupportActionBar decides whether a back icon is shown and whether the
 * host activity is given to setupToolbar. onDestroy releases the delegate and clears the field.
 * Every setter uses a safe call, so calls made before onViewCreated, after onDestroy, or on
 * layouts without toolbar_container do nothing.
 */
package com.live.honey.base.ktx

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractImmersionKtxBaseFragment

abstract class KtxToolbarFragment<V : ViewBinding>(
        bindingBlock: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V
) : AbstractImmersionKtxBaseFragment<V>(bindingBlock), IToolbarDelegate,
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
     * Reads mBinding.root, so it needs the binding to exist when called; the toolbar container is
     * added only if the lookup finds it.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            paddingStatusBarWindowInsetsViews.run {
                mBinding.root.findViewById<View?>(R.id.toolbar_container)?.let { add(it) }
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
    
    /*表示在fragment onViewCreated的设置actionBar*/
    open fun needSupportActionBar(): Boolean = false
    
    /**
     * Release follows super.onDestroy, and clearing the field makes later toolbar calls no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        mToolbarDelegate?.release()
        mToolbarDelegate = null
    }
    
    /**
     * Returns false by default; subclasses override it to give their own answer to the delegate's
     * navigation click callback.
     */
    override fun onNavigationClick(): Boolean = false
    
    /**
     * Looks the container up in the view passed in, after the base onViewCreated, so the delegate
     * only exists once a view hierarchy does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.toolbar_container)?.let {
            // The second argument is the container's class simple name, for example "FrameLayout"
            // for a FrameLayout container.
            mToolbarDelegate = ToolbarDelegate(mBinding.root, it.javaClass.simpleName).apply {
                setConfig(ToolbarConfig().apply {
                    // With the default false, the navigation icon is disabled and its resource is
                    // 0; with true, isDark picks the light or dark back drawable, as in the
                    // activity.
                    val needSupportActionBar = needSupportActionBar()
                    enableNavigationIcon = needSupportActionBar
                    navigationIcon = if (needSupportActionBar) if (isDark) R.drawable.icon_back_light else R.drawable.icon_back_dark else 0
                    titleColor = if (isDark) Color.parseColor("#161822") else Color.WHITE
                    backgroundColor = UIUtil.getColor(R.color.colorPrimary)
                })
                // needSupportActionBar is called again here, so an override should return the same
                // value both times. When it is true but the host is not an AppCompatActivity, the
                // safe cast yields null, the same as the false case.
                setupToolbar(if (needSupportActionBar()) activity as? AppCompatActivity else null)
                setNavigationListener(this@KtxToolbarFragment)
            }
        }
    }
    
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
