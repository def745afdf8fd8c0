/*
 * Receives an evaluator together with a list of strategies.
 */
package live.mobile.android.perf.level

interface EvaluatorCallback {
    fun onEvaluated(evaluator: Evaluator, strategies: List<Strategy>)
}
