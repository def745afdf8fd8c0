/*
 * Holds the app's performance-tier quality configuration and answers feature and resource queries
 * from it. On first access the init block builds a separate debug configuration and registers an
 * evaluator callback; when an IntegratedEvaluator reports, applyEvaluator copies its level and
 * strategy values into defaultConfiguration and reports the levels at most once.
 * refreshConfiguration must run to fill the switch tables, the fallback threshold and the max-size
 * table; until then switch and scene lookups see empty lists. Every read goes through
 * getConfiguration, which picks the debugger-synced configuration or defaultConfiguration. Memory
 * fallback runs on the CPU pool and compares available memory with the threshold to free images
 * and switch base animations off.
 */
package com.live.honey.perf.level

import android.os.Bundle
import android.util.SparseArray
import com.elmelin.hiui.HJLOG
import com.live.honey.debugger.Debugger
import com.live.honey.debugger.InReleaseDebugger
import com.live.honey.perf.MetricReport
import com.live.honey.util.ContactsUtils
import com.live.honey.util.glide.ImgLoadUtil
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import java.util.Locale
import live.mobile.android.perf.level.Collector
import live.mobile.android.perf.level.EvaluationConfiguration
import live.mobile.android.perf.level.Evaluator
import live.mobile.android.perf.level.EvaluatorCallback
import live.mobile.android.perf.level.FallbackInfraAnimatedStrategy
import live.mobile.android.perf.level.FallbackThreshold
import live.mobile.android.perf.level.ImageAnimationStrategy
import live.mobile.android.perf.level.ImageQualityStrategy
import live.mobile.android.perf.level.ImageSampleStrategy
import live.mobile.android.perf.level.ImageSizeMaximizeStrategy
import live.mobile.android.perf.level.ImageSizeStrategy
import live.mobile.android.perf.level.IntegratedEvaluator
import live.mobile.android.perf.level.PerfLevelDebugger
import live.mobile.android.perf.level.PerfLevelManager
import live.mobile.android.perf.level.PerformanceLevel
import live.mobile.android.perf.level.ResourceDefinitionStrategy
import live.mobile.android.perf.level.Strategy
import live.mobile.android.perf.level.ThumbnailQualityStrategy
import live.mobile.android.track.LogLevel
import live.mobile.android.track.Tracker

/**
 *
 * 性能分级输出结果
 */
object QualityLevel {

    /**
     * The object itself, exposed as a static field so Java callers can reach it.
     */
    @JvmField
    val instance = this


    /**
     * Receives the evaluator's level and strategies, and is returned by getConfiguration whenever
     * the debug configuration flag is off.
     */
    val defaultConfiguration = QualityConfiguration()

    //调试模式下使用的配置
    private var currentConfiguration: QualityConfiguration

    /**
     * Keyed by the hashCode of a switch name; each value lists the level names under which that
     * switch is off, read by isSwitchEnabled.
     */
    private var excludedLevels = SparseArray<List<String>>()

    /**
     * Keyed the same way as excludedLevels; each value lists the scenes a switch governs, read by
     * isSceneAllowed.
     */
    private var allowedScenes = SparseArray<List<String>>()

    /**
     * Copied from the evaluation configuration's enabled flag; reportLevels sends nothing while it
     * is false.
     */
    private var reportEnabled = false

    /**
     * Set once a report is sent and never cleared here, so levels are sent at most once per
     * process.
     */
    private var levelReported = false

    /**
     * Stays null until refreshConfiguration supplies one; while null, scheduleFallbackSync does
     * nothing.
     */
    private var fallbackThreshold: FallbackThreshold? = null

    private var configId: String? = null

    //key->分辨率
    private val maxSizes = SparseArray<Pair<Int, Int>>()

