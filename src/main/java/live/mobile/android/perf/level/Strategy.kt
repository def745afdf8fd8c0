package live.mobile.android.perf.level

/**
 * Base class for performance strategies applied based on the evaluated level.
 */
abstract class Strategy {
    /**
     * Subclasses return a summary line, while the base returns an empty string.
     */
    open fun describe(): String = ""
}
