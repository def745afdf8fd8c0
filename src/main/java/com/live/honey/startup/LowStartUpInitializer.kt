/*
 * Runs the low-priority startup stage inside one trace. The main delegate starts it from an IO
 * coroutine after onCreate's main-thread stages, so everything here runs off the main thread. It
 * starts AppsFlyer tracking, sets up events, online configuration, SVGA quality, crash handling,
 * toasts and the security provider, then reports device id and runtime data.
 */
package com.live.honey.startup

import android.content.Context

import androidx.startup.Initializer

import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.runtime.RuntimeCollector

class LowStartUpInitializer : StartUpInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun doInitialize(context: Context) {
        val tag = "LowStartUpInitializer"
        // AppsFlyer tracking starts here only after HighStartUpInitializer has already run
        // initializeAppsFlyer during onCreate.
        TraceHelper.startTrace(tag)
        // 开始监测 AppsFlyer 监测
        ComponentInstaller.startAppsFlyer(context.applicationContext)

        // MKStartUp
        ComponentInstaller.initializeMK(context.applicationContext)

        // EventBus 初始化
        ComponentInstaller.initializeEventBus(context.applicationContext)

        // 新的配置文件变化
        ComponentInstaller.initializeOnlineConfiguration(context.applicationContext)

        // Svga体验质量设置
        ComponentInstaller.initializeSvgaSetting(context.applicationContext)

        // 初始化app内未捕获的异常处理
        ComponentInstaller.initializeUncaughtExceptionHandler(context.applicationContext)

        // 初始化toast处理
        ComponentInstaller.initializeToaster(context.applicationContext)

        ComponentInstaller.initializeSecurityProvider(context.applicationContext)

        // 反馈 device_id
        DeviceOnlyIdManager.startReportDeviceId()

        RuntimeCollector.reportOncePerDay()
        TraceHelper.stopTrace(tag)
    }
}
