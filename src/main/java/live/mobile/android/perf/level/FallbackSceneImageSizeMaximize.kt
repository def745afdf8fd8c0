/*
 * Gson-mapped maximum image width and height, both 0 when absent; toString prints them as
 * width*height.
 */
package live.mobile.android.perf.level

import com.google.gson.annotations.SerializedName

class FallbackSceneImageSizeMaximize {
    @SerializedName("max_width")
    val maxWidth: Int = 0

    @SerializedName("max_height")
    val maxHeight: Int = 0

    override fun toString(): String {
        return "fallback.maximize:${maxWidth}*${maxHeight}"
    }
}
