/*
 * A WorkManager job that uploads the Agora log directory, logs that it ran, and returns success
 * without checking the upload's outcome.
 */
package com.live.honey.logger

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elmelin.hiui.HJLOG
import com.live.honey.logger.agora.AgoraLogSendRunner
import com.live.honey.util.DirHelper

class SalvageAgoraWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Passes null and false as the other two arguments, and ignores any return value.
        AgoraLogSendRunner.uploadLogFile(DirHelper.getAgoraLogDir(), null, false)
        HJLOG.info("SalvageAgoraWorker", "Worker.doWork")
        return Result.success()
    }

    companion object
}
