/*
 * Turns on StrictMode thread and VM policies and, on Android P and later, routes each violation
 * through one background executor into ApmHelper as an ApmIssue whose priority comes from
 * getViolationCategory. install must run first. noteSlowOnCreate then feeds custom slow calls into
 * the thread policy, which StrictMode keeps per thread, so only slow calls noted on the thread
 * that ran install are detected. Both install and noteSlowOnCreate return at once while enabled is
 * false.
 */
package com.live.honey.perf.strict

import android.os.Build
import android.os.StrictMode
import android.os.strictmode.ContentUriWithoutPermissionViolation
import android.os.strictmode.DiskReadViolation
import android.os.strictmode.DiskWriteViolation
import android.os.strictmode.FileUriExposedViolation
import android.os.strictmode.InstanceCountViolation
import android.os.strictmode.IntentReceiverLeakedViolation
import android.os.strictmode.LeakedClosableViolation
import android.os.strictmode.NetworkViolation
import android.os.strictmode.ResourceMismatchViolation
import android.os.strictmode.ServiceConnectionLeakedViolation
import android.os.strictmode.SqliteObjectLeakedViolation
import android.os.strictmode.UnbufferedIoViolation
import android.os.strictmode.UntaggedSocketViolation
import android.os.strictmode.Violation
import androidx.annotation.RequiresApi
import com.didiglobal.booster.instrument.ShadowExecutors
import com.elmelin.hiui.HJLOG
import com.live.honey.gift.effect.EffectManager
import com.live.honey.live.LiveActivity
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.main.MainActivity
import com.live.honey.perf.ApmHelper
import com.live.honey.perf.ApmIssue
import com.welvavik.core.mklibrary.core.offline.MKPackageManager
import org.json.JSONObject

object StrictHelper {

    /**
     * Gates install and noteSlowOnCreate; the violation callbacks and the other helpers do not
     * check it.
     */
    val enabled: Boolean = false

    @JvmStatic
    fun onThreadPolicyViolation(violation: Violation?) {
        // A null violation is dropped. The stack trace string is the only payload, and the
        // ThreadPolicy tag separates these issues from VM ones.
        violation?.let {
            val issue = ApmIssue().apply {
                module = "strict"
                priority = getViolationCategory(it)
                tag = "ThreadPolicy"
                content = JSONObject().apply {
                    put("stack", ApmHelper.stackTraceToString(it))
                }
            }
            ApmHelper.report(issue)
        }
    }

    @JvmStatic
    fun onVmPolicyViolation(violation: Violation?) {
        violation?.let {
            val issue = ApmIssue().apply {
                module = "strict"
                priority = getViolationCategory(it)
                tag = "VmPolicy"
                content = JSONObject().apply {
                    put("stack", ApmHelper.stackTraceToString(it))
                }
            }
            ApmHelper.report(issue)
        }
    }

    /**
     * Prefixes the method with the object's runtime class name when obj is non-null. For example,
     * an a.b.Foo instance with onCreate, 200 and 350 gives "a.b.Foo.onCreate cost more than 200
     * ms, actual value is 350 ms.". A null obj leaves just the method name, and if the method is
     * also null the message starts with the text null.
     */
    fun buildSlowCallMessage(obj: Any?, method: String?, limit: Int, actual: Int): String {
        val msg =  obj?.let {
            val clsName = it.javaClass.name
            "$clsName.$method"
        } ?: method

        return msg + " cost more than $limit ms, actual value is $actual ms."
    }

