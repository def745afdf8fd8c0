/*
 * Reads Firebase Remote Config values and pushes them into the logging, metrics, performance,
 * graphics quality-level and web-cache subsystems. When an activate or fetchAndActivate task
 * completes, OnConfigCompleteListener re-applies all seven keys. The real-time update listener
 * activates and re-applies only the keys reported as updated. JSON-valued keys go through
 * parseConfig, which parses them on a background thread and hands the result to a per-subsystem
 * apply function, while boolean keys are applied directly. The single FirebaseRemoteConfig
 * instance is created lazily on first use and is shared by every entry point and listener.
 */
package com.live.honey.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.logger.SalvageLogConfig
import com.live.honey.logger.SalvageLogHelper
import com.live.honey.perf.CrashlyticsConfig
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.FirebaseConfig
import com.live.honey.perf.MetricConfig
import com.live.honey.perf.MetricReportHelper
import com.live.honey.perf.PerformanceConfig
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.level.QualityLevel
import com.live.honey.perf.memory.TraceMemoryCollector
import com.live.honey.perf.webview.WebHelper
import com.live.honey.perf.webview.WebResourceInterceptorConfig
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.ThreadUtils
import live.mobile.android.perf.level.EvaluationConfiguration

object ConfigHelper {
    private const val TAG = "ConfigHelper"

    /**
     * Implementers supply only from(), a label that appears in every log line and is passed down
     * to the apply functions. The completion logic is the default onComplete.
     */
    interface OnConfigCompleteListener<TResult> : OnCompleteListener<TResult> {
        fun from(): String

        override fun onComplete(task: Task<TResult>) {
            HJLOG.info(TAG, "fetch config: [%s], isSuccessful = %s", from(), task.isSuccessful)
            // On failure nothing is applied, so each subsystem keeps whatever configuration it
            // already had. On success every key is re-applied whether or not its value changed;
            // task.result is only logged.
            if (task.isSuccessful) {
                HJLOG.debug(TAG, "fetch config success: [%s], params updated = %s", from(), task.result)

                // The two boolean setters below take effect during this call. The five JSON
                // configs are applied later, as each background parse finishes, so their order of
                // application is not fixed by the order of these lines.
                applyFirebaseConfig(remoteConfig.getString(ConfigKey.CONFIG_FIREBASE), from())
                applySalvageLogConfig(remoteConfig.getString(ConfigKey.CONFIG_SALVAGE_LOG), from())
                applyMetricConfig(remoteConfig.getString(ConfigKey.CONFIG_METRIC_THINKING_DATA), from())
                applyQualityLevelConfig(remoteConfig.getString(ConfigKey.CONFIG_QUALITY_LEVEL), from())
                applyWebCacheConfig(remoteConfig.getString(ConfigKey.CONFIG_AB_WEB_CACHE), from())
                setReleaseLogger(remoteConfig.getBoolean(ConfigKey.ENABLE_RELEASE_LOGGER), from())
                setReleaseMemory(remoteConfig.getBoolean(ConfigKey.ENABLE_RELEASE_MEMORY), from())
            } else {
                HJLOG.verbose(TAG, "fetch config fail: ${task.exception}")
            }
        }

    }

    // Activates and re-applies each key reported as updated
    interface OnConfigUpdateListener : ConfigUpdateListener {
        fun from(): String

