/*
 * Strategy holding whether image animation is on, true by default.
 */
package live.mobile.android.perf.level

class ImageAnimationStrategy(val enable: Boolean = true) : Strategy() {
    override fun describe(): String {
        return "Strategy.ImageAnimation: enabled=" + this.enable
    }
}
