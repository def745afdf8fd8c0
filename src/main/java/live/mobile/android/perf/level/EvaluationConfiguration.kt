/*
 * Gson-mapped root of the evaluation config: an enable flag, a description, metric, level,
 * strategy and level-switch lists, and optional fallback thresholds.
 */
package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

class EvaluationConfiguration {
    @SerializedName("enable")
    val enabled: Boolean = false

    @SerializedName("desc")
    val description: String = ""

    /**
     * Each list starts empty, so a key missing from the JSON yields an empty list rather than
     * null.
     */
    @SerializedName("metrics")
    val metrics: List<MetricConfiguration> = listOf<MetricConfiguration>()

    @SerializedName("levels")
    val levels: List<LevelConfiguration> = listOf<LevelConfiguration>()

    @SerializedName("strategies")
    val strategies: List<StrategyConfiguration> = listOf<StrategyConfiguration>()

    @SerializedName("fallback_threshold")
    val fallbackThreshold: FallbackThreshold? = null

    @SerializedName("level_switches")
    val levelSwitches: List<LevelSwitchConfiguration> = listOf<LevelSwitchConfiguration>()

    /**
     * Reports only the list sizes, not their contents.
     */
    override fun toString(): String {
        return "config.evaluation: " +
                "enable=${enabled}, desc=${description}, " +
                "metricConfigs=${metrics.size}, " +
                "levelConfigs=${levels.size}, " +
                "strategyConfigs=${strategies.size}, " +
                "levelSwitchConfigs=${levelSwitches.size}"
    }
}
