/*
 * Runs a subclass's blocking preload step as WorkManager background work: doWork logs under the
 * subclass's tag, runs preload on the IO dispatcher and reports success once it returns, while
 * exceptions from preload are not caught here.
 */
package com.live.honey.module.main.lazy.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.elmelin.hiui.HJLOG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AlivePreloadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): ListenableWorker.Result {
        HJLOG.i(logTag, "Worker.doWork")
        withContext(Dispatchers.IO) {
            preload()
        }
        return ListenableWorker.Result.success()
    }

    abstract val logTag: String

    abstract fun preload()

}
