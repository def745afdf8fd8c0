/*
 * Sets up a screen's system bars and window insets for one Activity or Fragment. It wraps an
 * ImmersionBar instance for bar appearance and uses Insetter DSL blocks to put status-bar and
 * navigation-bar insets onto views. A SystemUiConfiguration must be stored with
 * configuration(config) before withDefaults or refresh, which read it. refresh looks at which bars
 * are requested and which view collections are filled, then sends each bar either to its per-view
 * padding and margin collections or to the single content view. The companion holds stateless
 * helpers that take a View or Activity directly.
 */
package com.live.honey.base

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.elmelin.hiui.HJLOG
import com.live.honey.util.ContactsUtils
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter

class SystemUiDelegate : SystemUi {
    /**
     * Built in the constructor, so it always exists. Appearance calls only stage settings on it
     * until init() runs.
     */
    private lateinit var immersionBar: ImmersionBar
    /**
     * Stays unset until configuration(config) runs. Any configuration() read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiConfiguration: SystemUiConfiguration
    /**
     * The host's simple class name, used only to tag log lines.
     */
    private lateinit var delegateUiName: String

    constructor(fragment: Fragment) {
        immersionBar = ImmersionBar.with(fragment)
        delegateUiName = fragment.javaClass.simpleName
    }

    constructor(activity: Activity) {
        immersionBar = ImmersionBar.with(activity)
        delegateUiName = activity.javaClass.simpleName
    }

    override fun setNavigationBarLightAppearance(isLight: Boolean) {
        HJLOG.debug("SystemUiDelegate", "setLightNavigationBar: $delegateUiName, isLight=$isLight")
        // Calls init() right away, so the icon change shows without a separate apply().
        immersionBar.navigationBarDarkIcon(isLight).init()
    }

    override fun setStatusBarLightAppearance(isLight: Boolean) {
        HJLOG.debug("SystemUiDelegate", "setLightStatusBar: $delegateUiName, isLight=$isLight")
        immersionBar.statusBarDarkFont(isLight).init()
    }

    /**
     * Despite the name, this changes only the status bar font colour and applies it at once, like
     * setStatusBarLightAppearance.
     */
    override fun setWindowInsetsEnabled(isDark: Boolean) {
        HJLOG.debug("SystemUiDelegate", "changeStatusBarTextColor: $delegateUiName, isDark=$isDark")
        immersionBar.statusBarDarkFont(isDark).init()
    }

    override fun configuration(): SystemUiConfiguration {
        return uiConfiguration
    }

    override fun configuration(config: SystemUiConfiguration) {
        uiConfiguration = config
    }

    /**
     * 立即执行
     */
    override fun apply() {
        immersionBar.init()
    }

    /**
     * Only stages the flags on immersionBar and does not call init(), so apply() is needed
     * afterwards. For example, isLightAppearance=false with forceNavigationLightAppearance=true
     * gives light status bar text and dark navigation icons.
     */
    override fun withDefaults(): SystemUi {
        this.immersionBar.statusBarDarkFont(configuration().isLightAppearance)
        this.immersionBar.navigationBarDarkIcon(if (configuration().forceNavigationLightAppearance) true else configuration().isLightAppearance)
        return this
    }

