/*
 * Builds the DoKit debug panel with the app's own tool entries, only when
 * ContactsUtils.isEnabled() returns true. In that case StrictHelper.install() runs first and the
 * panel is built after it. The main application delegate calls initIfDebuggable as the last
 * startup step of onCreate.
 */
package com.live.honey.startup

import android.app.Application

import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.DoKitCallBack
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.live.honey.debugger.DebugConfigurationKit
import com.live.honey.debugger.DebugHelperKit
import com.live.honey.logger.ChangeEnvKit
import com.live.honey.logger.LoganUploadKit
import com.live.honey.logger.agora.AgoraLogUploadKit
import com.live.honey.perf.InstallationTokenKit
import com.live.honey.perf.strict.StrictHelper
import com.live.honey.util.ContactsUtils

object DebugInitializer {

    fun initDoKit(application: Application) {
        val list = ArrayList<AbstractKit>()
        list.add(LoganUploadKit())
        list.add(AgoraLogUploadKit())
        list.add(ChangeEnvKit())
        list.add(InstallationTokenKit())
        list.add(DebugConfigurationKit())
        list.add(DebugHelperKit())

        val koKitList = LinkedHashMap<String, List<AbstractKit>>()
        // All six kits go under this single group. LinkedHashMap keeps insertion order, so any
        // groups added later keep the order in which they are put.
        koKitList["业务工具 (App)"] = list

        DoKit.Builder(application)
            .disableUpload()
            .customKits(koKitList)
            .callBack(object : DoKitCallBack {}).build()
    }

    fun initIfDebuggable(application: Application) {
        if (ContactsUtils.isEnabled()) {
            StrictHelper.install()
            DebugInitializer.initDoKit(application)
        }
    }
}
