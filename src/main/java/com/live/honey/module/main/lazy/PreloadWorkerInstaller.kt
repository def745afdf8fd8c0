/*
 * Schedules background preload work through WorkManager. schedulePeriodicWorkers registers two
 * named periodic jobs through the private setPeriodicWorker helper, enqueueProductPreloadOnce adds
 * one delayed product run, and the cancel methods drop unique work by name. Every job is unique by
 * name with KEEP policy, so repeat calls leave an existing job and its timing alone; WorkManager
 * holds all state.
 */
package com.live.honey.module.main.lazy

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.elmelin.hiui.HJLOG
import com.live.honey.module.main.lazy.worker.EffectPreloadWorker
import com.live.honey.module.main.lazy.worker.ProductPreloadWorker
import com.welvavik.core.app.AppContext
import java.util.concurrent.TimeUnit

object PreloadWorkerInstaller {

    private val tag = "PreloadWorkerInstaller"

    /** 设置周期任务 */
    fun schedulePeriodicWorkers(context: Context) {
        // Effect preload repeats every 5 hours, first after 15 seconds, and runs only on an
        // unmetered network while charging.
        context.setPeriodicWorker(
            "PeriodicWorker.EffectPreloadWorker",
            EffectPreloadWorker::class.java,
            TimeUnit.HOURS,
            5L, 15L,
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresCharging(true)
                .build(),
            Data.EMPTY
        )

        // Product preload uses the same 5 hour cycle and 15 second delay but needs just any
        // connected network.
        context.setPeriodicWorker(
            "PeriodicWorker.ProductPreloadWorker",
            ProductPreloadWorker::class.java,
            TimeUnit.HOURS,
            5L, 15L,
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build(),
            Data.EMPTY
        )
    }

    /** 设置PeriodicWorkRequest */
    private fun Context.setPeriodicWorker(
        workRequestName: String,
        workRequest: Class<out ListenableWorker>,
        timeUnit: TimeUnit,
        repeatInterval: Long,
        initialDelay: Long,
        constraints: Constraints,
        data: Data?,
        workPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP
    ) {

        val request =
            PeriodicWorkRequest.Builder(workRequest, repeatInterval, timeUnit).apply {
                setConstraints(constraints)
                // The delay unit is fixed to seconds regardless of timeUnit, so 15 means 15
                // seconds even when the interval is in hours.
                setInitialDelay(initialDelay, TimeUnit.SECONDS)
                // A null data leaves the request's input data unset.
                data?.also { setInputData(it) }
            }
                .build()

        val workManager = WorkManager.getInstance(this)
        // With the default KEEP policy an existing job of this name is kept and this request
        // discarded, so calling on every startup does not restart the cycle.
        workManager.enqueueUniquePeriodicWork(workRequestName, workPolicy, request)
        HJLOG.instance.debug(tag, "setPeriodicWorker: $workRequestName")
    }

    /** 设置 worker */
    fun enqueueProductPreloadOnce() {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request =
            OneTimeWorkRequest.Builder(ProductPreloadWorker::class.java).run {
                setConstraints(constraints)
                // The first attempt waits 10 seconds after enqueue, and then also for the network
                // constraint.
                setInitialDelay(10,TimeUnit.SECONDS)
                setInputData(Data.EMPTY)
                build()
            }

        // Takes the context from AppContext, so callers need not pass one.
        val context = AppContext.getContext()
        val workManager = WorkManager.getInstance(context)
        val name = "OneTimeWorker.ProductPreloadWorker"
        // KEEP lets a pending or running one-time product job absorb repeated calls instead of
        // stacking new ones.
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request)
        HJLOG.instance.debug(tag, "setOneTimeWorker: $name")
    }

    /** 取消效果预加载 worker */
    fun cancelEffectPreloadWorker() {
        val context = AppContext.getContext()
        val workManager = WorkManager.getInstance(context)
        val name = "OneTimeWorker.EffectPreloadWorker"
        // Cancelling a name with no enqueued work does nothing.
        workManager.cancelUniqueWork(name)
    }
    fun cancelProductPreloadWorker() {
        val context = AppContext.getContext()
        val workManager = WorkManager.getInstance(context)
        // Same name as enqueueProductPreloadOnce uses, so this cancels that one-time job.
        val name = "OneTimeWorker.ProductPreloadWorker"
        workManager.cancelUniqueWork(name)
    }
}
