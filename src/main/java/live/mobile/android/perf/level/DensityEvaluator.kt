/*
 * Scores the device by its density bucket, using the first benchmark whose target equals the
 * bucket, or 10 when none matches or no benchmarks exist.
 */
package live.mobile.android.perf.level

class DensityEvaluator(config: MetricConfiguration) : AbstractEvaluator(config) {
    override fun evaluate() {
        val density: String = Collector.getDensityBucket()
        var score: Int = 10
        configuration?.benchmarks?.let {
            score = it
                .filter { benchmark -> benchmark.target == density }
                .map(Benchmark::score)
                .firstOrNull()
                ?: 10
        }
        this.score = score
        this.params = listOf("density=$density")
    }
}