    /**
     * 初始化性能等级配置
     */
    init {
        // Starting values of the debug configuration; getConfiguration later overwrites the level,
        // animation, size, sampling and fallback fields from the debugger, while clarity and
        // maxWebViewSize keep these values.
        currentConfiguration = QualityConfiguration().apply {
            isFallbackEnabled = false
            isDegraded = true
            isImageAnimationEnabled = true
            imageQuality = 1.0f
            imageSize = 1.0f
            imageSampling = 1
            thumbnailScale = 0.6f
            maxWebViewSize = 1f
            clarity = "HD"
            devicePerformance = PerformanceLevel.HIGHER
        }

        // Registered here so the callback exists as soon as anything touches QualityLevel; results
        // from evaluators that are not IntegratedEvaluator are only logged.
        PerfLevelManager.setCallback(object : EvaluatorCallback {
            override fun onEvaluated(evaluator: Evaluator, strategies: List<Strategy>) {
                HJLOG.debug(
                    "QualityLevel", "$evaluator, strategies: ${strategies.map { it.describe() }}"
                )
                if (evaluator is IntegratedEvaluator) {
                    QualityLevel.applyEvaluator(evaluator, strategies)
                }
            }
        })
    }

    /**
     * 应用集成评估器的等级与策略
     *
     * @param evaluator 评估器
     * @param strategies 策略列表
     */
    @Synchronized
    private fun applyEvaluator(evaluator: IntegratedEvaluator, strategies: List<Strategy>) {
        // The evaluator's level is written first; when ContactsUtils.isEnabled() is false, a
        // non-null level from InReleaseDebugger replaces it and is logged.
        defaultConfiguration.devicePerformance = evaluator.getLevel()

        if (!ContactsUtils.isEnabled()) {
            InReleaseDebugger.getReleaseDeviceLevel()?.let {
                Tracker.getDefaultTracker().withTag("QualityLevel")
                    .log(LogLevel.INFO, "set integrated level in release > $it")

                defaultConfiguration.devicePerformance = it
            }
        }

        // Strategies are applied in list order, so a later strategy of the same type wins; types
        // not matched below leave the configuration untouched, and fields no strategy covers keep
        // their previous values.
        strategies.forEach { strategy ->
            when (strategy) {
                is FallbackInfraAnimatedStrategy -> {
                    defaultConfiguration.isFallbackEnabled = strategy.enable
                    // Turning fallback off also calls resetInfraAnimated, so a degraded state left
                    // by an earlier fallback does not persist.
                    if (!strategy.enable) {
                        defaultConfiguration.resetInfraAnimated()
                    }
                    // A level of zero or below keeps the current QualityFallback.fallbackDuration.
                    if (strategy.level > 0) {
                        QualityFallback.fallbackDuration = strategy.level
                    }
                }

                is ImageAnimationStrategy -> {
                    defaultConfiguration.isImageAnimationEnabled = strategy.enable
                }

                is ImageQualityStrategy -> {
                    defaultConfiguration.imageQuality = strategy.quality
                }

                is ImageSizeStrategy -> {
                    defaultConfiguration.imageSize = strategy.quality
                }

                is ImageSizeMaximizeStrategy -> {
                    defaultConfiguration.maxWebViewSize = strategy.quality
                }

                is ImageSampleStrategy -> {
                    defaultConfiguration.imageSampling = strategy.sample.toInt()
                }

                is ThumbnailQualityStrategy -> {
                    defaultConfiguration.thumbnailScale = strategy.getQuality()
                }

                is ResourceDefinitionStrategy -> {
                    defaultConfiguration.clarity = strategy.getDefinition()
                }
            }
        }

        HJLOG.debug("QualityLevel", "applyIntegratedEvaluator: ${getConfiguration()}")

        // Runs after all strategies are applied; it does nothing unless reporting is enabled and
        // nothing was sent yet.
        reportLevels(evaluator)
    }

    /**
     * 上报集成评估器所在的等级
     *
     * @param evaluator 评估器
     */
    private fun reportLevels(evaluator: IntegratedEvaluator) {
        if (reportEnabled && !levelReported) {
            // Marked before sending so a later evaluation cannot report again.
            levelReported = true
            val bundle = Bundle()
            bundle.putString(evaluator.getName(), evaluator.getLevel().name)
            // The bundle maps each evaluator name to its level name, the integrated one plus each
            // child; a child with the same name replaces the earlier entry.
            evaluator.evaluators.forEach {
                bundle.putString(it.getName(), it.getLevel().name)
            }
            val metricKey = Tracker.metricKey("infra_perf_level")
            MetricReport.sendEvent(metricKey, bundle)
        }
    }

