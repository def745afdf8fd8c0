/*
 * Strategy holding an image size quality factor, 1.0 by default.
 */
package live.mobile.android.perf.level

class ImageSizeStrategy(val quality: Float = 1.0f) : Strategy() {
    override fun describe(): String {
        return "Strategy.ImageSize: quality=" + this.quality
    }
}
