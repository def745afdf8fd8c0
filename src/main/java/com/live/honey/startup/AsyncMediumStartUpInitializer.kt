package com.live.honey.startup

import android.content.Context

import androidx.startup.Initializer

import com.elmelin.hiui.task.CoroutineManager

/**
 * Medium-priority work that need not hold up onCreate: initialize hands doInitialize to an IO thread
 * and returns at once. No part needs it yet, so doInitialize has nothing to run.
 */
class AsyncMediumStartUpInitializer : StartUpInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun initialize(context: Context) {
        CoroutineManager.runIO { doInitialize(context) }
    }

    override fun doInitialize(context: Context) {
    }
}
