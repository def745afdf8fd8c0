/*
 * Scores device RAM against a metric's benchmarks and records the total RAM as a parameter.
 */
package live.mobile.android.perf.level

/**
 * Evaluates device RAM to determine the performance level.
 */
internal class RamEvaluator(config: MetricConfiguration) : AbstractEvaluator(config) {

    override fun evaluate() {
        val totalRam = Collector.totalMemory
        var score = 10

        // The first benchmark in list order whose value the RAM reaches sets the score, so order
        // matters; non-numeric values never match, and no match keeps 10.
        configuration
            ?.benchmarks
            ?.filter { totalRam >= (it.value?.toIntOrNull() ?: Int.MAX_VALUE) }
            ?.map { it.score }
            ?.firstOrNull()
            ?.let { score = it }

        this.score = score
        this.params = listOf("ram=$totalRam")
    }
}
