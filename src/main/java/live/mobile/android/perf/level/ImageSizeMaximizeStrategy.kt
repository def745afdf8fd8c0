/*
 * Strategy holding a quality factor for maximum image size, 1.0 by default.
 */
package live.mobile.android.perf.level

class ImageSizeMaximizeStrategy(val quality: Float = 1.0f) : Strategy() {
    override fun describe(): String {
        return "Strategy.ImageMaxSizeThresholdStrategy: quality=" + this.quality
    }
}
