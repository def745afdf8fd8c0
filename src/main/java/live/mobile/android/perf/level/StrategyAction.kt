package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

/**
 * Maps a specific performance level to an action (e.g., value adjustment).
 */
class StrategyAction {
    /**
     * Compared exactly with the evaluator's level name.
     */
    @SerializedName("level") val level: String? = null
    /**
     * Parsed differently for each strategy type in StrategyType.
     */
    @SerializedName("value") val value: String? = null
}
