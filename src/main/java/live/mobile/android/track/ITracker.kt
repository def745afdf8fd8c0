/*
 * Defines the contract for logging and event tracking, plus a default implementation that writes
 * to Logcat. A name set through setName or one of its aliases tags only the next log line, because
 * the implementation clears it when it reads the tag. So the name must be set right before the
 * call, as in setName("x").log(...).
 */
package live.mobile.android.track

import android.os.Bundle
import android.util.Log

interface ITracker {

    //----------------------
    // Log API
    //----------------------

    fun getName(): String
    fun setName(name: String?): ITracker

    fun logError(t: Throwable, msg: String, vararg args: Any)
    fun log(level: LogLevel, msg: String, vararg args: Any)
    fun trackEvent(eventName: String, args: Bundle?)

    // Same as setName: the name tags the next log line only.
    fun tag(name: String?): ITracker = setName(name)
    fun withTag(name: String?): ITracker = setName(name)
    fun name(name: String?): ITracker = setName(name)

    // Same as logError.
    fun logException(t: Throwable, msg: String, vararg args: Any) = logError(t, msg, *args)
    fun error(t: Throwable, msg: String, vararg args: Any) = logError(t, msg, *args)

    companion object {

        // 默认Tracker实现
        val logTracker = object : ITracker {
            var trackName: String? = null
            override fun logError(t: Throwable, msg: String, vararg args: Any) {
                var message = if (args.isNotEmpty()) Tracker.format(msg, *args) else msg
                // The stack trace is appended after formatting, and log is then called without
                // args, so the combined text is not formatted a second time.
                message += System.getProperty("line.separator") + Log.getStackTraceString(t)
                log(LogLevel.WARN, message)
            }

            override fun log(level: LogLevel, msg: String, vararg args: Any) {
                val message = if (args.isNotEmpty()) Tracker.format(msg, *args) else msg
                val tagName = getTag()
                when (level) {
                    // isEnabled() always returns false, so VERBOSE, DEBUG and the else branch
                    // write nothing, while INFO and above always reach Logcat.
                    LogLevel.VERBOSE -> if (isEnabled()) Log.v(tagName, message)
                    LogLevel.DEBUG -> if (isEnabled()) Log.d(tagName, message)
                    LogLevel.INFO -> Log.i(tagName, message)
                    LogLevel.WARN -> Log.w(tagName, message)
                    LogLevel.ERROR -> Log.e(tagName, message)
                    else -> if (isEnabled()) Log.d(tagName, message)
                }
            }

            override fun trackEvent(eventName: String, args: Bundle?) {
                // Events go out at DEBUG level, so this tracker prints none of them.
                log(LogLevel.DEBUG, "$eventName, args = $args")
            }

            override fun getName(): String {
                return "tracker"
            }

            override fun setName(name: String?): ITracker {
                trackName = name
                return this
            }

            private fun isEnabled(): Boolean = false

            private fun getTag(): String {
                // Same rule as AbstractTracker.consumeName: the set name wins unless it is null or
                // empty, and it is cleared after it is read.
                val name = if (!trackName.isNullOrEmpty()) trackName else getName()
                trackName = null
                return name ?: ""
            }
        }
    }

}
