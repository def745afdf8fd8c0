/*
 * Sets up the base layer with no declared dependencies. It stores the application context in
 * AppContext, logs the app's directories, then starts Firebase, the Logan logger and the Goto
 * routing tool, in that order.
 */
package com.live.honey.startup

import android.content.Context

import androidx.startup.Initializer

import com.live.honey.util.ContextDirWrapper
import com.welvavik.core.app.AppContext

/**
 * 底层基础工具
 *
 * Infra : Infrastructure 的缩写，意为基础结构、基础设施，指构成某一系统或组织赖以生存发展的根基。在任何行业中“Infra” 都指的是底层的基础设施。
 */
class InfraStartUpInitializer : StartUpInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun doInitialize(context: Context) {
        AppContext.init(context.applicationContext)
        ContextDirWrapper.logAllDirs()
        // 初始化firebase sdk
        ComponentInstaller.initializeFirebase(context.applicationContext)

        // 初始化Logan日志
        ComponentInstaller.initializeLogger(context.applicationContext)

        // Goto 跳转工具初始化
        ComponentInstaller.initializeGoto(context.applicationContext)
    }
}