    fun install() {
        if (!enabled) {
            return
        }

        // One thread serves both listeners, so thread and VM violation reports are handled one at
        // a time in arrival order.
        val executor = ShadowExecutors.newSingleThreadExecutor("\u200bcom.live.honey.perf.strict.StrictHelper")

        // StrictMode raises an InstanceCountViolation, which gets priority 0, when more than one
        // live instance of any of these classes exists.
        val instanceRestrictedCls: List<Class<*>?> = listOf<Class<*>?>(
            MainActivity::class.java,
            LiveActivity::class.java,
            EffectManager::class.java,
            MKPackageManager::class.java,
            ScreenFloatManager::class.java,
            RoomStatusFloatingManager::class.java
        )

        val PENALTY_THREAD_POLICY = StrictMode.ThreadPolicy.Builder()
            .detectCustomSlowCalls()
            .detectNetwork()
        // Disk reads and writes are not detected by either policy here, so category 3 is never
        // produced by this setup.
        PENALTY_THREAD_POLICY.detectResourceMismatches()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PENALTY_THREAD_POLICY.detectUnbufferedIo()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The listener API and the Violation types exist only from P, so on older devices
            // thread violations only flash and log.
            PENALTY_THREAD_POLICY.penaltyListener(executor) { violation -> onThreadPolicyViolation(violation) }
        }

        PENALTY_THREAD_POLICY.penaltyFlashScreen()  // 发生违规时屏幕会短暂闪烁
        PENALTY_THREAD_POLICY.penaltyLog() // 发生违规时记录日志
        // setThreadPolicy applies only to the calling thread and replaces that thread's previous
        // policy.
        StrictMode.setThreadPolicy(PENALTY_THREAD_POLICY.build())

        val PENALTY_VM_POLICY = StrictMode.VmPolicy.Builder()
            .detectActivityLeaks()
            .detectLeakedSqlLiteObjects()
            .detectLeakedClosableObjects()
            .detectLeakedRegistrationObjects()
        if (instanceRestrictedCls.isNotEmpty()) {
            for (cls in instanceRestrictedCls) {
                PENALTY_VM_POLICY.setClassInstanceLimit(cls, 1);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PENALTY_VM_POLICY.detectContentUriWithoutPermission()
        }
        PENALTY_VM_POLICY.detectFileUriExposure()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PENALTY_VM_POLICY.detectUnsafeIntentLaunch()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PENALTY_VM_POLICY.penaltyListener(executor) { violation -> onVmPolicyViolation(violation) }
        }
        PENALTY_VM_POLICY.penaltyLog()  // 发生违规时记录日志

        StrictMode.setVmPolicy(PENALTY_VM_POLICY.build())
    }

    /**
     * 上报超过 200ms
     */
    fun noteSlowOnCreate(obj: Any, timCostMs: Int) {
        if (!enabled) {
            return
        }

        HJLOG.debug("StrictHelper", "noteSlowOnActivityCreate: " + obj.javaClass.name + " > " + timCostMs)

        // The check is strictly greater, so 200 ms is not reported and 201 ms is; the message uses
        // the same 200 limit.
        if (timCostMs > 200) {
            // This counts as a violation only because install enabled detectCustomSlowCalls in
            // this thread's policy.
            StrictMode.noteSlowCall(buildSlowCallMessage(obj, "onCreate", 200, timCostMs))
        }
    }

    @RequiresApi
    fun getViolationCategory(violation: Violation?): Int {
        // Buckets violations into priorities 0 to 4: leaks, network and instance counts get 0;
        // unbuffered I/O, untagged sockets and resource mismatches get 1; URI exposure gets 2;
        // disk I/O gets 3; anything else, including null, gets 4.
        return when (violation) {
            is SqliteObjectLeakedViolation,
            is LeakedClosableViolation,
            is ServiceConnectionLeakedViolation,
            is IntentReceiverLeakedViolation,
            is NetworkViolation,
            is InstanceCountViolation -> {
                0
            }
            is UnbufferedIoViolation,
            is UntaggedSocketViolation,
            is ResourceMismatchViolation,
            -> {
                1
            }
            is FileUriExposedViolation,
            is ContentUriWithoutPermissionViolation
            -> {
                2
            }
            is DiskWriteViolation,
            is DiskReadViolation -> {
                3
            }
            else -> {
                4
            }
        }
    }
}
