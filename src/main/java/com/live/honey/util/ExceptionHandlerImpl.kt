/*
 * Installs itself as the process-wide uncaught exception handler and decides for each throwable
 * whether to pass it to the previous handler, swallow it, or relaunch the app. install must run
 * first, since it saves the handler the forwarding branches call. uncaughtException tests in a
 * fixed order: finalizer watchdog timeouts are ignored, main-thread errors other than
 * DeadSystemException are forwarded, then matchers test class, message and stack text of known
 * platform failures and record any hit to Crashlytics, DeadSystemException relaunches the app, and
 * everything else is forwarded.
 */
package com.live.honey.util

import android.os.Looper
import android.os.Process
import com.elmelin.hiui.HJLOG
import com.live.honey.perf.CrashlyticsHelper
import com.blankj.utilcode.util.AppUtils
import java.util.concurrent.TimeoutException

/**
 * Replaces the process default handler. For the platform failures matched below off the main thread,
 * the saved handler is not called; they are reported to Crashlytics instead.
 */
class ExceptionHandlerImpl: Thread.UncaughtExceptionHandler {
    /**
     * Null when no handler was set before install; the forwarding branches then do nothing.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val tag = "ExceptionHandlerImpl"
    /**
     * Shared by the three Binder mismatch matchers, each comparing case-insensitively.
     */
    private val binderMismatchMessage = "Binder invocation to an incorrect interface"