    /**
     * 获取性能等级
     *
     * @return 性能等级
     */
    fun getPerformanceLevel(): PerformanceLevel {
        return getConfiguration().devicePerformance
    }

    /**
     * 获取是否允许在指定的场景下开启性能等级
     *
     * @param switchKey 开关key
     * @param scene 场景
     * @return 是否允许
     */
    fun isSceneAllowed(switchKey: String, scene: String): Boolean {
        // Looked up by the key's hashCode; an unknown key yields an empty list, so the answer is
        // false.
        return allowedScenes.get(switchKey.hashCode(), emptyList()).contains(scene)
    }

    /**
     * 获取配置
     *
     * @return 配置
     */
    fun getConfiguration(): QualityConfiguration {
        // Each debug call reads the debugger values, writes only the changed fields into
        // currentConfiguration and returns that same mutable instance, so changes made by
        // executeSilencer stay visible.
        return if (PerfLevelDebugger.isUseDebugQualityConfiguration()) {
            //debug模式下，使用debug配置
            val levelName = PerfLevelDebugger.getLevelName("integrated")
            val level = PerformanceLevel.fromName(levelName)
            val isEnabled = PerfLevelDebugger.isEvaluationEnabled()
            val rate = PerfLevelDebugger.getDebugQualityConfigurationRate()
            val sample = PerfLevelDebugger.getDebugQualityConfigurationSample()
            val forceEnable = PerfLevelDebugger.isDebugForceEnabled()
            val fallbackHit = PerfLevelDebugger.isDebugFallbackEnabled()

            if (currentConfiguration.devicePerformance != level) {
                currentConfiguration.devicePerformance = level
            }
            if (currentConfiguration.isImageAnimationEnabled != isEnabled) {
                currentConfiguration.isImageAnimationEnabled = isEnabled
            }
            // Only imageSize is compared, because one rate drives quality, size and thumbnail
            // scale together; for rate 0.8, 0.7 × 0.8 is formatted as "0.56" and parsed back to
            // 0.56, and Locale.ENGLISH keeps a dot separator that toFloat can parse.
            if (currentConfiguration.imageSize != rate) {
                currentConfiguration.imageQuality = rate
                currentConfiguration.imageSize = rate
                currentConfiguration.thumbnailScale = String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    0.7f * rate
                ).toFloat()
            }
            if (currentConfiguration.imageSampling != sample) {
                currentConfiguration.imageSampling = sample
            }
            // The debug force flag drives isFallbackEnabled; switching it off resets the
            // infra-animated state as applyEvaluator does.
            if (currentConfiguration.isFallbackEnabled != forceEnable) {
                currentConfiguration.isFallbackEnabled = forceEnable
                if (!forceEnable) {
                    currentConfiguration.resetInfraAnimated()
                }
            }
            if (currentConfiguration.fallbackConfiguration.hitSilencer != fallbackHit) {
                currentConfiguration.fallbackConfiguration.hitSilencer = fallbackHit
            }
            currentConfiguration
        } else {
            defaultConfiguration
        }
    }

    /**
     * 获取资源清晰度
     *
     * @return 清晰度，基础动效未开启时为SD
     */
    fun getLevelName(): String {
        // Whenever base animations are degraded the answer is "SD", whatever clarity the
        // strategies set.
        return if (!isInfraAnimated()) {
            "SD"
        } else getConfiguration().clarity
    }

    /**
     * 获取基础动效是否开启
     *
     * @return true开启，false已降级
     */
    fun isInfraAnimated(): Boolean {
        // isDegraded being true means base animations are on; executeSilencer sets it false when
        // the silencer threshold is hit.
        return getConfiguration().isDegraded
    }

    /**
     * 获取基础动效和图片动画是否都开启
     *
     * @return true开启，false未开启
     */
    fun isFullyEnabled(): Boolean {
        val isImageAnimationEnabled = getConfiguration().isImageAnimationEnabled
        return isInfraAnimated() && isImageAnimationEnabled
    }

    /**
     * 获取全局switch的设置
     *
     * @param switchKey 指定的switch key
     * @return 是否启用，未设置时为null
     */
    fun getSwitchSetting(switchKey: String): Boolean? {
        // Only the exact strings "enable" and "disable" give a value; a missing key or any other
        // text yields null, letting callers fall back to the level rules.
        return when (SPUtils.getInstance("SP_NAME_SETTING").getString(switchKey)) {
            "enable" -> {
                true
            }

            "disable" -> {
                false
            }

            else -> {
                null
            }
        }
    }

    /**
     * 设置全局switch的设置
     *
     * @param switchKey 指定的switch key
     * @param enabled true: 启用, false: 禁用
     */
    fun setSwitchSetting(switchKey: String, enabled: Boolean) {
        // Stored as the same two strings getSwitchSetting reads back, in the "SP_NAME_SETTING"
        // preferences.
        SPUtils.getInstance("SP_NAME_SETTING").put(switchKey, if (enabled) "enable" else "disable")
    }

    /**
     * 获取指定场景支持的最大尺寸
     *
     * @param scene 场景
     * @return pair 宽 高，未设置时为(0, 0)
     */
    fun getMaxSize(scene : String): Pair<Int, Int> {
        // refreshConfiguration stores one entry under a fixed key; any other scene, or any scene
        // before that call, gets (0, 0).
        return maxSizes.get(scene.hashCode(), Pair(0, 0))
    }

    /**
     * 获取降级配置
     */
    fun getFallbackConfiguration(): FallbackConfiguration {
        return getConfiguration().fallbackConfiguration
    }

    /**
     * 是否允许触发降级表达式
     *
     * @return true 允许，false 不允许
     */
    fun isFallbackAllowed(): Boolean {
        return getConfiguration().isFallbackEnabled
    }

    /**
     * 通过特定场景在线程池中执行降级表达式
     *
     * @param from 场景
     */
    fun scheduleFallbackSync(from: String) {
        // With no threshold the call is dropped entirely, including the reset path; otherwise the
        // work runs on the CPU pool, and @Synchronized makes runs take turns with each other and
        // with applyEvaluator.
        if (fallbackThreshold != null) {
            ThreadUtils.getCpuPool().execute {
                triggerFallbackSync(from)
            }
        }
    }

    /**
     * 触发降级表达式
     *
     * @param from 场景
     */
    @Synchronized
    private fun triggerFallbackSync(from: String) {

        //不允许降级时，还原降级状态并停止降级操作
        val isAllow = isFallbackAllowed()
        val isInfraAnimated = isInfraAnimated()
        // When fallback is not allowed, image memory is freed if base animations were degraded,
        // then the fallback flags, the infra-animated state and the fallback time are cleared.
        if (!isAllow) {
            HJLOG.debug(
                "QualityLevel",
                "fallbackTriggerSync: from [$from], not allow fallback strategy, need reset, infraAnimated=$isInfraAnimated"
            )
            if (!isInfraAnimated) {
                ImgLoadUtil.onLowMemory()
            }
            getFallbackConfiguration().reset()
            getConfiguration().resetInfraAnimated()
            QualityFallback.clearFallbackTime()
            return
        }

        // Both flags must be true to block; if either is false the check goes on.
        val isSessionActivated = QualityFallback.isCleanMemoryAvailable
        val isSessionAlive = QualityFallback.isFallbackActive
        HJLOG.debug(
            "QualityLevel",
            "fallbackTriggerSync: from [$from], allow fallback strategy, need check session, isSessionActivated=$isSessionActivated, isSessionAlive=$isSessionAlive, fallbackThreshold=$fallbackThreshold"
        )
        //session周期活跃，阻止降级操作
        if (isSessionActivated && isSessionAlive) {
            HJLOG.debug(
                "QualityLevel", "fallbackTriggerSync: from [$from], blocked"
            )
            return
        }

        //session周期非活跃,允许降级操作
        val threshold = fallbackThreshold
        if (threshold != null) {
            HJLOG.debug(
                "QualityLevel", "fallbackTriggerSync: from [$from], allow fallback strategy, execute fallback action, fallbackThreshold=$threshold"
            )
            val fallback = getFallbackConfiguration()
            // Both flags come from one memory reading; with clean 500 and silencer 300, 400 gives
            // hitClean true and hitSilencer false, while 200 gives both true.
            val memory = Collector.availableMemory
            fallback.hitClean =
                memory < threshold.cleanAvailableMemory
            fallback.hitSilencer =
                memory < threshold.silencerAvailableMemory
            // Cleaning runs before the silencer step.
            executeClearFallback()
            executeSilencer()
        }
    }

    /**
     * 命中清理阈值时释放图片内存
     */
    private fun executeClearFallback() {
        val configuration = getFallbackConfiguration()
        if (configuration.hitClean) {
            ImgLoadUtil.onLowMemory()
        }
        HJLOG.debug("QualityLevel", "fallbackTriggerSync.executeClear: $configuration")
    }

    /**
     * 命中静默阈值时降级基础动效
     */
    private fun executeSilencer() {
        val config = getConfiguration()
        val fallback = getFallbackConfiguration()
        if (fallback.hitSilencer) {
            QualityFallback.markFallbackTime()
        }
        // Written on every run, so once memory is back at or above the silencer threshold base
        // animations turn on again; the fallback time is marked only on a hit.
        config.isDegraded = !fallback.hitSilencer
        HJLOG.debug(
            "QualityLevel", "fallbackTriggerSync.executeSilencer: $fallback"
        )
    }

    /**
     * 刷新配置
     *
     * @param configuration 评估配置
     */
    fun refreshConfiguration(configuration: EvaluationConfiguration) {
        reportEnabled = configuration.enabled
        configId = configuration.description
        // Both tables are cleared before refilling, so switches missing from the new configuration
        // lose their rules.
        excludedLevels.clear()
        allowedScenes.clear()
        configuration.levelSwitches.forEach {
            // A null name maps to key 0 in both tables.
            excludedLevels.put(it.name?.hashCode() ?: 0, it.unAnimatedLevels)
            allowedScenes.put(it.name.hashCode(), it.scenes)
        }

        // The manager is initialised before the threshold is stored and the first fallback check
        // is scheduled.
        PerfLevelManager.initialize(configuration)

        fallbackThreshold = configuration.fallbackThreshold
        scheduleFallbackSync("refreshConfiguration")

        fallbackThreshold?.maximizeImageSizeWebview?.let {
            // The factor is read at this moment, so later strategy changes do not recompute the
            // size; a 1080×2400 screen with 0.5 gives 540×1200.
            val maxWebViewSize = getConfiguration().maxWebViewSize
            var width = ScreenUtils.getScreenWidth()
            var height = ScreenUtils.getScreenHeight()

            // Custom limits apply only when both are positive; 2000×20000 with factor 1 becomes
            // 2000×8000 after the height cap.
            if (it.maxWidth > 0 && it.maxHeight > 0) {
                width = it.maxWidth
                height = it.maxHeight
            }

            val calculatedWidth = (width * maxWebViewSize).toInt()
            val calculatedHeight = (height * maxWebViewSize).toInt().coerceAtMost(8000)

            //key为该尺寸所属场景的hashCode
            maxSizes.put(-487704186, Pair(calculatedWidth, calculatedHeight))
        }

        if (ContactsUtils.isEnabled()) {
            Debugger.applyConfiguration("refreshConfiguration")
        }
    }

    /**
     * 指定的开关在当前等级下是否允许开启
     *
     * @param switchKey 开关key
     * @return 结果，true: 开启, false: 关闭
     */
    fun isSwitchEnabled(switchKey: String): Boolean {
        // A switch is on unless the current level's name is listed; a switch with no rules is
        // always on.
        val levels: List<String> = excludedLevels.get(switchKey.hashCode(), emptyList())
        val currentLevel = getConfiguration().devicePerformance
        return !levels.contains(currentLevel.name)
    }
}
