/*
 * Checks at runtime whether the app is genuine and running in a normal environment, and closes
 * every activity when it is not. checkAppLegality fetches the allowed signatures and a list of
 * cloner package names in parallel, then compares them with the local SHA-1 and this process's
 * memory maps, and finally checks Google Play services. isRunningInVirtualEnv is a separate
 * synchronous check. The network event handler reruns the legality check when connectivity
 * returns. It does so only while the subscriber is registered and no earlier check has failed.
 */
package com.live.honey.module.login.manager

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.elmelin.hiui.virtual.VirtualApkCheckUtil
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.event.NetworkEvent
import com.live.honey.module.login.api.AppTwinRequest
import com.live.honey.module.login.api.GetAppSignRequest
import com.live.honey.perf.MetricReport
import com.live.honey.report.FirebaseAnalyticsManager
import com.live.honey.util.DeviceUtils
import com.welvavik.core.app.AppContext
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import java.io.BufferedReader
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import live.mobile.android.track.Tracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object ApkSecurityCheckManager {

    /**
     * Holds the most recent check so that unregisterSubscriber can cancel it.
     */
    private var checkJob: Job? = null

    /**
     * Set once a check has closed the app, and cleared only by unregisterSubscriber. It stops
     * reconnects from starting a new check.
     */
    private var legalityFailed = false

    private var multiApkPackageNames = ArrayList<String>()

    /**
     * Starts as true, so the first network event only starts a check if an event reporting no
     * network came before it.
     */
    private var hasNetwork = true

    /**
     * With no connection, this returns without checking anything; a later reconnect event starts
     * the check instead.
     */
    fun checkAppLegality() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        checkJob = CoroutineManager.runIO {
            val signDef = async {
                GetAppSignRequest().execute2()
            }
            val multiPkgDef = async {
                AppTwinRequest().execute2()
            }

            // Both requests are already running, so awaiting them one after the other does not
            // make them run in sequence.
            val signResult = signDef.await()
            val multiPkgResult = multiPkgDef.await()
            // The flag starts as true. A sign request that does not succeed therefore leaves it
            // true and leads to the closing branch, just as a missing or unlisted local signature
            // does.
            var signatureMismatch = true
            if (signResult is ResultData.Success) {
                val localSign = DeviceUtils.sHA1(AppContext.getContext())
                val signList = signResult.data.third?.list ?: emptyList()
                if (TextUtils.isEmpty(localSign) || !signList.contains(localSign)) {
                    signatureMismatch = true
                    FirebaseAnalyticsManager.logEvent(Tracker.issueKey("verify_signature"))
                    MetricReport.reportNativeError("runtime", null, "signature")
                } else {
                    signatureMismatch = false
                }
            }
            var hasCloneApk = false
            if (multiPkgResult is ResultData.Success) {
                // The list is replaced on each successful response, so scanMapsForMultiApk only
                // sees names from the latest server data.
                multiApkPackageNames.clear()
                multiPkgResult.data.third?.lists?.let { multiApkPackageNames.addAll(it) }
                hasCloneApk = scanMapsForMultiApk()
                if (hasCloneApk) {
                    MetricReport.reportNativeError("runtime", null, "clone")
                }
            }
            if (signatureMismatch || hasCloneApk) {
                withContext(Dispatchers.Main) {
                    // The isActive check means a job cancelled by unregisterSubscriber while
                    // switching to the main thread neither marks the failure nor closes
                    // activities.
                    if (isActive) {
                        legalityFailed = true
                        Toaster.show(R.string.text_app_error)
                        ActivityUtils.finishAllActivities()
                    }
                }
            } else {
                // This runs only when both signature and clone checks pass, so at most one failure
                // path is reported per check.
                val checkGms = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getContext())
                if (checkGms != ConnectionResult.SUCCESS) {
                    FirebaseAnalyticsManager.logEvent(Tracker.issueKey("verify_play_services"))
                    MetricReport.reportNativeError("runtime", null, "google_services")
                    withContext(Dispatchers.Main) {
                        if (isActive) {
                            legalityFailed = true
                            Toaster.show(R.string.text_app_error)
                            ActivityUtils.finishAllActivities()
                        }
                    }
                }
            }
        }
    }

    // Looks for any of the server-supplied cloner package names among the mapped files of this process.
    private fun scanMapsForMultiApk(): Boolean {
        // With an empty list, nothing could match, so the maps file is not read.
        if (multiApkPackageNames.isEmpty()) {
            return false
        }
        try {
            FileReader("/proc/self/maps").use { fileReader ->
                BufferedReader(fileReader).use { bufferedReader ->
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        for (pkgName in multiApkPackageNames) {
                            // This is a plain substring match on each mapped line. The first name
                            // found anywhere ends the scan with true.
                            if (line!!.contains(pkgName)) {
                                return true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An unreadable maps file is logged and counts as no clone found.
            HJLOG.logThrowable("ApkSecurityCheck", "Failed to check multi-apk package names", e)
        }
        return false
    }

    fun isRunningInVirtualEnv(): Boolean {
        val context = AppContext.getContext() ?: return false
        val pkgName = context.packageName ?: return false
        if (pkgName.isEmpty()) {
            return false
        }
        // Both checks always run, and either one alone counts as detection.
        val inVirtualApp = VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket(pkgName, null)
        val relocated = isFilesDirRelocated(context)
        val detected = inVirtualApp || relocated
        if (detected) {
            MetricReport.reportNativeError("runtime", null, "virtual")
            // Unlike checkAppLegality, this closes activities on the calling thread and does not
            // set legalityFailed.
            ActivityUtils.finishAllActivities()
        }
        return detected
    }

    // A files dir outside the standard app data paths suggests the app runs inside a container.
    private fun isFilesDirRelocated(context: android.content.Context): Boolean {
        val filesDirPath = context.filesDir.absolutePath
        val pkg = context.packageName
        val defaultPath = "/data/data/$pkg/files"
        val userDefaultPath = "/data/user/0/$pkg/files"
        // Only these two exact paths count as standard. For package "a.b", the path
        // "/data/data/a.b/files" gives false, and any other location gives true.
        return defaultPath != filesDirPath && userDefaultPath != filesDirPath
    }

    fun registerSubscriber() {
        BaseEventSubscriber.register(this)
    }

    fun unregisterSubscriber() {
        BaseEventSubscriber.unregister(this)
        CoroutineManager.cancelJob(checkJob)
        checkJob = null
        // Clearing the flag lets a later registration run the check again after reconnecting.
        legalityFailed = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNetworkStatus(event: NetworkEvent?) {
        if (event?.isHasNetwork == true && !hasNetwork && !legalityFailed) {
            checkAppLegality()
        }
        // A null event counts as having network.
        hasNetwork = event?.isHasNetwork ?: true
    }
}
