/*
 * Base for evaluators: a subclass sets score and params in evaluate, and getLevel maps score
 * through PerformanceLevel.fromScore unless debug mode returns the level given to setLevel.
 */
package live.mobile.android.perf.level

abstract class AbstractEvaluator(val configuration: MetricConfiguration?) : Evaluator {
    companion object {}

    open var score: Int = 10
    private var debug = false
    private var debugLevel: PerformanceLevel = PerformanceLevel.HIGHER
    open var params: List<String> = emptyList()

    open fun getName(): String {
        return configuration?.name ?: "Unknown"
    }

    /**
     * Without a configuration the weight is 0, so IntegratedEvaluator adds nothing from this
     * evaluator.
     */
    open fun getWeight(): Float {
        return configuration?.weight ?: 0f
    }

    open fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    open fun setLevel(levelName: String) {
        debugLevel = PerformanceLevel.fromName(levelName.uppercase())
    }

    override fun getLevel(): PerformanceLevel {
        if (debug) {
            return debugLevel
        }
        return PerformanceLevel.fromScore(score)
    }

    override fun toString(): String {
        val scoreLevel = PerformanceLevel.fromScore(score)
        return "name=${getName()} [Debug=$debug, Level=${getLevel()}] params=$params, score=$score, level=$scoreLevel"
    }
}
