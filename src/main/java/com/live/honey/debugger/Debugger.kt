/*
 * Singleton that keeps the live debug configuration and sits between the debug pages and the app's
 * module debuggers. Each of its five wrapper objects forwards a setter to a module-level debugger
 * and then records the value in the matching section of configuration. Those records are why
 * saving captures whatever a debug page changed. loadConfiguration replaces configuration from
 * storage when possible and then applies it. saveConfiguration writes it and then applies it.
 * Applying drives the same wrappers, so it re-records the values it sends. loadConfiguration must
 * run for stored values to reach the modules at all.
 */
package com.live.honey.debugger

import com.lanritia.im.liveim.ILiveImDebugger
import com.lanritia.im.liveim.LiveImDebugger
import com.live.honey.im.IStarImDebugger
import com.live.honey.im.StarImDebugger
import com.live.honey.module.main.IMainUiDebugger
import com.live.honey.module.main.MainUiDebugger
import live.mobile.android.perf.level.ILevelDebugger
import live.mobile.android.perf.level.PerfLevelDebugger

object Debugger : IDebugger {

    /**
     * The one in-memory copy that all wrappers write into and saveConfiguration stores. The
     * wrappers read this property on each call, so they follow it when loadConfiguration swaps in
     * a new object.
     */
    private var configuration = DebugConfiguration()

    /**
     * DebugConfiguration.apply reaches the modules through these var properties. Assigning another
     * object changes what apply does, and the new object does not record values unless it does so
     * itself.
     */
    var mainUiDebugger: IMainUiDebugger = object : IMainUiDebugger {
        override fun setModuleEnabled(enabled: Boolean) {
            MainUiDebugger.setModuleEnabled(enabled)
            configuration.mainUiConfiguration.debuggable = enabled
        }

        override fun setPanelVisible(visible: Boolean) {
            MainUiDebugger.setPanelVisible(visible)
            configuration.mainUiConfiguration.debuggableMainUiTab = visible
        }

        override fun setDisplayMode(mode: Int) {
            MainUiDebugger.setDisplayMode(mode)
            configuration.mainUiConfiguration.debugMainUiTabMode = mode
        }
    }

    var switchDebugger: ISwitchDebugger = object : ISwitchDebugger {
        override fun setModuleEnabled(enabled: Boolean) {
            SwitchDebugger.setModuleEnabled(enabled)
            configuration.switchConfiguration.debuggable = enabled
        }

        // The log switch is recorded in debugOutRoomDrama, the field apply reads for it, so save
        // and reload keep the pair matched.
        override fun setLogEnabled(enabled: Boolean) {
            SwitchDebugger.setLogEnabled(enabled)
            configuration.switchConfiguration.debugOutRoomDrama = enabled
        }

        override fun setFastVelocity(enabled: Boolean) {
            SwitchDebugger.setFastVelocity(enabled)
            configuration.switchConfiguration.debugFastVelocity = enabled
        }

        override fun setUseAppPhotoPicker(enabled: Boolean) {
            SwitchDebugger.setUseAppPhotoPicker(enabled)
            configuration.switchConfiguration.debugUseAppPhotoPicker = enabled
        }

        override fun setReportable(enabled: Boolean) {
            SwitchDebugger.setReportable(enabled)
            configuration.switchConfiguration.debugReport = enabled
        }

        override fun setSvgaInfoShow(enabled: Boolean) {
            SwitchDebugger.setSvgaInfoShow(enabled)
            configuration.switchConfiguration.debugSvgaInfoShow = enabled
        }

        override fun setAllowDestroyActivities(enabled: Boolean) {
            SwitchDebugger.setAllowDestroyActivities(enabled)
            configuration.switchConfiguration.debugAllowDestroyActivities = enabled
        }
    }

    var starImDebugger: IStarImDebugger = object : IStarImDebugger {
        override fun setModuleEnabled(enabled: Boolean) {
            StarImDebugger.setModuleEnabled(enabled)
            configuration.starImConfiguration.debugIm = enabled
        }

        override fun setStarImPulseLost(enabled: Boolean) {
            StarImDebugger.setStarImPulseLost(enabled)
            configuration.starImConfiguration.debugPulse = enabled
        }

        override fun setImSocketInvalid(enabled: Boolean) {
            StarImDebugger.setImSocketInvalid(enabled)
            configuration.starImConfiguration.debugSocket = enabled
        }

        override fun setStarImTokenInvalid(enabled: Boolean) {
            StarImDebugger.setStarImTokenInvalid(enabled)
            configuration.starImConfiguration.debugToken = enabled
        }

    }

