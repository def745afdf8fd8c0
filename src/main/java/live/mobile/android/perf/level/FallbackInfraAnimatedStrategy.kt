/*
 * Strategy carrying an enable flag, off by default, plus a mutable level.
 */
package live.mobile.android.perf.level

class FallbackInfraAnimatedStrategy(enable: Boolean = false) : Strategy() {
    var level: Int = 0
    val enable = enable

    override fun describe(): String {
        return "Strategy.FallbackInfraAnimated: enabled=$enable"
    }
}
