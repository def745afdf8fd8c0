/*
 * Five log levels, declared from VERBOSE to ERROR; each ordinal follows that order.
 */
package live.mobile.android.track

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
