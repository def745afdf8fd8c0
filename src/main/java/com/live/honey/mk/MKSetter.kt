/*
 * Builds an MKConfigs with fixed storage subpaths under DirHelper's honey card directory and a
 * default HTTP requester. The host is chosen from the debug and dev-domain state, and the method
 * then initialises MKConfigs and runs MKPrepareService's prepare step.
 */
package com.live.honey.mk

import android.content.Context
import com.live.honey.base.webrequest.DefaultHttpRequester
import com.live.honey.module.debug.Domain
import com.live.honey.util.ContactsUtils
import com.live.honey.util.DirHelper
import com.welvavik.core.mklibrary.core.configs.MKConfigs

class MKSetter {

    /**
     * mk本地存储存储路径
     */
    private val mkPath = "hj/mk"

    /**
     * img缓存目录
     */
    private val imagePath = "hj/hjimage"



    fun setup(app: Context) {
        val useDebug = ContactsUtils.isEnabled()
        // The dev domain is checked only when ContactsUtils.isEnabled() is true; otherwise the
        // production host is always chosen.
        val isDDomain = if (useDebug) Domain.isDevDomain() else false
        val configs = MKConfigs()
        configs.setRootDir(DirHelper.getHoneyCardDir())
            .setMkPath(mkPath)
            .setDebug(useDebug)
            .setImagePath(imagePath)
            .setHttpRequester(DefaultHttpRequester())
            .setHost(if (isDDomain) "lab-api.staging.example" else "api-v1.production.example")
            .setEnabled(true)
            .setDevDomain(isDDomain)
        MKConfigs.init(app, configs)
        MKPrepareService.getInstance().prepare()
    }
}
