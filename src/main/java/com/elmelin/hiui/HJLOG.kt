package com.elmelin.hiui

import android.util.Log
import com.blankj.utilcode.util.PathUtils
import com.orhanobut.logger.Logger

/**
 * App log facade. Every line goes to Logcat. After initialize(), and while disk logging is enabled,
 * it also goes to the orhanobut Logger, whose adapters write the log files under getLogDirectory().
 * Messages with args are formatted with String.format; a Throwable given as the last arg is logged
 * with its stack trace.
 */
class HJLOG {

    companion object {
        @JvmField
        val instance = this

        @JvmField
        val INSTANCE = this

        @JvmField
        val logger = this

        @JvmField
        val info = this

        @JvmField
        val ins = this

        @Volatile
        private var initialized = false

        @Volatile
        private var diskLogEnabled = true

        fun getInstance() = this

        /**
         * Starts handing lines to the Logger adapters. Calling it again does nothing.
         */
        fun initialize() {
            initialized = true
        }

        fun setDiskLogEnabled(enabled: Boolean) {
            diskLogEnabled = enabled
        }

        fun getLogDirectory(): String {
            return PathUtils.join(PathUtils.getExternalAppFilesPath(), "logger")
        }

        fun verbose(tag: String?, msg: String?, vararg args: Any?) = log(Log.VERBOSE, tag, msg, null, args)

        fun v(tag: String?, msg: String?, vararg args: Any?) = log(Log.VERBOSE, tag, msg, null, args)

        fun debug(tag: String?, msg: String?, vararg args: Any?) = log(Log.DEBUG, tag, msg, null, args)

        fun d(tag: String?, msg: String?, vararg args: Any?) = log(Log.DEBUG, tag, msg, null, args)

        fun info(tag: String?, msg: String?, vararg args: Any?) = log(Log.INFO, tag, msg, null, args)

        fun i(tag: String?, msg: String?, vararg args: Any?) = log(Log.INFO, tag, msg, null, args)

        fun logInfo(tag: String?, msg: String?, vararg args: Any?) = log(Log.INFO, tag, msg, null, args)

        fun warn(tag: String?, msg: String?, vararg args: Any?) = log(Log.WARN, tag, msg, null, args)

        fun error(tag: String?, msg: String?, vararg args: Any?) = log(Log.ERROR, tag, msg, null, args)

        fun e(tag: String?, msg: String?, vararg args: Any?) = log(Log.ERROR, tag, msg, null, args)

        fun logError(tag: String?, msg: String?, vararg args: Any?) = log(Log.ERROR, tag, msg, null, args)

        fun logThrowable(tag: String?, msg: String?, t: Throwable?, vararg args: Any?) = log(Log.ERROR, tag, msg, t, args)

        private fun log(priority: Int, tag: String?, msg: String?, t: Throwable?, args: Array<out Any?>) {
            val text = msg ?: ""
            val message = if (args.isEmpty()) text else try {
                String.format(text, *args)
            } catch (e: Exception) {
                text
            }
            val throwable = t ?: args.lastOrNull() as? Throwable
            val name = tag ?: "HJLOG"
            Log.println(priority, name, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
            if (initialized && diskLogEnabled) {
                Logger.log(priority, name, message, throwable)
            }
        }
    }
}
