/*
 * Gson-mapped metric settings that MetricReportHelper.applyConfig copies into its switches and
 * event table.
 */
package com.live.honey.perf

import com.google.gson.annotations.SerializedName

class MetricConfig {
    /**
     * Both flags default to false, so metric and issue keys are not sent unless the JSON turns
     * them on.
     */
    @SerializedName("metric_enable")
    private var metricEnable = false

    @SerializedName("issue_enable")
    private var issueEnable = false

    @SerializedName("allow_events")
    val allowEvents: List<Event> = emptyList()

    val isIssueEnable: Boolean get() = issueEnable

    val isMetricEnable: Boolean get() = metricEnable

    override fun toString(): String {
        return "config.metric: enableMetric=$metricEnable, enableIssue=$issueEnable, allowEvents=$allowEvents"
    }
}
