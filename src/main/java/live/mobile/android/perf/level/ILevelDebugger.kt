/*
 * Debug hooks extending IModuleDebugger: setters for level, score, scene, per-scene overrides and
 * animation, quality, overlay and memory monitor, plus reset and getters for current scene and
 * level.
 */
package live.mobile.android.perf.level

import com.live.honey.debugger.IModuleDebugger

interface ILevelDebugger : IModuleDebugger {
    fun getCurrentScene(): String?

    fun setLevel(level: String)

    fun setLevelOverride(scene: String, level: String)

    fun setScore(score: Int)

    fun setSceneName(scene: String)

    fun getCurrentLevel(): String?

    fun setAnimationEnabled(enabled: Boolean)

    fun setMemoryMonitor(enabled: Boolean)

    fun setQuality(value: Float)

    fun reset()

    fun setDebugEnabled(enabled: Boolean)

    fun setOverlayVisible(visible: Boolean)

    fun setSceneAnimated(scene: String, animated: Boolean)
}
