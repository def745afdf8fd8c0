/*
 * Combines child evaluators into one weighted, floored score: scores 9 and 6 with weights 0.6 and
 * 0.4 give 7.8, stored as 7.
 */
package live.mobile.android.perf.level

import kotlin.math.floor

class IntegratedEvaluator(var evaluators: List<AbstractEvaluator>) : AbstractEvaluator(null) {
    override fun getName(): String {
        return "integrated"
    }

    override fun evaluate() {
        var score = 0.0f
        val params = mutableListOf<String>()
        for (e in evaluators) {
            // Each child is evaluated here, in list order, before its score is read.
            e.evaluate()
            score += (e.score * e.getWeight())
            params.addAll(e.params)
        }
        this.score = floor(score).toInt()
        this.params = params
    }
}