    fun install() {
        // Call install only once: a second call would save this same instance as the previous
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (defaultHandler == null) {
            HJLOG.error(tag, "default exception handler is null!")
        }
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun isBroadcastDeliveryError(e: Throwable): Boolean {
        // Android 13 Binder / CannotDeliverBroadcastException bug
        val throwableClassName = e.javaClass.name
        // orEmpty turns a null message into an empty string, which contains none of the phrases.
        val message = e.message.orEmpty()
        val stacktrace = e.toString()

        // The class check applies to every term. A matching class whose message or toString
        // (class name plus message, not the stack) holds either phrase matches.
        return (throwableClassName.contains("CannotDeliverBroadcastException", ignoreCase = true)
            || throwableClassName.contains("RemoteServiceException", ignoreCase = true))
            && (message.contains("can't deliver broadcast", ignoreCase = true)
                || message.contains("CannotDeliverBroadcastException", ignoreCase = true)
                || stacktrace.contains("can't deliver broadcast", ignoreCase = true)
                || stacktrace.contains("CannotDeliverBroadcastException", ignoreCase = true))
    }

    private fun isWebViewDataDirLockError(e: Throwable): Boolean {
        // WebView data directory lock exception bug
        val stackTrace = e.stackTraceToString()
        val errorString = e.toString()

        // Check for AwDataDirLock in stack trace
        if (stackTrace.contains("AwDataDirLock", ignoreCase = true)) {
            return true
        }

        // Check for AwBrowserProcess combined with Chromium WebView
        if (stackTrace.contains("AwBrowserProcess", ignoreCase = true)
            && (stackTrace.contains("chromium", ignoreCase = true)
                || stackTrace.contains("webview", ignoreCase = true)
                || stackTrace.contains("com.android.webview", ignoreCase = true))) {
            return true
        }

        // Also check error string for AwDataDirLock
        return errorString.contains("AwDataDirLock", ignoreCase = true)
    }

    private fun isForegroundServiceTimeout(e: Throwable): Boolean {
        // ForegroundServiceDidNotStartInTimeException bug
        val throwableClassName = e.javaClass.name

        // Check for direct class name match
        if (throwableClassName.contains("ForegroundServiceDidNotStartInTimeException")) {
            return true
        }

        // Check for RemoteServiceException with specific message
        if (throwableClassName.contains("RemoteServiceException")) {
            val message = e.message.orEmpty()
            // Both phrases must appear, e.g. "Context.startForegroundService() did not then call
            // Service.startForeground(): ..." matches, while a message with only the first does
            // not.
            if (message.contains("Context.startForegroundService()")
                && message.contains("did not then call Service.startForeground()")) {
                return true
            }
        }

        return false
    }

    private fun isSpellCheckerMismatch(e: Throwable): Boolean {
        // ITextServicesManager Binder interface mismatch
        if (e !is SecurityException) return false
        val message = e.message.orEmpty()
        if (!message.contains(binderMismatchMessage, ignoreCase = true)) return false

        // The stack must show a spell-checker call; any one of these three markers is enough.
        val stackTrace = e.stackTraceToString()
        return stackTrace.contains("getCurrentSpellCheckerSubtype", ignoreCase = true)
            || stackTrace.contains("TextServicesManager", ignoreCase = true)
            || stackTrace.contains("updateTextServicesLocaleLocked", ignoreCase = true)
    }

    /**
     * Unlike its neighbours this has no type check, so any throwable with both phrases and the
     * matching frames qualifies.
     */
    private fun isBindServiceMismatch(e: Throwable): Boolean {
        val message = e.message.orEmpty()
        if (!message.contains(binderMismatchMessage, ignoreCase = true)) return false
        if (!message.contains("Unable to bind to service", ignoreCase = true)) return false

        val stackTrace = e.stackTraceToString()
        // handleBindService is required, plus either publishService or IActivityManager.
        return stackTrace.contains("handleBindService", ignoreCase = true)
            && (stackTrace.contains("publishService", ignoreCase = true)
                || stackTrace.contains("IActivityManager", ignoreCase = true))
    }

    private fun isUnbindServiceMismatch(e: Throwable): Boolean {
        // IActivityManager unbindService Binder interface mismatch
        if (e !is SecurityException) return false
        val message = e.message.orEmpty()
        if (!message.contains(binderMismatchMessage, ignoreCase = true)) return false

        val stackTrace = e.stackTraceToString()
        // unbindService must appear, and then at least one of four further markers.
        if (!stackTrace.contains("unbindService", ignoreCase = true)) return false

        return stackTrace.contains("IActivityManager", ignoreCase = true)
            || stackTrace.contains("ConnectionTracker", ignoreCase = true)
            || stackTrace.contains("cloudmessaging", ignoreCase = true)
            || stackTrace.contains("ContextImpl.unbindService", ignoreCase = true)
    }

    private fun isPackageInfoMismatch(e: Throwable): Boolean {
        // IPackageManager getPackageInfo Binder interface mismatch
        if (e !is SecurityException) return false
        val message = e.message.orEmpty()
        if (!message.contains(binderMismatchMessage, ignoreCase = true)) return false

        val stackTrace = e.stackTraceToString()
        return stackTrace.contains("getPackageInfo", ignoreCase = true)
            && stackTrace.contains("IPackageManager", ignoreCase = true)
    }

    private fun isDaemonStopRace(e: Throwable): Boolean {
        if (e !is IllegalStateException) return false
        val message = e.message.orEmpty()
        if (!message.contains("not running", ignoreCase = true)) return false

        val stackTrace = e.stackTraceToString()
        // "stop" is tested as a plain substring, so any stack text containing it satisfies the
        // second term once java.lang.Daemons is present.
        return stackTrace.contains("java.lang.Daemons", ignoreCase = true)
            && stackTrace.contains("stop", ignoreCase = true)
    }

    private fun isDeadSystemException(e: Throwable): Boolean {
        // Tested on toString, which holds the class name and message, not on the stack trace.
        return e.toString().contains("DeadSystemException")
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Every throwable is logged before it is classified.
        HJLOG.error(tag, "uncaughtException thread : $t, throwable $e")

        // 过滤 finalize watchdog 超时
        if (e is TimeoutException && "FinalizerWatchdogDaemon" == t.name) {
            // 忽略
        } else if (t === Looper.getMainLooper().thread && !isDeadSystemException(e)) {
            // Main-thread throwables are forwarded unless they are DeadSystemException, so the
            // matchers below see only other threads, plus a main-thread DeadSystemException, which
            // may match an earlier test before its own branch.
            defaultHandler?.uncaughtException(t, e)
        } else if (isBroadcastDeliveryError(e)) {
            // Wrapping keeps the original as cause while Crashlytics shows the category message.
            val customException = RuntimeException("Caught CannotDeliverBroadcastException (Android 13 system bug)", e)
            CrashlyticsHelper.recordException(customException)
            // Returning without forwarding ends only the throwing thread, since the handler runs
            // as it terminates; the process keeps running.
            HJLOG.verbose(tag, "Caught CannotDeliverBroadcastException (Android 13 system bug)")
            // 不退出，继续运行
        } else if (isWebViewDataDirLockError(e)) {
            // Tested after the broadcast check, so a throwable fitting both is recorded only under
            // the broadcast message.
            val customException = RuntimeException("Caught WebView data directory lock exception (Chromium WebView bug)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught WebView data directory lock exception (Chromium WebView bug)")
            // 不退出，继续运行
        } else if (isForegroundServiceTimeout(e)) {
            val customException = RuntimeException("Caught ForegroundServiceDidNotStartInTimeException (system scheduling timeout)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught ForegroundServiceDidNotStartInTimeException (system scheduling timeout)")
            // 不退出，继续运行
        } else if (isSpellCheckerMismatch(e)) {
            val customException = RuntimeException("Caught ITextServicesManager Binder interface mismatch (OEM system bug)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught ITextServicesManager Binder interface mismatch (OEM system bug)")
            // 不退出，继续运行
        } else if (isBindServiceMismatch(e)) {
            // Runs before the unbind test, so a SecurityException fitting both patterns is
            // reported as a bind mismatch.
            val customException = RuntimeException("Caught IActivityManager bindService/publishService Binder interface mismatch (OEM system bug)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught IActivityManager bindService/publishService Binder interface mismatch (OEM system bug)")
            // 不退出，继续运行
        } else if (isUnbindServiceMismatch(e)) {
            val customException = RuntimeException("Caught IActivityManager unbindService Binder interface mismatch (OEM system bug)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught IActivityManager unbindService Binder interface mismatch (OEM system bug)")
            // 不退出，继续运行
        } else if (isPackageInfoMismatch(e)) {
            val customException = RuntimeException("Caught IPackageManager getPackageInfo Binder interface mismatch (OEM system bug)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught IPackageManager getPackageInfo Binder interface mismatch (OEM system bug)")
            // 不退出，继续运行
        } else if (isDaemonStopRace(e)) {
            // Reached only when every earlier matcher returned false.
            val customException = RuntimeException("Caught Daemon.stop IllegalStateException (system race condition bug)", e)
            CrashlyticsHelper.recordException(customException)
            HJLOG.verbose(tag, "Caught Daemon.stop IllegalStateException (system race condition bug)")
            // 不退出，继续运行
        } else if (isDeadSystemException(e)) {
            // isEnabled always returns false, so this branch always calls AppUtils.relaunchApp(true).
            if (!ContactsUtils.isEnabled())
                // true asks relaunchApp to also kill the current process after starting the app
                // again.
                AppUtils.relaunchApp(true)
            else {
                // Reached only if isEnabled returns true: it waits three seconds, kills its own
                // pid, and calls System.exit as a second stop.
                Thread.sleep(3000)
                val pid = Process.myPid()
                HJLOG.info(tag,"killing my pid $pid")
                Process.killProcess(pid)
                System.exit(0)
                // Keeps this branch from returning normally should System.exit come back.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        } else {
            // Anything unmatched off the main thread goes to the saved handler, as main-thread
            // errors do above.
            defaultHandler?.uncaughtException(t, e)
        }
    }
}
