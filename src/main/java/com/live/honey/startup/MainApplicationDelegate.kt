/*
 * Drives main-process startup. attachBaseContext records the system language and applies the
 * chosen locale. onCreate then runs the startup stages through AppInitializer: High and the Medium
 * pair run synchronously on the main thread, and Low, cache cleanup and image preloading follow on
 * an IO coroutine. Configuration changes re-apply language and context, and memory callbacks trim
 * image caches and schedule a quality fallback sync.
 */
package com.live.honey.startup

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import androidx.startup.AppInitializer

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.AppManager
import com.live.honey.debugger.Debugger
import com.live.honey.debugger.InReleaseDebugger
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.ContactsUtils
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.PreloadImageLoader
import com.live.honey.util.lang.LanguageLocalListener
import com.live.honey.util.lang.LocalManageUtil
import com.live.honey.util.lang.MultiLanguage
import com.live.honey.widget.mediapicker.MediaUriToCache
import com.welvavik.core.app.AppContext

import dalvik.system.ZipPathValidator

import java.util.Locale

/**
 * MainProcess Application 的相关操作放在这里
 */
class MainApplicationDelegate : AbstractApplicationDelegate() {

    companion object {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        LocalManageUtil.saveSystemCurrentLanguage(base)
        MultiLanguage.attachBaseContext(base)
        // Release debugging starts disabled, and nothing in this class turns it back on.
        InReleaseDebugger.setEnabled(false)
    }

    /**
     * The listener gives MultiLanguage the stored app language as the locale. After a
     * configuration change it routes back into this class's onConfigurationChanged, which saves
     * the language and re-inits AppContext.
     */
    fun initMultiLanguage() {
        MultiLanguage.init(object : LanguageLocalListener {
            override fun getSetLanguageLocale(context: Context?): Locale {
                // The one-argument Locale carries only a language code, with no country or region.
                return Locale(LocalManageUtil.getLocaleLanguage())
            }
            override fun onAfterConfigurationChanged(configuration: Configuration?) {
                onConfigurationChanged(configuration)
            }
        })
    }

    /**
     * Runs on an IO coroutine, so this work may still be running after onCreate has returned.
     */
    private fun initializeAsync() {
        HJLOG.i("Startup-main", "main application initializeAsync")
        MediaUriToCache.cleanupStaleCache(applicationContext)

        if (ContactsUtils.isEnabled()) {
            Debugger.loadConfiguration()
        }
        AppInitializer.getInstance(applicationContext).initializeComponent(LowStartUpInitializer::class.java)

        PreloadImageLoader.preloadInitial()
    }

    fun initMediumStartUp() {
        // AppInitializer runs each component inline and only once per process, so Medium finishes
        // before AsyncMediumStartUpInitializer starts.
        AppInitializer.getInstance(applicationContext).initializeComponent(MediumStartUpInitializer::class.java)
        AppInitializer.getInstance(applicationContext).initializeComponent(AsyncMediumStartUpInitializer::class.java)
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        LocalManageUtil.saveSystemCurrentLanguage(applicationContext)
        MultiLanguage.attachBaseContext(applicationContext)
        AppContext.init(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        TraceHelper.startTrace("t_fun_application_OnCreate")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and above, this removes the platform's default zip entry path check
            // for the whole process.
            ZipPathValidator.clearCallback()
        }
        // Set here as well as in InfraStartUpInitializer, so the High stage's account store finds
        // the context even where the startup provider has not set it first.
        AppContext.init(applicationContext)
        AppInitializer.getInstance(applicationContext).initializeComponent(HighStartUpInitializer::class.java)
        // app 生命周期监听
        AppManager.getInstance().register(application)

        // init multi language
        initMultiLanguage()
        TraceHelper.startTrace("t_app_start_UiMain")
        initMediumStartUp()

        HJLOG.i("Startup-main", "main application onCreate complete")
        // Queued only after High and Medium have returned, so the Low stage always starts after
        // them.
        CoroutineManager.runIO { initializeAsync() }

        DebugInitializer.initIfDebuggable(application)
        TraceHelper.stopTrace("t_fun_application_OnCreate")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        CrashlyticsHelper.logMessage("onLowMemory")
        ImgLoadUtil.onLowMemory()
        QualityLevel.scheduleFallbackSync("onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        HJLOG.i("Startup-main", "onTrimMemory: level=$level")
        ImgLoadUtil.onTrimMemory(level)
        QualityLevel.scheduleFallbackSync("onTrimMemory")
    }
}
