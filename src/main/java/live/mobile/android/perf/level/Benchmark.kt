/*
 * Gson-mapped benchmark entry; DensityEvaluator matches target against the density bucket and uses
 * score.
 */
package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

class Benchmark {
    @SerializedName("target")
    val target: String? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("score")
    val score: Int = 0
}
