/*
 * Obtains two device identifiers from the shuzilm SDK and, when the query id is usable, reports
 * both to the server through UploadDeviceIdRequest. initSdk must run before startReportDeviceId,
 * which launches an IO coroutine that fetches both ids concurrently by wrapping the SDK's
 * callbacks in suspendCoroutine. Results land in the shared deviceId and openAnmsId fields. An
 * empty or FAKE_ID query id instead arms a five-second countdown that reruns the report, with
 * remainingTimerStarts capping how many times that timer is started.
 */
package com.live.honey.module.login.manager

import android.text.TextUtils
import cn.shuzilm.core.Listener
import cn.shuzilm.core.Main
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.account.SimpleUser
import com.live.honey.module.login.api.UploadDeviceIdRequest
import com.live.honey.util.timer.SimpleCountDownTimer
import com.welvavik.core.app.AppContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object DeviceOnlyIdManager {

    /**
     * isInvalidId rejects this value, and the fetch functions return it when the SDK call throws.
     */
    private const val FAKE_ID = "000000000000000000000000000000000000"
    private const val APPKEY = "YOUR_SHUZILM_APP_KEY"

    // disable timer countdown when the value is 0
    private var remainingTimerStarts = 3 // total 3 times
    /**
     * Holds the last query id fetched, which may be "" or FAKE_ID when no usable id came back.
     */
    var deviceId: String? = null
    var openAnmsId: String? = null
    private var deviceIdTimer: SimpleCountDownTimer? = null
    private var reportJob: Job? = null

    fun cancelDeviceIdTimer(){
        deviceIdTimer?.cancel()
        deviceIdTimer?.release()
        deviceIdTimer = null
    }

    /**
     * Returns true for null, "" or FAKE_ID.
     */
    private fun isInvalidId(id: String?): Boolean{
        return TextUtils.isEmpty(id) || TextUtils.equals(id, FAKE_ID)
    }

    private suspend fun fetchOpenAnmsId(): String {
        return try {
            // Suspends until the SDK invokes the listener. An invalid id resumes with "", which
            // isInvalidId still rejects, so callers need only one check.
            suspendCoroutine { continuation ->
                Main.getOpenAnmsID(AppContext.context, object : Listener{
                    override fun handler(id: String?) {
                        if (isInvalidId(id)){
                            continuation.resume("")
                        } else {
                            continuation.resume(id?:"")
                        }
                    }
                })
            }
        } catch (e: Exception){
            HJLOG.error("DeviceOnlyIdManager", "getOpenAnmsId: e$e")
            FAKE_ID
        }
    }

    private suspend fun fetchQueryId(): String{
        return try {
            suspendCoroutine { continuation ->
                Main.getQueryID(AppContext.context,
                    "google", "com.live.honey-${SimpleUser.getUid()}", true,
                    object : Listener{
                        override fun handler(id: String?) {
                            if (isInvalidId(id)){
                                continuation.resume("")
                            } else {
                                continuation.resume(id?:"")
                            }
                        }

                    })
            }
        } catch (e: Exception){
            HJLOG.error("DeviceOnlyIdManager", "getQueryId: e$e")
            FAKE_ID
        }
    }

    fun initSdk(){
        Main.init(AppContext.context, APPKEY, true)
    }

    private fun cancelReportJob(){
        reportJob?.let { CoroutineManager.cancelJob(it) }
        reportJob = null
    }

    fun startReportDeviceId(){
        // Cancelling any previous run first keeps only one report coroutine writing deviceId and
        // openAnmsId at a time.
        cancelReportJob()
        reportJob = CoroutineManager.runIO{
            try {
                // Both fetches start before either await, so the two SDK calls run concurrently.
                val newDeviceIdDeferred = async { fetchQueryId() }
                val newOpenAnmsDeferred = async { fetchOpenAnmsId() }

                deviceId = newDeviceIdDeferred.await()
                openAnmsId = newOpenAnmsDeferred.await()

                HJLOG.info("DeviceOnlyIdManager", "deviceId: $deviceId, openAnmsId: $openAnmsId")

                // Only the query id decides success. openAnmsId may still be invalid and is
                // uploaded as it is.
                if (!isInvalidId(deviceId)){ // deviceId is valid
                    uploadDeviceId()
                    cancelDeviceIdTimer()
                } else {
                    startDeviceIdTimer()
                }
            } catch (e: Exception){
                HJLOG.debug("DeviceOnlyIdManager", e.toString())
            }
        }
    }

    // Retries the report after a 5s countdown, a limited number of times, while no valid device id is available.
    private fun startDeviceIdTimer(){
        // The timer is created once and reused for each retry.
        if (deviceIdTimer == null){
            deviceIdTimer = object: SimpleCountDownTimer(){
                override fun onFinish() {
                    startReportDeviceId()
                }
            }
            deviceIdTimer?.apply {
                setCountDownInterval(1000L)
                setCountDownTime(5000L)
            }
        }
        // Starting at 3, the first three invalid results each start the timer (3→2→1→0). A fourth
        // invalid result cancels and releases it instead, so at most three retries occur.
        if (remainingTimerStarts > 0){
            remainingTimerStarts--
            deviceIdTimer?.start()
        } else {
            cancelDeviceIdTimer()
        }
    }

    private fun uploadDeviceId(){
        // When no user is logged in nothing is sent, and nothing retries, because the caller still
        // cancels the timer afterwards.
        if (!SimpleUser.isLoggedIn()) return // user is not logged in.

        UploadDeviceIdRequest(deviceId, openAnmsId).execute(null)
    }
}
