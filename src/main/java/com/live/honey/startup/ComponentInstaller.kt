package com.live.honey.startup

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.elmelin.hiui.HJLOG
import com.github.piasy.biv.BigImageViewer
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.lanritia.im.liveim.LiveXIM
import com.live.honey.MyAppsFlyerConversionListener
import com.live.honey.base.request.CustomDefaultErrorImpl
import com.live.honey.base.webrequest.DefaultHttpRequester
import com.live.honey.logger.LoganHelper
import com.live.honey.mk.MKSetter
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.remoteconfig.ConfigHelper
import com.live.honey.util.bigviewer.GlideImageLoader
import com.live.honey.util.ExceptionHandlerImpl
import com.live.honey.util.innergoto.HJGotoLogic
import com.live.honey.view.svga.SVGAGotoAdapterImpl
import com.live.honey.view.svga.SVGAImgLoadAdapterImpl
import com.live.honey.view.svga.SVGAResLoadAdapterImpl
import com.live.honey.view.svga.SVGAThreadAdapterImpl
import com.orhanobut.logger.LoganFormatStrategy
import com.orhanobut.logger.LoganLogAdapter
import com.orhanobut.logger.LoganLogConfig
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.tortaria.svgaplayer.setting.SVGAAdapterContainer
import com.welvavik.core.api.ApiSettings
import com.welvavik.core.api.http.EncryptionInterceptor
import com.welvavik.core.api.http.SSLFixInterceptor
import com.welvavik.core.innergoto.GotoSettings
import com.welvavik.core.mklibrary.core.http.MKHttpHandler
import com.welvavik.core.toast.Toaster
import live.mobile.android.eventbus.index.AppSubscriberInfoIndex
import live.mobile.android.logger.LoggerType
import live.mobile.android.track.TrackerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * The set-up of each part the startup stages start, one function per part.
 */
object ComponentInstaller {

    private const val TAG = "ComponentInstaller"

    private const val APPS_FLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    // Logan encrypts its files with a 16-byte AES key and IV.
    private const val LOGAN_KEY16 = "YOUR_LOGAN_KEY16"
    private const val LOGAN_IV16 = "YOUR_LOGAN_IV_16"

    fun initializeFirebase(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    /**
     * The connection tags are registered first, because the Logan config copies the tag types when
     * it is built.
     */
    fun initializeLogger(context: Context) {
        LoganHelper.logConnect()
        val config = LoganLogConfig(
            context.filesDir.absolutePath,
            HJLOG.getLogDirectory(),
            LOGAN_KEY16,
            LOGAN_IV16,
            LoggerType.types
        )
        Logger.addLogAdapter(LoganLogAdapter(LoganFormatStrategy.newBuilder().loganConfig(config).build()))
    }

    fun initializeGoto(context: Context) {
        GotoSettings.addLogic(HJGotoLogic())
    }

    fun initializeTracker(context: Context) {
        TrackerHelper.registerAll()
    }

    fun initializeMMKV(context: Context) {
        try {
            MMKV.initialize(context)
        } catch (e: UnsatisfiedLinkError) {
            // MMKV's native library is only packaged for Android devices; without it MMKV stays off.
            HJLOG.e(TAG, "MMKV not started: ${e.message}")
        }
    }

    fun initializeAppsFlyer(context: Context) {
        try {
            AppsFlyerLib.getInstance().init(APPS_FLYER_DEV_KEY, MyAppsFlyerConversionListener(), context)
        } catch (e: LinkageError) {
            // AppsFlyer links optional store-referrer libraries that are not served here.
            HJLOG.e(TAG, "AppsFlyer not started: $e")
        }
    }

    fun startAppsFlyer(context: Context) {
        try {
            AppsFlyerLib.getInstance().start(context)
        } catch (e: LinkageError) {
            HJLOG.e(TAG, "AppsFlyer not started: $e")
        }
    }

    fun initializeDigitalUnion(context: Context) {
        DeviceOnlyIdManager.initSdk()
    }

    /**
     * Requests marked "isEncryption" go through EncryptionInterceptor; failed requests end in
     * CustomDefaultErrorImpl.
     */
    fun initializeApiSetting(context: Context) {
        ApiSettings.getInstance()
            .addInterceptor(EncryptionInterceptor())
            .addInterceptor(SSLFixInterceptor())
            .setDefaultError(CustomDefaultErrorImpl("api"))
    }

    /**
     * The room IM session itself is started later by the room; it needs the context from here.
     */
    fun initializeLiveIm(context: Context) {
        LiveXIM.setContext(context)
    }

    /**
     * Gives the web pages' http bridge its requester.
     */
    fun initializeHttpHandler() {
        MKHttpHandler.getInstance().init(DefaultHttpRequester())
    }

    /** BigImageView (large image viewer) throws until an image loader is set: the app's Glide one. */
    fun initializeBigImageViewer(context: Context) {
        BigImageViewer.initialize(GlideImageLoader.create(context))
    }

    fun initializeMK(context: Context) {
        MKSetter().setup(context)
    }

    fun initializeEventBus(context: Context) {
        try {
            EventBus.builder().addIndex(AppSubscriberInfoIndex()).installDefaultEventBus()
        } catch (e: EventBusException) {
            // Something used EventBus.getDefault() first; it then runs without the index.
            HJLOG.e(TAG, "initializeEventBus: $e")
        }
    }

    /**
     * Applies the remote config already fetched in an earlier run.
     */
    fun initializeOnlineConfiguration(context: Context) {
        ConfigHelper.activate()
    }

    fun initializeSvgaSetting(context: Context) {
        SVGAAdapterContainer.setThreadAdapter(SVGAThreadAdapterImpl())
        SVGAAdapterContainer.setResLoadAdapter(SVGAResLoadAdapterImpl())
        SVGAAdapterContainer.setImgLoadAdapter(SVGAImgLoadAdapterImpl())
        SVGAAdapterContainer.setGotoAdapter(SVGAGotoAdapterImpl())
    }

    fun initializeUncaughtExceptionHandler(context: Context) {
        ExceptionHandlerImpl().install()
    }

    fun initializeToaster(context: Context) {
        Toaster.init(context as Application)
    }

    fun initializeSecurityProvider(context: Context) {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            HJLOG.e(TAG, "initializeSecurityProvider: $e")
        }
    }
}
