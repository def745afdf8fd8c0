/*
 * Keeps one TrackerConfiguration per TrackType, keyed by enum ordinal in a SparseArray, and hands
 * out its tracker. Lookups fall back in two steps: a missing type gets the DEFAULT entry, and a
 * missing DEFAULT entry gets defaultConfiguration with the Logcat tracker. The object also builds
 * "issue_" and "metric_" event keys and reason strings.
 */
package live.mobile.android.track

import android.os.Bundle
import android.util.SparseArray

object Tracker {

    fun register(configuration: TrackerConfiguration) {
        // A later registration for the same type replaces the earlier one.
        configurations.put(configuration.trackType.ordinal, configuration)
    }

    fun getDefaultConfiguration(): TrackerConfiguration {
        return configurations[TrackType.DEFAULT.ordinal, defaultConfiguration]
    }

    fun format(template: String, vararg args: Any?): String {
        return try {
            // A mismatch such as "%d" with a String argument throws, and the raw template is
            // returned in its place.
            template.format(*args)
        } catch (e: Exception) {
            e.printStackTrace()
            template
        }
    }

    fun getDefaultTracker(): ITracker {
        return getDefaultConfiguration().tracker
    }

    fun getTracker(trackType: TrackType): ITracker {
        val configuration: TrackerConfiguration = configurations[trackType.ordinal, getDefaultConfiguration()]
        return configuration.tracker
    }

    fun isIssueKey(key: String): Boolean {
        return key.startsWith("issue_")
    }

    fun isMetricKey(key: String): Boolean {
        return key.startsWith("metric_")
    }

    fun issueKey(key: String): String {
        return "issue_$key"
    }

    fun buildIssueBundle(scene: String, code: Int?, message: String?): Bundle {
        return Bundle().apply {
            putString("action_scene", scene)
            putString("reason", buildReason(code, message))
        }
    }

    fun metricKey(key: String): String {
        return "metric_$key"
    }

    /**
     * Examples: (404, "timeout") gives "[404] - timeout", (7, null) gives "[7]", and (null, "")
     * gives "UnKnow".
     */
    fun buildReason(code: Int?, message: String?): String {
        val codeText = code?.let { "$it" } ?: ""
        val messageText = message.takeIf { !it.isNullOrEmpty() } ?: ""
        return when {
            codeText.isNotEmpty() && messageText.isNotEmpty() -> {
                "[$codeText] - $messageText"
            }
            codeText.isNotEmpty() && messageText.isEmpty() -> {
                "[$codeText]"
            }
            codeText.isEmpty() && messageText.isNotEmpty() -> {
                messageText
            }
            else -> {
                "UnKnow"
            }
        }
    }

    /**
     * Must stay above configurations, whose initializer reads this field, because object
     * properties are initialized in declaration order.
     */
    @JvmField
    val defaultConfiguration = TrackerConfiguration()

    private val configurations = SparseArray<TrackerConfiguration>().apply {
        put(TrackType.DEFAULT.ordinal, defaultConfiguration)
    }

}
