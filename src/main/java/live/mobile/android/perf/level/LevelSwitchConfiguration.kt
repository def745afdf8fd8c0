/*
 * Gson-mapped switch: a name, the scenes it covers, and the level names listed as un-animated.
 */
package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

class LevelSwitchConfiguration {
    @SerializedName("name")
    val name: String? = null

    @SerializedName("scenes")
    val scenes: List<String> = listOf()

    @SerializedName("un_animated_levels")
    val unAnimatedLevels: List<String> = listOf()
}
