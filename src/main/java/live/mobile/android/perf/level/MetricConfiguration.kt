package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

/**
 * Configuration for an evaluation metric (e.g., "ram", "density").
 */
class MetricConfiguration {
    /**
     * Gson fills these through the no-argument constructor, so keys absent from the JSON keep the
     * defaults shown here.
     */
    @SerializedName("name") val name: String? = null
    @SerializedName("weight") val weight: Float = 0f
    /**
     * Entries are checked in list order by RamEvaluator, and the first one that matches wins.
     */
    @SerializedName("benchmarks") val benchmarks: List<Benchmark> = emptyList()
}