    var liveImDebugger: ILiveImDebugger = object : ILiveImDebugger {
        override fun setEnabled(enabled: Boolean) {
            LiveImDebugger.setEnabled(enabled)
            configuration.liveImConfiguration.debugIm = enabled
        }

        override fun setImPulseLost(enabled: Boolean) {
            LiveImDebugger.setImPulseLost(enabled)
            configuration.liveImConfiguration.debugPulse = enabled
        }

        override fun setImSocketInvalid(enabled: Boolean) {
            LiveImDebugger.setImSocketInvalid(enabled)
            configuration.liveImConfiguration.debugSocket = enabled
        }

        override fun setImTokenInvalid(enabled: Boolean) {
            LiveImDebugger.setImTokenInvalid(enabled)
            configuration.liveImConfiguration.debugToken = enabled
        }
    }

    var levelDebugger: ILevelDebugger = object : ILevelDebugger {
        // Recorded in debugQualityConfiguration, while setDebugEnabled below records
        // debugQualityAnimation. apply reads the same pairs, so each value survives a save and
        // reload.
        override fun setAnimationEnabled(enabled: Boolean) {
            PerfLevelDebugger.setAnimationEnabled(enabled)
            configuration.levelConfiguration.debugQualityConfiguration = enabled
        }

        override fun setDebugEnabled(enabled: Boolean) {
            PerfLevelDebugger.setDebugEnabled(enabled)
            configuration.levelConfiguration.debugQualityAnimation = enabled
        }

        override fun setQuality(rate: Float) {
            PerfLevelDebugger.setQuality(rate)
            configuration.levelConfiguration.debugQualityRate = rate
        }

        override fun setScore(score: Int) {
            PerfLevelDebugger.setScore(score)
            configuration.levelConfiguration.debugQualitySample = score
        }

        // The scene name goes into debugQualityWebViewInterceptor, and setLevel below goes into
        // its Mode field, matching apply.
        override fun setSceneName(interceptor: String) {
            PerfLevelDebugger.setSceneName(interceptor)
            configuration.levelConfiguration.debugQualityWebViewInterceptor = interceptor
        }

        override fun setLevel(mode: String) {
            PerfLevelDebugger.setLevel(mode)
            configuration.levelConfiguration.debugQualityWebViewInterceptorMode = mode
        }

        // The getters and reset only forward to the module and record nothing.
        override fun getCurrentScene(): String? {
            return PerfLevelDebugger.getCurrentScene()
        }

        override fun getCurrentLevel(): String? {
            return PerfLevelDebugger.getCurrentLevel()
        }

        override fun reset() {
            PerfLevelDebugger.reset()
        }

        override fun setModuleEnabled(enabled: Boolean) {
            PerfLevelDebugger.setModuleEnabled(enabled)
            configuration.levelConfiguration.debuggable = enabled
        }

        override fun setSceneAnimated(evaluatorName: String, enabled: Boolean) {
            PerfLevelDebugger.setSceneAnimated(evaluatorName, enabled)
            // Only the integrated evaluator has a place in the configuration. Other names change
            // the module, but the change is lost on save and reload.
            if (evaluatorName == "integrated") {
                configuration.levelConfiguration.debugIntegrated = enabled
            }
        }

        override fun setLevelOverride(evaluatorName: String, levelName: String) {
            PerfLevelDebugger.setLevelOverride(evaluatorName, levelName)
            if (evaluatorName == "integrated") {
                configuration.levelConfiguration.integratedLevel = levelName
            }
        }

        override fun setMemoryMonitor(enabled: Boolean) {
            PerfLevelDebugger.setMemoryMonitor(enabled)
            configuration.levelConfiguration.debugQualityFallback = enabled
        }

        override fun setOverlayVisible(visible: Boolean) {
            PerfLevelDebugger.setOverlayVisible(visible)
            configuration.levelConfiguration.debugQualityFallbackSilencer = visible
        }
    }

    /**
     * When read gives null, configuration stays as it was (defaults on first run) and is still
     * applied, so the modules are set either way. Example: stored JSON with isDebugIm true under
     * StarImConfiguration replaces configuration, and apply then calls
     * StarImDebugger.setModuleEnabled(true).
     */
    fun loadConfiguration() {
        val temporary = DebugConfiguration.read()
        temporary?.let {
            configuration = it
        }
        applyConfiguration("initializeConfiguration")
    }

    /**
     * Both debug pages call this when their view is destroyed. It writes first, then applies, so
     * the modules get the same values that were stored.
     */
    fun saveConfiguration() {
        DebugConfiguration.write(configuration)
        applyConfiguration("storeConfiguration")
    }

    fun applyConfiguration(from: String) {
        DebugConfiguration.apply(configuration, from)
    }
}
