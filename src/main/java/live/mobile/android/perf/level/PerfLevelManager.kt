/*
 * Holds one stored configuration and a single integrated evaluator whose child evaluators are
 * built from the configured metrics. initialize stores the configuration, registers its custom
 * levels, replaces the children, then evaluates. Each evaluator's strategies go to the callback
 * set through setCallback; with no callback set they are silently dropped. reapplyConfiguration
 * reruns evaluation with the stored configuration and does nothing before initialize has been
 * called.
 */
package live.mobile.android.perf.level

import com.elmelin.hiui.HJLOG

/**
 * Manages the performance level and strategies used by the application.
 */
object PerfLevelManager {

    private var evaluatorCallback: EvaluatorCallback? = null
    private var configuration: EvaluationConfiguration? = null
    var integratedEvaluator = IntegratedEvaluator(emptyList())
        private set

    fun reapplyConfiguration() {
        configuration?.let { applyStrategies(it) }
    }

    /**
     * Only metrics named "density" or "ram" produce an evaluator; other or null names are skipped,
     * and a repeated name yields one evaluator per entry.
     */
    fun buildEvaluators(config: EvaluationConfiguration): List<AbstractEvaluator> {
        val evaluators: MutableList<AbstractEvaluator> = ArrayList()
        config.metrics?.forEach { metric ->
            val evaluator = when (metric.name) {
                "density" -> DensityEvaluator(metric)
                "ram" -> RamEvaluator(metric)
                else -> null
            }
            evaluator?.let { evaluators.add(it) }
        }
        return evaluators
    }

    fun notifyCallback(evaluator: Evaluator, strategies: List<Strategy>) {
        evaluatorCallback?.onEvaluated(evaluator, strategies)
    }

    fun setCallback(callback: EvaluatorCallback) {
        evaluatorCallback = callback
    }

    fun initialize(configuration: EvaluationConfiguration) {
        PerfLevelManager.configuration = configuration
        Level.setCustomLevels(configuration.levels)
        // Children are replaced before reapplyConfiguration, so the evaluation that follows sees
        // the new metrics.
        integratedEvaluator.evaluators = buildEvaluators(configuration)
        reapplyConfiguration()
    }

    fun applyStrategies(configuration: EvaluationConfiguration) {
        if (!configuration.enabled) {
            HJLOG.debug("PerformanceLevel", "Performance level evaluation is disabled. apply default strategies")
            // When disabled, no evaluation runs and the default strategies are reported against a
            // fresh empty evaluator, not the configured one.
            notifyCallback(IntegratedEvaluator(ArrayList()), StrategyType.strategies)
            return
        }

        val evaluator = integratedEvaluator
        // Evaluation must come first because createStrategies reads the level it produces; the
        // integrated result is reported before each child's.
        evaluator.evaluate()
        notifyCallback(evaluator, StrategyType.createStrategies(evaluator, configuration.strategies))
        for (childEvaluator in evaluator.evaluators) {
            notifyCallback(childEvaluator, StrategyType.createStrategies(childEvaluator, configuration.strategies))
        }
    }
}
