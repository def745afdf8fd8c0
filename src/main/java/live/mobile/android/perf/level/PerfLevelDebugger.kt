package live.mobile.android.perf.level

import com.elmelin.hiui.HJLOG

/**
 * Debugger for the performance level module.
 */

internal object PerfLevelDebugger : ILevelDebugger {

    /** Enable debug mode */
    private var debugEnabled = false
    /** Enable quality debug */
    private var useDebugQualityConfiguration = false
    private var debugForceEnabled = false
    /** Enable fallback mode */
    private var debugFallbackEnabled = false
    /** Enable perf level */
    private var evaluationEnabled = true
    /** Debug quality configuration rate */
    private var debugQualityConfigurationRate = 1.0f
    /** Debug quality configuration sample */
    private var debugQualityConfigurationSample = 1
    /** Interceptor */
    private var interceptor = "interceptor_none"
    /** Mode */
    private var mode = "agent"

    /**
     * Returns true if debug is turned on
     * @return Result is true if debug is turned on, the result is false otherwise
     */
    fun isDebugEnabled() = debugEnabled

    /**
     * Returns true if use quality configuration is turned on
     * @return Result is true if quality configuration is turned on, the result is false otherwise
     */
    fun isUseDebugQualityConfiguration(): Boolean {
        // The stored flag only counts while debug mode is on, so turning on debug later brings
        // back an earlier setting.
        val use = if (isDebugEnabled()) useDebugQualityConfiguration else false
        HJLOG.debug("Debugger.PerfLevel", "isUseDebugQualityConfiguration: $use")
        return use
    }

    /**
     * Returns true if debug force is turned on
     * @return Result is true if debug force is turned on, the result is false otherwise
     */
    fun isDebugForceEnabled() = debugForceEnabled

    /**
     * Returns true if debug fallback is turned on
     * @return Result is true if debug fallback is turned on, the result is false otherwise
     */
    fun isDebugFallbackEnabled() = debugFallbackEnabled

    /**
     * Returns quality configuration rate
     * @return Quality configuration rate
     */
    fun getDebugQualityConfigurationRate(): Float {
        // Falls back to 1.0f whenever debug mode is off, whatever rate was set.
        val rate = if (isDebugEnabled()) debugQualityConfigurationRate else 1.0f
        HJLOG.debug("Debugger.PerfLevel", "getDebugQualityConfigurationRate: $rate")
        return rate
    }

    /**
     * Returns qualitysample
     * @return Quality sample
     */
    fun getDebugQualityConfigurationSample(): Int {
        // Falls back to 1 whenever debug mode is off, whatever sample was set.
        val sample = if (isDebugEnabled()) debugQualityConfigurationSample else 1
        HJLOG.debug("Debugger.PerfLevel", "getDebugQualityConfigurationSample: $sample")
        return sample
    }

    /**
     * Drives the debug force flag read by isDebugForceEnabled().
     */
    override fun setMemoryMonitor(enabled: Boolean) {
        debugForceEnabled = enabled
    }

    /**
     * Drives the debug fallback flag read by isDebugFallbackEnabled().
     */
    override fun setOverlayVisible(visible: Boolean) {
        debugFallbackEnabled = visible
    }

    /**
     * Drives the master debug flag that gates the quality getters and setSceneAnimated().
     */
    override fun setModuleEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    /**
     * Drives the flag read by isUseDebugQualityConfiguration().
     */
    override fun setAnimationEnabled(enabled: Boolean) {
        useDebugQualityConfiguration = enabled
    }

    override fun setSceneAnimated(evaluatorName: String, enable: Boolean) {
        // Uses debugEnabled at call time, so setModuleEnabled(true) must come first or this always
        // passes false. An unknown name does nothing.
        findEvaluator(evaluatorName)?.setDebug(debugEnabled && enable)
    }

    override fun setQuality(rate: Float) {
        debugQualityConfigurationRate = rate
    }

    /**
     * Stores the quality sample returned by getDebugQualityConfigurationSample().
     */
    override fun setScore(score: Int) {
        debugQualityConfigurationSample = score
    }

    /**
     * Stored as the mode and read back by getCurrentScene().
     */
    override fun setLevel(mode: String) {
        this.mode = mode
    }

    override fun setLevelOverride(evaluatorName: String, levelName: String) {
         findEvaluator(evaluatorName)?.setLevel(levelName)
    }

    /**
     * Stored as the interceptor and read back by getCurrentLevel().
     */
    override fun setSceneName(interceptor: String) {
        this.interceptor = interceptor
    }

    override fun reset() {
        // Does nothing before PerfLevelManager.initialize() has stored a configuration.
        PerfLevelManager.reapplyConfiguration()
    }

    override fun setDebugEnabled(enabled: Boolean) {
        evaluationEnabled = enabled
    }

    override fun getCurrentLevel(): String {
        return interceptor
    }

    override fun getCurrentScene(): String {
        return mode
    }

    fun getLevelName(evaluatorName: String): String {
        // Returns an empty string when no evaluator has this name.
        return findEvaluator(evaluatorName)?.getLevel()?.name ?: ""
    }

    fun isEvaluationEnabled(): Boolean {
        return evaluationEnabled
    }

    fun findEvaluator(evaluatorName: String): AbstractEvaluator? {
        // Read on every call so it follows the current manager instance.
        val integratedEvaluator = PerfLevelManager.integratedEvaluator

        if ("integrated" == evaluatorName) {
            return integratedEvaluator
        } else {
            // Returns the first child with this name, or null.
            return integratedEvaluator.evaluators.find { it.getName() == evaluatorName }
        }
    }
}