    /**
     * Chooses, for each requested bar, where its insets go. Non-empty per-view collections win;
     * otherwise the bar goes to the content view. Each branch returns a label that feeds the log
     * summary at the end.
     */
    override fun refresh() {
        if (!configuration().applyWindowInsets) {
            HJLOG.debug("SystemUiDelegate", "applySystemWindowInsets unSet: $delegateUiName")
            return
        }

        val applyStatusWindowInsets = configuration().applyStatusBarWindowInsets
        val applyNavigationWindowInsets = configuration().applyNavigationBarWindowInsets
        // True when any status-bar padding, margin or height collection has an entry.
        val hasOnlyStatusBarWindowInsets = hasStatusBarInsets()
        val hasOnlyNavigationWindowInsets = hasNavigationBarInsets()

        // When both bars are requested and both have per-view targets, the content view is cleared
        // so it cannot also take the same insets.
        if (applyStatusWindowInsets && applyNavigationWindowInsets && hasOnlyStatusBarWindowInsets && hasOnlyNavigationWindowInsets) {
            //配置数据正确，设置状态栏、底部按键面板监听数据填充
            configuration().contentWindowInsetsView = null
        }

        val hasContentWindowInsetsView = configuration().contentWindowInsetsView != null
        //全局监听的描述
        var systemBarType: String? = null

        //状态栏监听的描述
        var statusBarType: String? = null

        //底部按键面板监听的描述
        var navigationBarType: String? = null

        // Case example: with both flags on and status views filled but no navigation views, the
        // status views get their own padding or margin and the content view gets only
        // navigation-bar padding. With neither collection filled, the content view takes both
        // bars, but only if it is set.
        if (applyStatusWindowInsets && applyNavigationWindowInsets && hasOnlyStatusBarWindowInsets && hasOnlyNavigationWindowInsets) {
            statusBarType = applyStatusBar(true)
            navigationBarType = applyNavigationBar(true)
        } else if (applyStatusWindowInsets && applyNavigationWindowInsets) {
            if (hasOnlyStatusBarWindowInsets || hasOnlyNavigationWindowInsets) {
                if (hasOnlyStatusBarWindowInsets) {
                    statusBarType = applyStatusBar(true)
                } else {
                    statusBarType = applySystemBarInsets(false, true, false)
                }

                if (hasOnlyNavigationWindowInsets) {
                    navigationBarType = applyNavigationBar(true)
                } else {
                    navigationBarType = applySystemBarInsets(false, false, true)
                }
            } else {
                if (hasContentWindowInsetsView) {
                    systemBarType = applySystemBarInsets(false)
                }
            }
        } else if (applyStatusWindowInsets) {
            // With only one flag on, a false argument sends that bar to the content view instead
            // of the per-view collections.
            statusBarType = applyStatusBar(hasOnlyStatusBarWindowInsets)
        } else if (applyNavigationWindowInsets) {
            navigationBarType = applyNavigationBar(hasOnlyNavigationWindowInsets)
        }

        // The summary is built only when this check passes, so the joining costs nothing
        // otherwise. A sample result is "StatusBar[fromUser](padding=1,  margin=0,  height=0),
        // SystemBar[fromWindow], applied=[NavigationBar](1)".
        if (ContactsUtils.isEnabled()) {
            val contentBuilder = StringBuilder()
            if (!systemBarType.isNullOrEmpty()) {
                if (contentBuilder.isNotEmpty()) contentBuilder.append(", ")
                contentBuilder.append(systemBarType)
            }
            if (!statusBarType.isNullOrEmpty()) {
                if (contentBuilder.isNotEmpty()) contentBuilder.append(", ")
                contentBuilder.append(statusBarType)
            }
            if (!navigationBarType.isNullOrEmpty()) {
                if (contentBuilder.isNotEmpty()) contentBuilder.append(", ")
                contentBuilder.append(navigationBarType)
            }
            HJLOG.debug("SystemUiDelegate", "applySystemWindowInsets Set: $delegateUiName >> $contentBuilder")
        }
    }

    /**
     * Both branches apply the same padding to the content view and differ only in the label. The
     * trailing (1) or (0) shows whether a content view existed. Arguments are positional, so
     * (false, true, false) selects only the status bar.
     */
    private fun applySystemBarInsets(fromUser: Boolean, includeStatusBar: Boolean = true, includeNavigationBar: Boolean = true): String {
        return if (fromUser) {
            configuration().contentWindowInsetsView?.applyInsetter {
                // The helper takes the navigation flag first, so the arguments are passed in
                // swapped order on purpose.
                applyBarInsetsFromUser(includeNavigationBar, includeStatusBar, this)
            }
            val summary = joinBarNames(includeStatusBar, includeNavigationBar)
            "SystemBar[fromUser], applied=[$summary](${if (configuration().contentWindowInsetsView != null) 1 else 0})"
        } else {
            configuration().contentWindowInsetsView?.applyInsetter {
                applyBarInsetsFromWindow(includeNavigationBar, includeStatusBar, this)
            }
            val summary = joinBarNames(includeStatusBar, includeNavigationBar)
            "SystemBar[fromWindow], applied=[$summary](${if (configuration().contentWindowInsetsView != null) 1 else 0})"
        }
    }

    /**
     * With true, every registered padding view and margin view gets its own Insetter. With false,
     * only the content view gets status-bar padding, and nothing happens if it is null.
     */
    private fun applyStatusBar(fromUser: Boolean): String {
        return if (fromUser) {
            configuration().paddingStatusBarWindowInsetsViews.forEach { it.applyInsetter { applyStatusBarPadding(this) } }
            configuration().marginStatusBarWindowInsetsViews.forEach { it.applyInsetter { applyStatusBarMargin(this) } }
            configuration().heightStatusBarWindowInsetsViews.forEach { }

            "StatusBar[fromUser](${describeStatusBar()})"
        } else {
            configuration().contentWindowInsetsView?.applyInsetter {
                applyStatusBarFromWindow(this)
            }

            "StatusBar[fromWindow](${if (configuration().contentWindowInsetsView != null) 1 else 0})"
        }
    }

