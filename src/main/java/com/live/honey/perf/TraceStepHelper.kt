/*
 * Keeps a map of step timers for each trace, found by TraceHelper.traceIdOf, with start and end
 * stamped from Firebase's Clock. TraceHelper resets the map in startTrace, fills it through
 * startStep and endStep, and takes it in stopTrace to turn into metrics.
 */
package com.live.honey.perf

import android.util.SparseArray
import com.google.firebase.perf.util.Clock

/**
 * 打点步骤
 *
 */
object TraceStepHelper {
    private val clock = Clock()
    private val steps: SparseArray<HashMap<String, StepTimer>> = SparseArray()

    fun resetSteps(traceKey: String) {
        val traceId: Int = TraceHelper.traceIdOf(traceKey)
        val old = getSteps(traceId)
        if (old != null) {
            removeSteps(traceId)
        }
        // An empty map must exist before startStep records anything, because startStep does
        // nothing when no map is found.
        putSteps(traceId, HashMap())
    }

    fun startStep(traceKey: String, stepKey: String) {
        val traceId: Int = TraceHelper.traceIdOf(traceKey)
        val stepMetrics = getSteps(traceId)
        if (stepMetrics != null && stepMetrics.containsKey(stepKey)) {
            // Restarting a step discards its old timer, end time included, so only the latest
            // start counts.
            stepMetrics.remove(stepKey)
        }
        if (stepMetrics != null) {
            val timer = StepTimer()
            timer.start = clock.getTime()
            stepMetrics[stepKey] = timer
        }
    }

    fun endStep(traceKey: String, stepKey: String) {
        val traceId: Int = TraceHelper.traceIdOf(traceKey)
        val stepMetrics = getSteps(traceId)
        if (stepMetrics != null && stepMetrics.containsKey(stepKey)) {
            val timer: StepTimer? = stepMetrics[stepKey]
            // Only the first end is kept, and ending a step that was never started does nothing.
            if (timer != null && timer.end == null) {
                timer.end = clock.getTime()
            }
        }
    }

    fun takeSteps(traceKey: String): HashMap<String, StepTimer>? {
        val traceId: Int = TraceHelper.traceIdOf(traceKey)
        val timers = getSteps(traceId)
        // The map is removed before it is returned, so the caller owns it and a second call
        // returns null.
        removeSteps(traceId)
        return timers
    }

    private fun getSteps(traceId: Int): HashMap<String, StepTimer>? {
        return steps[traceId, null]
    }

    private fun putSteps(traceId: Int, stepsMetric: HashMap<String, StepTimer>) {
        steps.put(traceId, stepsMetric)
    }

    private fun removeSteps(traceId: Int) {
        steps.delete(traceId)
    }
}
