/*
 * Holds the timings of one intercepted resource and reports them as a trace keyed by
 * interceptType. reportInBackground builds the key on the calling thread and runs traceTask on a
 * Normal worker thread. traceTask starts the trace, adds the attributes and the total cost, adds
 * each valid step cost, and then stops the trace.
 */
package com.live.honey.module.webview.interceptor

import com.live.honey.perf.TraceHelper
import com.live.honey.perf.TraceKey
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType

data class ResourceInterceptorTrace(
    val interceptType: String,
    val attrResType: String,
    val attrInterceptModel: String,
    val attrInterceptCache: String,
    val tasksCost: Map<String, Pair<Long, Long>>,
    val totalCost: Long,
) {

    fun reportInBackground() {
        val traceKey = TraceKey.Metric.webResourceMetricKey(interceptType)
        MoliveThreadUtils.execute(ThreadType.Normal) {
            traceTask(traceKey)
        }
    }

    private fun traceTask(traceKey: String) {
        // The lock is shared by all instances, so start, attribute and stop calls from concurrent
        // reports never interleave, even when they share a key.
        synchronized(lock) {
            TraceHelper.startTrace(traceKey)
            TraceHelper.putTraceAttribute(traceKey, "resource_type", attrResType)
            TraceHelper.putTraceAttribute(traceKey, "interceptor_mode", attrInterceptModel)
            TraceHelper.putTraceAttribute(traceKey, "interceptor_cache", attrInterceptCache)
            TraceHelper.putTraceMetric(traceKey, "total_cost", totalCost)
            tasksCost.takeIf { it.isNotEmpty() }
                ?.entries
                ?.forEach {
                    val timeStart = it.value.first
                    val timeEnd = it.value.second
                    // Each step is a (start, end) pair. For example, (1000, 1250) records 250,
                    // while (0, 1250) or (1300, 1250) record nothing.
                    val taskCost = if (timeStart > 0L && timeEnd > 0L && timeEnd > timeStart) {
                        timeEnd - timeStart
                    } else 0L
                    if (taskCost > 0) {
                        TraceHelper.putTraceMetric(traceKey, it.key, taskCost)
                    }
                }
            TraceHelper.stopTrace(traceKey)
        }
    }

    companion object {
        private val lock = Any()
    }
}
