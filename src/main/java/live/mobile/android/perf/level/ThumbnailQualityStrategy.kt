package live.mobile.android.perf.level

/**
 * Strategy for thumbnail quality.
 *
 * @property quality: Quality rate of thumbnail.
 */
internal class ThumbnailQualityStrategy(private val quality: Float = 1f): Strategy() {

    override fun describe(): String {
        return "Strategy.ThumbnailQuality: quality=$quality"
    }

    /**
     * Returns 1f when no action matched or its value was not a float.
     */
    fun getQuality() = quality

}
