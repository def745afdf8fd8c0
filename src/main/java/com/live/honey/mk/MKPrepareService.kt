package com.live.honey.mk

import com.welvavik.core.mklibrary.core.configs.MKConfigs

/**
 * Gets the offline-package store ready once MKConfigs is set up.
 */
class MKPrepareService private constructor() {

    /**
     * Creates the package folder, so packages can be unpacked into it and looked up there.
     * Does nothing before MKConfigs.init or while the library is disabled.
     */
    fun prepare() {
        val configs = MKConfigs.get() ?: return
        if (configs.isEnabled) {
            configs.packageDir.mkdirs()
        }
    }

    companion object {
        private val instance = MKPrepareService()

        @JvmStatic
        fun getInstance(): MKPrepareService = instance
    }
}
