/*
 * Stores, restores and applies the set of debug switches that Debugger keeps in memory. The
 * switches sit in five sections, each a nested object under its SerializedName key, so the whole
 * set becomes one JSON object. read and write move that JSON through a single SPUtils store under
 * one key. apply pushes every section into the matching sub-debugger on Debugger.
 * Debugger.loadConfiguration calls read and then apply, and Debugger.saveConfiguration calls write
 * and then apply. Each Debugger wrapper also copies the value back into Debugger's own
 * configuration, so applying that same object records identical values again.
 */
package com.live.honey.debugger

import com.google.gson.annotations.SerializedName
import com.elmelin.hiui.HJLOG
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils

/**
 * Root of the stored JSON; a new instance holds every section at its field defaults.
 */
class DebugConfiguration {

    companion object {
        @JvmStatic
        fun apply(configuration: DebugConfiguration, from: String) {
            HJLOG.debug("DebugConfiguration", "Configuration.apply: from " + from)
            val debugger = Debugger

            debugger.switchDebugger.let {
                it.setModuleEnabled(configuration.switchConfiguration.debuggable)
                it.setReportable(configuration.switchConfiguration.debugReport)
                it.setFastVelocity(configuration.switchConfiguration.debugFastVelocity)
                it.setSvgaInfoShow(configuration.switchConfiguration.debugSvgaInfoShow)
                it.setLogEnabled(configuration.switchConfiguration.debugOutRoomDrama)
                it.setAllowDestroyActivities(configuration.switchConfiguration.debugAllowDestroyActivities)
                it.setUseAppPhotoPicker(configuration.switchConfiguration.debugUseAppPhotoPicker)
            }

            debugger.mainUiDebugger.let {
                it.setModuleEnabled(configuration.mainUiConfiguration.debuggable)
                it.setPanelVisible(configuration.mainUiConfiguration.debuggableMainUiTab)
                it.setDisplayMode(configuration.mainUiConfiguration.debugMainUiTabMode)
            }

            debugger.starImDebugger.let {
                it.setModuleEnabled(configuration.starImConfiguration.debugIm)
                it.setImSocketInvalid(configuration.starImConfiguration.debugSocket)
                it.setStarImTokenInvalid(configuration.starImConfiguration.debugToken)
                it.setStarImPulseLost(configuration.starImConfiguration.debugPulse)
            }

            debugger.liveImDebugger.let {
                it.setEnabled(configuration.liveImConfiguration.debugIm)
                it.setImSocketInvalid(configuration.liveImConfiguration.debugSocket)
                it.setImTokenInvalid(configuration.liveImConfiguration.debugToken)
                it.setImPulseLost(configuration.liveImConfiguration.debugPulse)
            }

            debugger.levelDebugger.let {
                it.setModuleEnabled(configuration.levelConfiguration.debuggable)
                it.setAnimationEnabled(configuration.levelConfiguration.debugQualityConfiguration)
                it.setDebugEnabled(configuration.levelConfiguration.debugQualityAnimation)
                it.setQuality(configuration.levelConfiguration.debugQualityRate)
                it.setScore(configuration.levelConfiguration.debugQualitySample)
                it.setSceneName(configuration.levelConfiguration.debugQualityWebViewInterceptor)
                it.setLevel(configuration.levelConfiguration.debugQualityWebViewInterceptorMode)
                // The integrated evaluator is the only one whose scene flag and level override
                // Debugger stores, so both calls name it explicitly.
                it.setSceneAnimated("integrated", configuration.levelConfiguration.debugIntegrated)
                it.setLevelOverride("integrated", configuration.levelConfiguration.integratedLevel)
                it.setMemoryMonitor(configuration.levelConfiguration.debugQualityFallback)
                it.setOverlayVisible(configuration.levelConfiguration.debugQualityFallbackSilencer)
                // Runs after every level setting has been pushed; Debugger records nothing for
                // reset.
                it.reset()
            }
        }

        @JvmStatic
        fun read(): DebugConfiguration? {
            // The store name and the key are the same string; when the key is absent the
            // empty-string default is returned.
            val configuration = SPUtils.getInstance("SP_NAME_DEBUG_CONFIGURATION").getString("SP_NAME_DEBUG_CONFIGURATION", "")
            HJLOG.debug("DebugConfiguration", "Configuration.read: $configuration")
            // The result is nullable, and Debugger.loadConfiguration keeps its current
            // configuration when it gets null.
            return JsonUtil.getInstance().fromJson(configuration, DebugConfiguration::class.java)
        }

        @JvmStatic
        fun write(configuration: DebugConfiguration) {
            // If serialization gives null, nothing is stored and nothing is logged.
            val json = JsonUtil.getInstance().toJson(configuration) ?: return
            SPUtils.getInstance("SP_NAME_DEBUG_CONFIGURATION").put("SP_NAME_DEBUG_CONFIGURATION", json)
            HJLOG.debug("DebugConfiguration", "Configuration.write: $json")
        }
    }

    @SerializedName("SwitchConfiguration")
    val switchConfiguration: DebugSwitchConfiguration = DebugSwitchConfiguration()

    @SerializedName("MainUiConfiguration")
    val mainUiConfiguration: DebugMainUiConfiguration = DebugMainUiConfiguration()

    @SerializedName("LevelConfiguration")
    val levelConfiguration: DebugLevelConfiguration = DebugLevelConfiguration()

    @SerializedName("StarImConfiguration")
    val starImConfiguration: DebugImConfiguration = DebugImConfiguration()

    @SerializedName("LiveImConfiguration")
    val liveImConfiguration: DebugImConfiguration = DebugImConfiguration()

}
