/*
 * Turns a SalvageLogConfig into unique WorkManager jobs that upload logs for the signed-in user.
 * updateConfig stores the shared config, logs it and, when an app context exists, calls
 * scheduleSalvageTasks. That method checks the flags and targeting, then queues one worker per
 * known log type through enqueueLogWork. Jobs with the same name are resolved by the configured
 * existing-work policy.
 */
package com.live.honey.logger

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elmelin.hiui.HJLOG
import com.live.honey.account.SimpleUser
import com.live.honey.debugger.InReleaseDebugger
import com.live.honey.util.CommonUtil
import com.welvavik.core.app.AppContext
import java.util.concurrent.TimeUnit

object SalvageLogHelper {
    var config: SalvageLogConfig? = null

    fun enqueueLogWork(
        ctx: Context, data: Data?, existingPolicy: String, taskClz: Class<out ListenableWorker>
    ): String {
        // Example: SalvageAgoraWorker for uid 42 gives
        // com.live.honey.logger.SalvageAgoraWorker_42, so each user gets a separate unique name.
        val taskName = taskClz.name + "_" + SimpleUser.getUser().uid
        // Unrecognised strings fall back to KEEP, which leaves an already queued job with the same
        // name untouched.
        val policy = when (existingPolicy) {
            "replace" -> ExistingWorkPolicy.REPLACE
            "append" -> ExistingWorkPolicy.APPEND
            "append_or_replace" -> ExistingWorkPolicy.APPEND_OR_REPLACE
            "keep" -> ExistingWorkPolicy.KEEP
            else -> ExistingWorkPolicy.KEEP
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The job runs only on a connected network and no sooner than one second after queueing;
        // input data is attached only when given.
        val request = OneTimeWorkRequest.Builder(taskClz)
            .setConstraints(constraints)
            .setInitialDelay(1, TimeUnit.SECONDS)
            .apply { if (null != data) setInputData(data) }
            .build()
        WorkManager.getInstance(ctx.applicationContext).enqueueUniqueWork(taskName, policy, request)

        val msg = "创建日志任务: [${taskClz.simpleName}]"
        InReleaseDebugger.logDebug(msg)
        InReleaseDebugger.postToast(msg)
        return taskName
    }

    fun scheduleSalvageTasks(ctx: Context) {
        config?.run {
            // Nothing is queued when the config is disabled, uids is empty, the current user is
            // not listed, or no log types are set.
            if (!enable || CommonUtil.isNullOrEmpty(uids) || !isCurrentUserTargeted() || logTypes.isEmpty()) {
                return
            }
            logTypes.forEach { type ->
                val taskClz = when (type) {
                    "logger" -> SalvageLoggerWorker::class.java
                    "agora" -> SalvageAgoraWorker::class.java
                    else -> null
                }
                var taskName: String? = null
                // Only the "immediately" strategy queues work. With the default "delay" or an
                // unknown type, nothing is enqueued and nothing is logged.
                if (null != taskClz && strategy.execute == "immediately") {
                    val dataBuilder = Data.Builder()
                        .putBoolean("all_upload", isAllUploadOnly(this))
                        .putStringArray("target_dates", dates.toTypedArray())
                    taskName = enqueueLogWork(ctx, dataBuilder.build(), strategy.existingPolicy, taskClz)
                }
                if (null != taskName) {
                    HJLOG.info("SalvageLogHelper", "taskCreated: $taskName, config: $uids, $dates")
                }
            }
        }
    }

    /**
     * True only when dates holds the single entry "all"; "all" alongside other dates gives false.
     */
    fun isAllUploadOnly(cfg: SalvageLogConfig) = 1 == cfg.dates.size && cfg.dates.contains("all")

    /**
     * False when no config is stored, there is no user or uid, or the uid is absent from uids.
     */
    fun isCurrentUserTargeted() =
        config?.run { SimpleUser.getUser()?.uid?.let { uids.contains(it) } ?: false } ?: false

    fun logConfig(msg: String) {
        HJLOG.info("SalvageLogHelper", "SalvageLogConfig: [$msg], $config")
        InReleaseDebugger.logDebug("SalvageLogConfig: [$msg], $config")
    }

    fun updateConfig(cfg: SalvageLogConfig?, msg: String) {
        config = cfg
        logConfig(msg)
        AppContext.getContext()?.let(SalvageLogHelper::scheduleSalvageTasks)
    }

    fun applyStarImConfig(cfg: SalvageLogConfig) {
        cfg.uids = listOf(SimpleUser.getUid())
        updateConfig(cfg, "star_im")
    }
}
