package com.live.honey.startup

import android.content.Context

import androidx.startup.Initializer

import com.live.honey.perf.TraceHelper

class MediumStartUpInitializer : StartUpInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * Runs synchronously in onCreate, before AsyncMediumStartUpInitializer and before the Low
     * stage is handed to runIO.
     */
    override fun doInitialize(context: Context) {
        val tag = "MediumStartUpInitializer"
        TraceHelper.startTrace(tag)
        // Digital Union Sdk
        ComponentInstaller.initializeDigitalUnion(context.applicationContext)
        // 代理API初始化
        ComponentInstaller.initializeApiSetting(context.applicationContext)

        ComponentInstaller.initializeLiveIm(context.applicationContext)

        ComponentInstaller.initializeHttpHandler()

        ComponentInstaller.initializeBigImageViewer(context.applicationContext)
        TraceHelper.stopTrace(tag)
    }
}
