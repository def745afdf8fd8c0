package live.mobile.android.perf.level

/**
 * NetworkEvaluator – evaluates network performance.
 * Currently a skeleton; no evaluation logic implemented.
 */
class NetworkEvaluator protected constructor() : AbstractEvaluator(null) {

    /**
     * No score or params are set here, and the configuration passed to the base is null.
     */
    override fun evaluate() {
    }
}
