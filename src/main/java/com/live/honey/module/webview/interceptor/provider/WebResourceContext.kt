/*
 * Holds the shared state that each web resource task reads and writes during one request: the
 * cached source image, the cache target path, the probed format, the quality settings and the
 * start and end times of each task. toString dumps all of it into a single log line.
 */
package com.live.honey.module.webview.interceptor.provider

import android.os.SystemClock
import com.live.honey.module.transcoder.ImageFormat
import com.live.honey.module.transcoder.TranscoderTaskManager
import com.welvavik.core.resource.AbstractResourceContext
import java.io.File

class WebResourceContext : AbstractResourceContext() {

    var sourceFile: File? = null

    var targetFile: File? = null

    var endTime: Long = 0L

    var sourceFormat: ImageFormat = ImageFormat.UNSUPPORTED

    /**
     * Set when the context is constructed, so totalCost is measured from creation rather than from
     * the first task.
     */
    var startTime: Long = SystemClock.elapsedRealtime()

    var qualityConfig: TranscoderTaskManager.QualityConfig = TranscoderTaskManager.QualityConfig()

    /**
     * Keyed by task name, each value is the (start, end) elapsed-realtime pair that
     * AbstractResourceTask.execute writes, so a task name that repeats overwrites its earlier
     * entry.
     */
    var stepCosts: MutableMap<String, Pair<Long, Long>> = mutableMapOf()

    private var reasons: MutableList<String> = mutableListOf()

    val totalCost: Long
        get() {
            // Returns 0 until endTime is set after startTime; for example, start 1000 with end 0
            // gives 0, and start 1000 with end 1450 gives 450.
            return if (startTime <= 0 || endTime <= 0 || endTime <= startTime) 0L else endTime - startTime
        }

    fun addReason(reason: String) {
        reasons.add(reason)
    }

    override fun toString(): String {
        val version = "identity=$versionCode"
        val signature = "signature=$group"
        val format = "sourceFormat=$sourceFormat"
        val cost = "totalCost=$endTime-$startTime=$totalCost"
        val steps = "stepCost=$stepCosts"
        val input = "sourceFile=$sourceFile"
        val output = "targetFile=$targetFile"
        val url = "url=$variant"
        return "resourceContext:$version, $signature, $format, $cost, $steps, $input, $output, $url, "
    }
}
