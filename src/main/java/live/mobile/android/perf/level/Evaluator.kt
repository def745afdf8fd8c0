/*
 * evaluate does the measuring; getLevel reports the resulting PerformanceLevel.
 */
package live.mobile.android.perf.level

interface Evaluator {
    fun evaluate()

    fun getLevel(): PerformanceLevel
}
