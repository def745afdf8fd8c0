/*
 * A WorkManager job that uploads Logan log files, either for every known date or only for the
 * requested dates that exist locally, then logs what it chose.
 */
package com.live.honey.logger

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dianping.logan.Logan
import com.elmelin.hiui.HJLOG

class SalvageLoggerWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val allUpload = inputData.getBoolean("all_upload", false)
        val dates = (inputData.getStringArray("target_dates") ?: emptyArray()).toList()
        val targetDates = if (allUpload) {
            Logan.getAllFilesInfo().map { it.key }.toList()
        } else LoganLogSendRunner.listLogFileSizes().map { it.key }.filter { it in dates }
        if (targetDates.isNotEmpty()) {
            LoganLogSendRunner.uploadLogs(targetDates, false)
        }
        HJLOG.info(
            "SalvageLoggerWorker",
            "Worker.doWork, params: allUpload=$allUpload, dates=${targetDates.toList()}"
        )
        return Result.success()
    }

    companion object
}