    /**
     * Mirrors applyStatusBar for the navigation bar, using the navigation collections and
     * bottom-side insets.
     */
    private fun applyNavigationBar(fromUser: Boolean): String {
        return if (fromUser) {
            configuration().paddingNavigationBarWindowInsetsViews.forEach { it.applyInsetter { applyNavPadding(this) } }
            configuration().marginNavigationBarWindowInsetsViews.forEach { it.applyInsetter { applyNavMargin(this) } }
            configuration().heightNavigationBarWindowInsetsViews.forEach { }

            "NavigationBar[fromUser](${describeNavigationBar()})"
        } else {
            configuration().contentWindowInsetsView?.applyInsetter {
                applyNavigationBarFromWindow(this)
            }

            "NavigationBar[fromWindow](${if (configuration().contentWindowInsetsView != null) 1 else 0})"
        }
    }

    /**
     * Builds a comma-separated list of bar names. For example, (true, true) gives "StatusBar,
     * NavigationBar" and (false, false) gives an empty string.
     */
    private fun joinBarNames(includeStatusBar: Boolean, includeNavigationBar: Boolean): String {
        return buildString {
            if (includeStatusBar) {
                if (isNotEmpty()) append(", ")
                append("StatusBar")
            }
            if (includeNavigationBar) {
                if (isNotEmpty()) append(", ")
                append("NavigationBar")
            }
        }
    }
    
    /**
     * Reports the size of each status-bar collection for the log line.
     */
    private fun describeStatusBar(): String {
        return "padding=${configuration().paddingStatusBarWindowInsetsViews.size}" +
            ",  margin=${configuration().marginStatusBarWindowInsetsViews.size}" +
            ",  height=${configuration().heightStatusBarWindowInsetsViews.size}"
    }

    private fun describeNavigationBar() : String  {
        return "padding=${configuration().paddingNavigationBarWindowInsetsViews.size}" +
            ",  margin=${configuration().marginNavigationBarWindowInsetsViews.size}" +
            ",  height=${configuration().heightNavigationBarWindowInsetsViews.size}"
    }

    /**
     * refresh uses this to decide whether the status bar goes to per-view targets or to the
     * content view.
     */
    private fun hasStatusBarInsets() : Boolean {
        return configuration().paddingStatusBarWindowInsetsViews.isNotEmpty()
            || configuration().marginStatusBarWindowInsetsViews.isNotEmpty()
            || configuration().heightStatusBarWindowInsetsViews.isNotEmpty()
    }

    private fun hasNavigationBarInsets() : Boolean {
        return configuration().paddingNavigationBarWindowInsetsViews.isNotEmpty()
            || configuration().marginNavigationBarWindowInsetsViews.isNotEmpty()
            || configuration().heightNavigationBarWindowInsetsViews.isNotEmpty()
    }

    companion object {
        /**
         * Pads the view by the status bar height only; IME and navigation insets are ignored.
         */
        fun applyTopInsets(view: View) {
            view.applyInsetter {
                type(ime = false, statusBars = true, navigationBars = false) {
                    padding()
                }
            }
        }

        /**
         * Adds the navigation bar inset as a bottom-side margin instead of padding.
         */
        fun applyBottomMargin(view: View) {
            view.applyInsetter {
                type(ime = false, statusBars = false, navigationBars = true) {
                    margin()
                }
            }
        }

        fun applyTopMargin(view: View) {
            view.applyInsetter {
                type(ime = false, statusBars = true, navigationBars = false) {
                    margin()
                }
            }
        }

        /**
         * Pads the view for both system bars at once, which suits a single full-screen container.
         */
        fun applyStatusAndNavigationBarInsets(view: View) {
            view.applyInsetter {
                type(ime = false, statusBars = true, navigationBars = true) {
                    padding()
                }
            }
        }

        fun applyBottomInsets(view: View) {
            view.applyInsetter {
                type(ime = false, statusBars = false, navigationBars = true) {
                    padding()
                }
            }
        }

        /**
         * 按 ime / 底部虚拟按键设置内边距，并执行 syncTranslation
         */
        fun applyInsetsSynced(view: View, animated: Boolean = false, navigationBars: Boolean = true, ime: Boolean = true, syncTranslation: InsetterDsl.() -> Unit = {}) {
            // The padding type block is added first, then syncTranslation runs on the same DSL, so
            // the caller can add more inset rules to this one Insetter.
            view.applyInsetter {
                applyInsetsWithTranslation(ime, navigationBars, syncTranslation, animated)
            }
        }

        /**
         * Hides the status bar through ImmersionBar and the navigation bar through the insets
         * controller. If the window is null, nothing happens. clearWindowBars undoes it.
         */
        fun setupWindowBars(activity: Activity) {
            activity.window?.run {
                ImmersionBar.hideStatusBar(this)
                WindowCompat.getInsetsController(this, decorView).hide(WindowInsetsCompat.Type.navigationBars())
            }
        }

        /**
         * 适用于 Android Q 顶部填充
         */
        fun applyStatusBarTopPadding(view: View) {
            // Runs only on API 29 and only when the view sits at the top of its parent. It then
            // replaces the top padding with WindowInsetsApplier.topInset and keeps the other three
            // sides.
            if (isAndroidQ() && view.top == 0) {
                view.setPadding(view.paddingLeft, WindowInsetsApplier.topInset, view.paddingRight, view.paddingBottom)
            }
        }

        fun isAndroidQ(): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            return (sdkInt == Build.VERSION_CODES.Q)
        }

