/*
 * Adapts androidx.startup's Initializer to one doInitialize hook. create calls it through the
 * overridable initialize and returns Unit.
 */
package com.live.honey.startup

import android.content.Context

import androidx.startup.Initializer

abstract class StartUpInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    open fun initialize(context: Context) {
        doInitialize(context)
    }

    abstract fun doInitialize(context: Context)
}
