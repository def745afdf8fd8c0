/*
 * Gathers a device snapshot (64-bit process flag, total memory, versions of the three packages
 * below, CPU and GPU details) into a Bundle on an IO thread and sends it as the infra_runtime
 * metric. reportOncePerDay gates report() with a date stored under SP_NAME_DEVICE, so at most one
 * report starts per formatted day unless ContactsUtils.isEnabled() is true.
 */
package com.live.honey.perf.runtime

import android.os.Bundle
import android.os.Process
import com.live.honey.perf.MetricReport
import com.live.honey.util.ContactsUtils
import com.live.honey.util.DateUtil
import com.live.honey.util.DeviceUtils
import com.welvavik.core.starutil.BaseDeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import java.util.Date
import live.mobile.android.perf.level.Collector
import live.mobile.android.track.LogLevel
import live.mobile.android.track.Tracker

class RuntimeCollector {
    companion object {

        @JvmStatic
        fun report() {
            // The Task runs doInBackground on the IO pool and hands its result to onSuccess; the
            // trailing 1 is the priority argument of executeByIo.
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Bundle?>() {

                override fun doInBackground(): Bundle? {

                    // A Throwable from any probe discards the whole partial Bundle and returns
                    // null, so one failing probe means no metric is sent at all.
                    return try {
                        val bucket = Bundle()

                        val bit = Process.is64Bit()
                        bucket.putBoolean("runtime_64_bit", bit)
                        val ram = Collector.totalMemory
                        bucket.putInt("runtime_ram", ram)

                        // gms，gsf，vending 版本
                        bucket.putInt("gms_apk_version", DeviceUtils.getApkVersionCode("com.google.android.gms"))
                        bucket.putInt("gsf_apk_version", DeviceUtils.getApkVersionCode("com.google.android.gsf"))
                        bucket.putInt("vending_apk_version", DeviceUtils.getApkVersionCode("com.android.vending"))

                        // CPU
                        bucket.putString("cpu_name", BaseDeviceUtils.getCpuName())
                        bucket.putString("cpu_max_freq", BaseDeviceUtils.getMaxCpuFreq())
                        bucket.putString("cpu_min_freq", BaseDeviceUtils.getMinCpuFreq())

                        // GPU
                        bucket.putString("gpu_renderer", BaseDeviceUtils.getGpuRenderer())
                        bucket.putString("gpu_vendor", BaseDeviceUtils.getGpuVendor())
                        bucket.putString("gpu_version", BaseDeviceUtils.getGpuVersion())
                        bucket
                    } catch (e: Throwable) {
                        // ignore
                        null
                    }
                }

                override fun onSuccess(result: Bundle?) {
                    // Null means collection failed, so nothing is logged or sent.
                    if (result == null) return
                    Tracker.getDefaultTracker().log(LogLevel.INFO, "RuntimeCollector：$result")

                    val event = Tracker.metricKey("infra_runtime")
                    MetricReport.sendEvent(event, result)
                }

                // Cancel and failure of the task itself are ignored, so there is no retry.
                override fun onCancel() {
                }

                override fun onFail(t: Throwable) {
                }
            }, 1)
        }

        @JvmStatic
        fun reportOncePerDay() {
            val spUtils = SPUtils.getInstance("SP_NAME_DEVICE")
            val todayFmt: String = DateUtil.formatDateCompact(Date())

            val oldCollectDate: String = spUtils.getString("sp_key_runtime_report_date", "")
            // The stored date is written only after report() is called, so a second call on the
            // same day returns here while the flag is off; with ContactsUtils.isEnabled() true,
            // every call reports.
            if (!ContactsUtils.isEnabled() && todayFmt == oldCollectDate) {
                return
            }

            report()
            spUtils.put("sp_key_runtime_report_date", todayFmt)
        }
    }
}
