/*
 * Holds the metric and issue switches and the allowed-event table that MetricReport consults
 * before sending. applyConfig replaces all three from a MetricConfig. matchesEvent looks up an
 * event by key hash, and matchesAttrs then tests its attribute patterns against the bundle. Until
 * a config is applied both switches are false and the table is empty.
 */
package com.live.honey.perf

import android.os.Bundle
import android.util.SparseArray

object MetricReportHelper {
    private var metricEnabled = false
    private var issueEnabled = false

    // allowed events keyed by the hash code of their name
    val eventsById = SparseArray<Event>()

    fun matchesAttrs(bundle: Bundle?, attrs: List<Attr>?): Boolean {
        // A missing or empty bundle or attr list counts as a match. Otherwise at least one attr
        // key must be in the bundle with a pattern matching the whole value: pattern "a.*" matches
        // "abc", but "b" does not.
        if (bundle == null || bundle.isEmpty || attrs == null || attrs.isEmpty()) {
            return true
        }
        for (attr in attrs) {
            if (bundle.containsKey(attr.key)) {
                val value = bundle[attr.key]
                // A null value is tested as an empty string.
                var actualValue = ""
                if (value != null) {
                    actualValue = value.toString()
                }
                // Attrs with no pattern are skipped and cannot make the result true.
                val pattern = attr.pattern ?: continue
                val matcher = pattern.matcher(actualValue)
                if (matcher != null && matcher.matches()) {
                    return true
                }
            }
        }
        return false
    }

    fun matchesEvent(key: String, bundle: Bundle?): Boolean {
        // An empty table allows every key.
        if (eventsById.size() == 0) {
            return true
        }
        // Only the hash is compared, so any key whose hash equals an allowed name's is treated as
        // that event.
        val hashCode = key.hashCode()
        val event = eventsById[hashCode]
        if (event != null) {
            return matchesAttrs(bundle, event.attrs)
        }
        return false
    }

    fun getIssueEnabled(): Boolean {
        return issueEnabled
    }

    fun getMetricEnabled(): Boolean {
        return metricEnabled
    }

    fun applyConfig(config: MetricConfig) {
        metricEnabled = config.isMetricEnable
        issueEnabled = config.isIssueEnable
        // Clearing before refilling keeps events from an earlier config from lingering.
        eventsById.clear()
        for (event in config.allowEvents) {
            val key = event.name
            // Events with a null or empty name are dropped; a later event whose name hash equals
            // an earlier one replaces it in the SparseArray.
            if (key == null || key.isEmpty()) {
                continue
            }
            eventsById.put(key.hashCode(), event)
        }
    }


}
