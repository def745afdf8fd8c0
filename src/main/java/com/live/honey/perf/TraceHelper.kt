/*
 * Manages Firebase Performance traces by string key, holding each running Trace in a SparseArray
 * slot given by the key's hashCode. A run starts with startTrace, which creates and starts the
 * trace and clears its step timers in TraceStepHelper. It may then take startStep/stopStep,
 * attribute and metric calls. It ends with stopTrace, which turns each step's elapsed time into a
 * metric, stops the trace and frees its slot. Calls for a key with no running trace are ignored,
 * while an empty key, name or value throws IllegalStateException.
 */
package com.live.honey.perf

import android.text.TextUtils
import android.util.SparseArray
import com.google.firebase.perf.metrics.Trace
import com.elmelin.hiui.HJLOG

object TraceHelper {

    /**
     * Exposes the object as a static field so Java code can reach it as TraceHelper.instance.
     */
    @JvmField
    val instance = this

    private var config = PerformanceConfig()
    /**
     * A slot holds a trace from startTrace until stopTrace, or until startTrace runs again for the
     * same key.
     */
    private val traces: SparseArray<Trace> = SparseArray()
    private val counters: SparseArray<HashMap<String, TraceCounter>> = SparseArray()

    fun setConfig(config: PerformanceConfig) {
        this.config = config
        com.elmelin.hiui.HJLOG.info("TraceHelper", config.toString())
    }

    /**
     * 是否启用性能日志
     */
    private fun isTraceEnabled(): Boolean {
        return true
    }

    /**
     * 添加计数器
     */
    fun putTraceMetric(traceKey: String, metricName: String, metricValue: Long) {
        TraceHelper.requireNonEmpty(traceKey)
        TraceHelper.requireNonEmpty(metricName)
        val trace = getTrace(traceIdOf(traceKey))
        if (trace != null) {
            // Firebase putMetric sets the value rather than adding to it, so a later call with the
            // same name replaces it, including a step metric written at stop time.
            trace.putMetric(metricName, metricValue)
            onMetricRecorded(traceKey, metricName, metricValue)
        }
    }

    /**
     * 打点回调
     */
    private fun onMetricRecorded(traceKey: String, metricName: String, metricValue: Long) {
    }

    /**
     * 开始性能打点
     */
    fun startTrace(traceKey: String) {
        TraceHelper.requireNonEmpty(traceKey)
        val traceId = traceIdOf(traceKey)
        val old = getTrace(traceId)
        // A trace still running under this key is dropped without stop(), so its earlier run is
        // never reported.
        if (old != null) {
            HJLOG.verbose("TraceHelper", "trace exception: " + old.name + " >> " + old)
            removeTrace(traceId)
        }

        val trace = Trace.create(traceKey)

        // A failed start is logged and sent to Crashlytics, but the trace is stored anyway so
        // later calls for the key still find it.
        try {
            if (isTraceEnabled()) {
                trace.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsHelper.recordException(e)
        }

        putTrace(traceId, trace)
        HJLOG.debug("TraceHelper", "traceStart: " + traceKey)

        // Clears step timers left from an earlier run of this key, which would otherwise be
        // reported again at stop time.
        TraceStepHelper.resetSteps(traceKey)
    }

    /**
     * 开始性能打点 - 步骤
     *
     * @param traceKey 不能为空
     * @param stepKey  不能为空
     */
    fun startStep(traceKey: String, stepKey: String) {
        TraceHelper.requireNonEmpty(traceKey)
        TraceHelper.requireNonEmpty(stepKey)
        if (!hasTrace(traceKey)) {
            return
        }
        TraceStepHelper.startStep(traceKey, stepKey)
    }

    /**
     * 停止性能打点 - 步骤
     *
     * @param traceKey 不能为空
     * @param stepKey  不能为空
     */
    fun stopStep(traceKey: String, stepKey: String) {
        TraceHelper.requireNonEmpty(traceKey)
        TraceHelper.requireNonEmpty(stepKey)
        if (!hasTrace(traceKey)) {
            return
        }
        TraceStepHelper.endStep(traceKey, stepKey)
    }

    /**
     * 性能打点 - 属性
     *
     * @param traceKey 不能为空
     * @param attrKey  不能为空
     * @param attrVal  不能为空
     */
    fun putTraceAttribute(traceKey: String, attrKey: String, attrVal: String) {
        TraceHelper.requireNonEmpty(traceKey)
        TraceHelper.requireNonEmpty(attrKey)
        TraceHelper.requireNonEmpty(attrVal)
        val trace = getTrace(traceIdOf(traceKey))
        if (trace != null) {
            trace.putAttribute(attrKey, attrVal)
        }
    }

    /**
     * 停止性能打点
     *
     * @param traceKey 不能为空
     */
    fun stopTrace(traceKey: String) {
        TraceHelper.requireNonEmpty(traceKey)
        val timers: MutableMap<String?, StepTimer > = LinkedHashMap<String?, StepTimer>()
        // takeSteps removes the step map, so a second stopTrace for the same key writes no step
        // metrics.
        val timerMap = TraceStepHelper.takeSteps(traceKey)
        if (timerMap != null) {
            val iterator: Iterator<MutableMap.MutableEntry<String, StepTimer>> = timerMap.entries.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                val stepKey = entity.key
                val timer = entity.value
                // This runs before removeTrace below; after that, getTrace returns null and
                // putTraceMetric would drop the metric.
                putTraceMetric(traceKey, stepKey, timer.getElapsedMillis())
            }
            timers.putAll(timerMap)
        }

        val traceId = traceIdOf(traceKey)

        val trace = getTrace(traceId)
        if (trace != null) {
            try {
                if (isTraceEnabled()) {
                    trace.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsHelper.recordException(e)
            }
        }

        // Runs even when no trace was found, clearing both the trace and counters slots.
        removeTrace(traceId)
    }

    fun traceIdOf(traceKey: String): Int {
        return traceKey.hashCode()
    }

    private fun getTrace(traceId: Int): Trace? {
        return traces[traceId, null]
    }

    private fun hasTrace(traceKey: String): Boolean {
        TraceHelper.requireNonEmpty(traceKey)
        val traceId = traceIdOf(traceKey)
        val trace = getTrace(traceId)
        return trace != null
    }

    private fun putTrace(traceId: Int, trace: Trace) {
        traces.put(traceId, trace)
        counters.put(traceId, HashMap())
    }

    private fun removeTrace(traceId: Int) {
        traces.delete(traceId)
        counters.delete(traceId)
    }

    /**
     * Only the empty string fails, since the parameter is a non-null String.
     */
    fun requireNonEmpty(value: String) {
        if (TextUtils.isEmpty(value)) {
            throw IllegalStateException("value is null or empty")
        }
    }
}
