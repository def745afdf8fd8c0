/*
 * Base AppCompatActivity that inflates a ViewBinding, makes it the content view and handles
 * edge-to-edge system bars through a SystemUi delegate. onCreate runs a fixed order: edge-to-edge,
 * super.onCreate, binding creation, initBeforeOnCreate, setContentView, delegate configuration,
 * setStatusBar and initOnCreate. It then sets the keep-screen-on flag, locks the orientation and
 * refreshes the delegate. Subclasses hook in only at the two init points. The class also pins the
 * font scale to 1, wraps the base context for language and owns a LifeHolder released on destroy.
 * It provides guarded fragment transactions and one shared loading dialog.
 */
package com.live.honey.base.ktx

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.play.core.splitcompat.SplitCompat
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.base.SystemUi
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.mvp.MvpView
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.login.dialog.LoadingDialog
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.level.QualityFallback
import com.live.honey.perf.strict.StrictHelper
import com.live.honey.util.lang.MultiLanguage
import com.welvavik.core.api.ApiSettings
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.lifeholder.LifeHolder
import com.blankj.utilcode.util.ActivityUtils

abstract class KtxBaseActivity<V : ViewBinding> : AppCompatActivity(), ILifeHoldable, MvpView {
    protected lateinit var mSystemUiDelegate: SystemUi //提供系统UI的统一管理

    private lateinit var _binding: V
    /**
     * _binding is lateinit, so reading mBinding before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    val mBinding: V get() = _binding

    private val mLifeHolder = LifeHolder()
    override fun getLifeHolder(): LifeHolder = mLifeHolder

    /**
     * Defaults to the runtime subclass's simple name. showLoading also uses it as the dialog's
     * fragment tag.
     */
    var TAG = javaClass.simpleName
    private var mLoadingDialog: LoadingDialog? = null

    //提供状态栏导航栏文本颜色是否时深色控制
    open var isDark = true


