/*
 * Gson-mapped level: a name read from the level key plus min and max score bounds.
 */
package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

class LevelConfiguration {
    @SerializedName("level")
    var name: String? = null

    @SerializedName("min")
    var min: Int = 0

    @SerializedName("max")
    var max: Int = 0
}
