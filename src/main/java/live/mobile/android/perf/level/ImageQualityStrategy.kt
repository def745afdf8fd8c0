/*
 * Strategy holding an image quality factor, 1.0 by default.
 */
package live.mobile.android.perf.level

class ImageQualityStrategy(val quality: Float = 1.0f) : Strategy() {
    override fun describe(): String {
        return "Strategy.ImageQuality: quality=" + this.quality
    }
}
