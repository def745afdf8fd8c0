/*
 * Strategy holding an image sample factor, 1.0 by default.
 */
package live.mobile.android.perf.level

class ImageSampleStrategy(val sample: Float = 1.0f) : Strategy() {
    override fun describe(): String {
        return "Strategy.ImageSample: sample=" + this.sample
    }
}
