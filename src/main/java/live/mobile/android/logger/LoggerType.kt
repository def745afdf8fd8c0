package live.mobile.android.logger

/**
 * Log type of each tag in the Logan log files; tags not registered here get type 0.
 */
object LoggerType {
    val types = mutableMapOf<String, Int>()

    fun register(tag: String, type: Int) {
        types[tag] = type
    }
}