    // Keep the base context's configuration as the override
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        configuration?.setTo(baseContext.resources.configuration)
        super.applyOverrideConfiguration(configuration)
    }

    // Wrap the base context via MultiLanguage
    override fun attachBaseContext(base: Context) {
        val localOne = MultiLanguage.attachBaseContext(base)
        super.attachBaseContext(localOne)
        // 安装 SplitCompat，启用 Feature 模块支持
        try {
            // Runs after super.attachBaseContext, so the activity already has its wrapped base
            // context. A failure is reported and logged, but startup continues.
            SplitCompat.install(this)
        } catch (e: Exception) {
            // 上报到 Firebase Crashlytics
            CrashlyticsHelper.recordException(RuntimeException("SplitCompat.install exception", e))
            HJLOG.error(TAG, "SplitCompat.install failed: ${e.message}")
        }
    }


    protected abstract fun getViewBinding(): V

    protected open fun initBeforeOnCreate() {}

    protected open fun initOnCreate(savedInstanceState: Bundle?) {}


    /**
     * Looked up by id on every read. Returns null when the layout lacks the view, and throws if
     * read before the binding exists.
     */
    protected val navigationBarEdgeView: View?
        get() = mBinding.root.findViewById<View>(R.id.navigation_bar_edge_view)

    protected val statusBarEdgeView: View?
        get() = mBinding.root.findViewById<View>(R.id.status_bar_edge_view)

    protected open fun setStatusBar() {
        // Defaults are applied first, and changeStatusBarTextColor then sets the light-appearance
        // flags from isDark on top of them.
        mSystemUiDelegate.withDefaults().apply()
        changeStatusBarTextColor()
        HJLOG.debug(
            TAG,
            "setStatusBar: $this, isDark=${isDark}"
        )
    }

    open fun changeStatusBarTextColor() {
        // A single isDark value drives both the status bar and the navigation bar appearance.
        mSystemUiDelegate.setStatusBarLightAppearance(isDark)
        mSystemUiDelegate.setNavigationBarLightAppearance(isDark)
    }

    open fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = SystemUiConfiguration()
        // Takes the first child of the content frame, which is mBinding.root once setContentView
        // has run. That is why onCreate calls this only afterwards.
        configuration.contentWindowInsetsView =
            (findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0)
        return configuration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        // 提前创建 DecorView
        window?.getDecorView()
        //适配全面屏"Android15及以上默认为沉浸式
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // With decor fitting turned off, content draws behind the system bars, so views must apply
        // the insets themselves.
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        // The delegate exists only from this point on, so subclass code that touches
        // mSystemUiDelegate earlier throws.
        mSystemUiDelegate = SystemUiDelegate(this)

        // Timing starts after super.onCreate. It covers binding inflation, setContentView, system
        // UI setup and the subclass init hooks.
        val start = System.currentTimeMillis()
        _binding = getViewBinding()

        // At this point the binding exists but is not yet attached as the content view.
        initBeforeOnCreate()
        setContentView(mBinding.root)
        mSystemUiDelegate.configuration(getSystemUiConfiguration())

        setStatusBar()

        initOnCreate(savedInstanceState)

        // Every activity built on this base keeps the screen on while visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Android 8.0 上不设置固定方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 锁定为竖屏
        }

        mSystemUiDelegate.refresh()

        // 上报 Activity 创建耗时
        val end = System.currentTimeMillis()
        // The elapsed time is in milliseconds: a start of 1000 and an end of 1350 give 350.
        val durationMs = (end - start).toInt()
        StrictHelper.noteSlowOnCreate(this, durationMs)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls then return this newest intent instead of the one that launched
        // the activity.
        setIntent(intent)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // Each call forces the font scale back to 1. A system scale of 1.3 is reset and written
        // back with updateConfiguration, while 1.0 is returned untouched. Text sizes therefore
        // ignore the user's font-size setting.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    // Missing system resources yield null instead of crashing
    override fun getSystemService(name: String): Any? {
        return try {
            super.getSystemService(name)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the LifeHolder, stops the loading animation and drops the dialog reference
        // after the framework's own teardown.
        mLifeHolder.release()
        mLoadingDialog?.stopLoadingAnimation()
        mLoadingDialog = null
        QualityFallback.applyFallback("${this.javaClass.getSimpleName()}.onDestroy")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // When the activity is recreated from saved state, any domain list held by ConfigUtil is
        // pushed back into ApiSettings. A null list leaves the hosts as they are.
        val cns = ConfigUtil.safeDomains
        if (cns != null) {
            ApiSettings.instance.setHosts(cns)
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    open val isAlive: Boolean
        get() = !isFinishing && !isDestroyed

    open fun replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String? = null) {
        // Does nothing for a dead activity. The tag falls back to the canonical class name, which
        // is null for anonymous or local classes. Commit exceptions, such as a commit after state
        // is saved, are recorded instead of thrown.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        try {
            supportFragmentManager.beginTransaction().replace(
                containerId,
                fragment,
                tag ?: fragment.javaClass.canonicalName
            ).commit()
        } catch (e: Exception) {
            CrashlyticsHelper.recordException(e)
        }
    }

    open fun removeFragment(fragment: Fragment) {
        try {
            // Unlike replaceFragment, this has no liveness check and relies only on the catch.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        } catch (e: Exception) {
            CrashlyticsHelper.recordException(e) // 或记录日志
        }
    }

    open fun findFragmentByTag(tag: String?): Fragment? {
        // A null tag is passed straight to the FragmentManager.
        return supportFragmentManager.findFragmentByTag(tag)
    }


    open fun findFragmentById(@IdRes id: Int): Fragment? {
        return supportFragmentManager.findFragmentById(id)
    }

    open fun showLoading() {
        // One LoadingDialog instance is created lazily and reused, and it is shown in the
        // activity's fragment manager under TAG.
        if (ActivityUtils.isActivityAlive(this)) {
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog()
            }
            if (mLoadingDialog != null) {
                mLoadingDialog!!.show(supportFragmentManager, this.TAG)
            }
        }
    }

    /**
     * The dialog is stopped and dismissed even before its show transaction has run; clearing the
     * reference makes the next showLoading create a new one.
     */
    open fun hideLoading() {
        // For a dead activity, the dialog reference is kept, and onDestroy later clears it.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (mLoadingDialog != null) {
            if (mLoadingDialog != null) {
                // 停止动画
                mLoadingDialog!!.stopLoadingAnimation()
            }
            if (mLoadingDialog != null) {
                mLoadingDialog!!.dismiss()
            }
            mLoadingDialog = null
        }
    }
}