        /**
         * Returns the insets held by WindowInsetsApplier without computing anything here.
         */
        fun getWindowInsets(): Insets {
            return WindowInsetsApplier.windowInsets
        }

        fun clearWindowBars(activity: Activity) {
            activity.window?.run {
                ImmersionBar.showStatusBar(this)
                WindowCompat.getInsetsController(this, decorView).show(WindowInsetsCompat.Type.navigationBars())
            }
        }

        /**
         * 通用方法，设置底部虚拟按键监听
         */
        private fun applyNavPadding(dsl: InsetterDsl) {
            // Used for views in the navigation padding collection when per-view targets are
            // chosen.
            dsl.type(ime = false, statusBars = false, navigationBars = true) {
                padding()
            }
        }

        private fun applyNavMargin(dsl: InsetterDsl) {
            dsl.type(ime = false, statusBars = false, navigationBars = true) {
                margin()
            }
        }

        /**
         * Same rule as applyNavPadding, but used for the content view on the fallback path.
         */
        private fun applyNavigationBarFromWindow(dsl: InsetterDsl) {
            dsl.type(ime = false, statusBars = false, navigationBars = true) {
                padding()
            }
        }

        /**
         * 设置状态栏监听
         */
        private fun applyStatusBarPadding(dsl: InsetterDsl) {
            dsl.type(ime = false, statusBars = true, navigationBars = false) {
                padding()
            }
        }

        private fun applyStatusBarMargin(dsl: InsetterDsl) {
            dsl.type(ime = false, statusBars = true, navigationBars = false) {
                margin()
            }
        }

        /**
         * Same rule as applyStatusBarPadding, but used for the content view on the fallback path.
         */
        private fun applyStatusBarFromWindow(dsl: InsetterDsl) {
            dsl.type(ime = false, statusBars = true, navigationBars = false) {
                padding()
            }
        }

        /**
         * 内置统一全局监听
         */
        private fun applyBarInsetsFromUser(includeNavigationBarInset: Boolean, includeStatusBarInset: Boolean, dsl: InsetterDsl) {
            // Either flag may be false, so a single call can pad for one bar or both.
            dsl.type(ime = false, statusBars = includeStatusBarInset, navigationBars = includeNavigationBarInset) {
                padding()
            }
        }

        private fun applyBarInsetsFromWindow(includeNavigationBarInset: Boolean, includeStatusBarInset: Boolean, dsl: InsetterDsl) {
            dsl.type(ime = false, statusBars = includeStatusBarInset, navigationBars = includeNavigationBarInset) {
                padding()
            }
        }

        /**
         * Status bars are always excluded here; only the IME and navigation insets can drive the
         * padding.
         */
        private fun InsetterDsl.applyInsetsWithTranslation(ime: Boolean, navigationBars: Boolean, syncTranslation: InsetterDsl.() -> Unit, animated: Boolean) {
            type(ime = ime, statusBars = false, navigationBars = navigationBars) {
                this.applySyncedPadding(animated)
            }
            syncTranslation.invoke(this)
        }

        /**
         * animated is passed to Insetter so the padding can follow the inset animation, such as
         * the keyboard sliding in.
         */
        private fun InsetterApplyTypeDsl.applySyncedPadding(animated: Boolean) {
            padding(animated = animated)
        }
    }
}
