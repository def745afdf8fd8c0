package com.live.honey.startup

import com.welvavik.core.app.AppContext

/**
 * Any process of the app other than the main one. The startup stages run only in the main process
 * (the InitializationProvider is created there), so such a process only keeps the application
 * context for the shared helpers it may still reach.
 */
class UnKnowApplicationDelegate : AbstractApplicationDelegate() {

    override fun onCreate() {
        super.onCreate()
        AppContext.init(application)
    }
}
