package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

/**
 * Configuration for a performance strategy (e.g., image quality, animation).
 */
class StrategyConfiguration {
    @SerializedName("type") val type: String? = null
    /**
     * Copied to the level of FallbackInfraAnimatedStrategy.
     */
    @SerializedName("fallback_session_duration") val fallbackSessionDuration: Int = 0
    /**
     * The JSON key is "action", not "actions".
     */
    @SerializedName("action") val actions: List<StrategyAction> = emptyList()
}
