/*
 * Runs the high-priority startup stage inside one trace: tracker, MMKV and AppsFlyer setup, then
 * Class.forName loads and statically initializes KusoAccountStore before its first real use. It
 * declares no dependencies, and the main delegate runs it synchronously from onCreate.
 */
package com.live.honey.startup

import android.content.Context

import androidx.startup.Initializer

import com.live.honey.account.KusoAccountStore
import com.live.honey.perf.TraceHelper

/**
 * 部分需要优先级高的工具类
 */
class HighStartUpInitializer : StartUpInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun doInitialize(context: Context) {
        val tag = "HighStartUpInitializer"
        TraceHelper.startTrace(tag)
        ComponentInstaller.initializeTracker(context.applicationContext)

        // MMKV 初始化
        ComponentInstaller.initializeMMKV(context.applicationContext)

        // 初始化 AppsFlyer
        ComponentInstaller.initializeAppsFlyer(context.applicationContext)

        // 预加载单例
        // 尽早初始化 账号管理中心
        Class.forName(KusoAccountStore::class.java.name)
        TraceHelper.stopTrace(tag)
    }
}