        /**
         * Each matching key starts its own activate() call and reads its value only once that
         * activation completes. For example, updatedKeys {config_firebase, enable_release_logger}
         * gives two activations, then applyFirebaseConfig and setReleaseLogger. Keys not listed
         * here are ignored.
         */
        override fun onUpdate(configUpdate: ConfigUpdate) {
            HJLOG.info(TAG, "onUpdate config: [%s], Updated keys = %s", from(), configUpdate.updatedKeys)
            if (configUpdate.updatedKeys.contains(ConfigKey.CONFIG_FIREBASE)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onFirebaseConfigUpdate(ConfigKey.CONFIG_FIREBASE, this, it) }
            }
            if (configUpdate.updatedKeys.contains(ConfigKey.CONFIG_SALVAGE_LOG)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onSalvageLogConfigUpdate(ConfigKey.CONFIG_SALVAGE_LOG, this, it) }
            }
            if (configUpdate.updatedKeys.contains(ConfigKey.CONFIG_METRIC_THINKING_DATA)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onMetricConfigUpdate(ConfigKey.CONFIG_METRIC_THINKING_DATA, this, it) }
            }
            if (configUpdate.updatedKeys.contains(ConfigKey.CONFIG_QUALITY_LEVEL)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onQualityLevelConfigUpdate(ConfigKey.CONFIG_QUALITY_LEVEL, this, it) }
            }
            if (configUpdate.updatedKeys.contains(ConfigKey.CONFIG_AB_WEB_CACHE)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onWebCacheConfigUpdate(ConfigKey.CONFIG_AB_WEB_CACHE, this, it) }
            }
            if (configUpdate.updatedKeys.contains(ConfigKey.ENABLE_RELEASE_LOGGER)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onReleaseLoggerUpdate(ConfigKey.ENABLE_RELEASE_LOGGER, this, it) }
            }
            if (configUpdate.updatedKeys.contains(ConfigKey.ENABLE_RELEASE_MEMORY)) {
                remoteConfig.activate()
                    .addOnCompleteListener { onReleaseMemoryUpdate(ConfigKey.ENABLE_RELEASE_MEMORY, this, it) }
            }
        }

        /**
         * Errors are only logged; the listener stays registered and no fetch is retried here.
         */
        override fun onError(error: FirebaseRemoteConfigException) {
            HJLOG.logThrowable(TAG, "onUpdate config: on error from [%s}] with code: %s", error, from(), error.code.name)
        }

        /**
         * Each handler reads the active value for the key it is given and forwards the listener's
         * from() label. They live in the companion so the lambdas above can name them without a
         * listener instance.
         */
        companion object {
            private fun onFirebaseConfigUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                applyFirebaseConfig(remoteConfig.getString(key), listener.from())
            }

            private fun onSalvageLogConfigUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                applySalvageLogConfig(remoteConfig.getString(key), listener.from())
            }

            private fun onMetricConfigUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                applyMetricConfig(remoteConfig.getString(key), listener.from())
            }

            private fun onQualityLevelConfigUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                applyQualityLevelConfig(remoteConfig.getString(key), listener.from())
            }

            private fun onWebCacheConfigUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                applyWebCacheConfig(remoteConfig.getString(key), listener.from())
            }

            private fun onReleaseLoggerUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                setReleaseLogger(remoteConfig.getBoolean(key), listener.from())
            }

            private fun onReleaseMemoryUpdate(key: String, listener: OnConfigUpdateListener, task: Task<*>) {
                setReleaseMemory(remoteConfig.getBoolean(key), listener.from())
            }
        }
    }


    /**
     * Built on first access from activate, fetchAndActivate or a listener callback, and reused
     * afterwards.
     */
    private val remoteConfig by lazy {
        createRemoteConfig()
    }

    /**
     * The 3600-second minimum fetch interval lets fetches within an hour of the last successful
     * one be served from the cache. Values from the XML defaults resource apply until fetched
     * values are activated. Neither async setter is awaited before the instance is returned.
     */
    private fun createRemoteConfig(): FirebaseRemoteConfig {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        return Firebase.remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    /**
     * Activates values already fetched, without a network request, and then re-applies every key
     * through the completion listener.
     */
    fun activate() {
        remoteConfig.activate().addOnCompleteListener(object : OnConfigCompleteListener<Boolean> {
            override fun from(): String = "activate"
        })
    }

    /**
     * Each call also registers another real-time update listener, so calling it twice makes every
     * update get applied twice.
     */
    fun fetchAndActivate() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnConfigCompleteListener<Boolean> {
                override fun from(): String = "fetchAndActivate"
            })

        // Listens for remote config updates
        remoteConfig.addOnConfigUpdateListener(object : OnConfigUpdateListener {
            override fun from(): String = "onUpdate"
        })
    }

    /**
     * Parses jsonStr into clazz on the CPU thread pool and passes a non-null result to onResult.
     * Parse exceptions reach onFail and are recorded in Crashlytics; the surrounding catch only
     * sees exceptions thrown while the task is being submitted. The name and from values only
     * label messages.
     */
    private fun <T> parseConfig(name: String, jsonStr: String, clazz: Class<T>, from: String, onResult: (T) -> Unit) {
        val msg = "parse remote config: [$name from $from]"
        try {
            ThreadUtils.executeByCpu(object : ThreadUtils.Task<T>() {
                override fun doInBackground(): T? {
                    val returnValue = JsonUtil.getInstance().fromJson(jsonStr, clazz)
                    return returnValue
                }

                override fun onSuccess(result: T) {
                    HJLOG.debug(TAG, "$msg, resultConfig: $result")
                    // A null parse result skips onResult, leaving the subsystem's previous config
                    // in place.
                    result?.let { onResult(it) }
                }

                override fun onFail(t: Throwable) {
                    CrashlyticsHelper.recordException(RuntimeException("$msg onFail", t))
                }

                override fun onCancel() {
                    CrashlyticsHelper.recordException(RuntimeException("$msg onCancel"))
                }
            }, 1)
        } catch (e: Exception) {
            HJLOG.logThrowable(TAG, "$msg onCatch", e)
            CrashlyticsHelper.recordException(RuntimeException("$msg onCatch", e))
        }
    }

    /**
     * LiveLog配置
     */
    private fun applySalvageLogConfig(configStr: String?, from: String) {
        // A null string returns before any parsing. The lambda calls the (String,
        // SalvageLogConfig) overload, which Kotlin picks by the argument types.
        with(configStr ?: return) {
            parseConfig("SalvageLog", this, SalvageLogConfig::class.java, from) {
                applySalvageLogConfig(from, it)
            }
        }
    }

    /**
     * WebCache配置
     */
    private fun applyWebCacheConfig(configStr: String?, from: String) {
        // Same flow as the SalvageLog case, ending in WebHelper.applyConfig.
        with(configStr ?: return) {
            parseConfig("WebResourceCache", this, WebResourceInterceptorConfig::class.java, from) {
                applyWebResourceConfig(from, it)
            }
        }
    }

    /**
     * Firebase配置
     */
    private fun applyFirebaseConfig(configStr: String?, from: String) {
        // The parsed FirebaseConfig is split into its Crashlytics and Performance sections by the
        // (String, FirebaseConfig) overload.
        with(configStr ?: return) {
            parseConfig("firebaseConfig", this, FirebaseConfig::class.java, from) {
                applyFirebaseConfig(from, it)
            }
        }
    }

    /**
     * 第三方Metric统计配置
     */
    private fun applyMetricConfig(configStr: String?, from: String) {
        // Same flow, ending in MetricReportHelper.applyConfig.
        with(configStr ?: return) {
            parseConfig("thinkingdata", this, MetricConfig::class.java, from) {
                applyMetricConfig(from, it)
            }
        }
    }

    /**
     * 图形性能分级配置
     */
    private fun applyQualityLevelConfig(configStr: String?, from: String) {
        // The arguments here are (it, from), the reverse order of the other lambdas, which selects
        // the (EvaluationConfiguration, String) overload.
        with(configStr ?: return) {
            parseConfig("qualityLevel", this, EvaluationConfiguration::class.java, from) {
                applyQualityLevelConfig(it, from)
            }
        }
    }

    /**
     * 离线日志输出到文件配置
     */
    private fun setReleaseLogger(enabled: Boolean, from: String) {
        // Turns writing the log to disk on or off immediately, without a background parse.
        HJLOG.setDiskLogEnabled(enabled)
    }

    /**
     * 内存监控配置
     */
    private fun setReleaseMemory(enabled: Boolean, from: String) {
        // Sets the memory collector's global flag directly.
        TraceMemoryCollector.enabled = enabled
    }

    /**
     * Crashlytics配置更新
     */
    private fun applyCrashlyticsConfig(config: CrashlyticsConfig, from: String) {
        // Reached only through the crashlytics section of a parsed FirebaseConfig.
        CrashlyticsHelper.setConfig(config)
    }

    /**
     * 图形性能分级配置更新
     */
    private fun applyQualityLevelConfig(configuration: EvaluationConfiguration, from: String) {
        QualityLevel.refreshConfiguration(configuration)
    }

    /**
     * FirebasePerformance配置更新
     */
    private fun applyPerformanceConfig(config: PerformanceConfig, from: String) {
        TraceHelper.setConfig(config)
    }

    /**
     * LiveLog配置更新
     */
    private fun applySalvageLogConfig(from: String, config: SalvageLogConfig) {
        // The update is always tagged "remote_config" rather than with the from label.
        SalvageLogHelper.updateConfig(config, "remote_config")
    }

    /**
     * Thinking数据收集配置更新
     */
    private fun applyMetricConfig(from: String, config: MetricConfig) {
        MetricReportHelper.applyConfig(config)
    }

    /**
     * Web资源拦截缓存功能配置更新
     */
    private fun applyWebResourceConfig(from: String, config: WebResourceInterceptorConfig) {
        WebHelper.applyConfig(config)
    }

    /**
     * Firebase配置
     */
    private fun applyFirebaseConfig(from: String, config: FirebaseConfig) {
        // Each section is optional; a null section leaves that subsystem's current config
        // unchanged.
        config.crashlytics?.let { applyCrashlyticsConfig(it, from) }
        config.performance?.let { applyPerformanceConfig(it, from) }
    }
}
