/*
 * Gates metric and issue events and sends them through the inherited BaseReport.send. reportEvent
 * is the hub: it asks Tracker whether the key is a metric or an issue key, then checks the
 * matching switch and MetricReportHelper's allow list. It logs that decision and sends the
 * bundle's entries merged into the outgoing map. The typed helpers build a Bundle and call
 * reportEvent, while sendEvent skips every check and reportLiveStage hands off to LiveTracker.
 */
package com.live.honey.perf

import android.os.Bundle
import android.util.ArrayMap
import com.elmelin.hiui.HJLOG
import com.lanritia.linkcore.config.HoneyLinkConfig
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.report.BaseReport
import live.mobile.android.track.LiveTracker
import live.mobile.android.track.TrackAction
import live.mobile.android.track.Tracker

object MetricReport: BaseReport() {

    @JvmField
    val instance = this


    /**
     * The three merge variants copy the bundle the same way and differ only in which send path
     * calls them.
     */
    private fun mergeBundleDebug(args: Bundle?, map: ArrayMap<String, Any?>) {
        copyBundleInto(map, args)
    }

    private fun mergeBundleReport(args: Bundle?, map: ArrayMap<String, Any?>) {
        copyBundleInto(map, args)
    }

    private fun mergeBundleEvent(args: Bundle?, map: ArrayMap<String, Any?>) {
        copyBundleInto(map, args)
    }

    /**
     * Copies each bundle entry into map, overwriting keys already there, and returns that same
     * map; a null bundle leaves it unchanged.
     */
    fun copyBundleInto(map: ArrayMap<String, Any?>, bundle: Bundle?): ArrayMap<String, Any?> {
        if (bundle != null) {
            for (key in bundle.keySet()) {
                map[key] = bundle.get(key)
            }
        }
        return map
    }

    /**
     * Always true, so in reportEvent the debug branch is skipped and only allowEvent decides
     * whether to send.
     */
    fun isReportEnabled(): Boolean {
        return true
    }

    fun isCoreEventAllowed(key: String, bundle: Bundle?): Boolean {
        // Equivalent to getIssueEnabled() && matchesEvent(key, bundle): issues must be switched on
        // and the key must pass the allow list.
        return !(!MetricReportHelper.getIssueEnabled() || !(MetricReportHelper.matchesEvent(key, bundle)))
    }

    fun isEventAllowedByConfig(key: String, bundle: Bundle?): Boolean {
        // Equivalent to getMetricEnabled() && matchesEvent(key, bundle), the metric counterpart of
        // isCoreEventAllowed.
        return !(!MetricReportHelper.getMetricEnabled() || !(MetricReportHelper.matchesEvent(key, bundle)))
    }

    fun reportNativeError(scene: String, code: Int?, reason: String?) {
        reportNativeError(scene, code, reason, null)
    }

    fun reportNativeError(scene: String, code: Int?, reason: String?, extras: Bundle?) {
        // Starts from the bundle Tracker builds from scene, code and reason; extras are added
        // afterwards, so an extra with the same key replaces the built value.
        val bundle = Tracker.buildIssueBundle(scene, code, reason)
        if (extras != null) {
            bundle.putAll(extras)
        }
        reportEvent("issue_native_error", bundle)
    }

    fun reportRawSlice(action: TrackAction, mediaType: String?, actionScene: String?) {
        val bundle = Bundle()
        // event_type carries the action's numeric type, and the key comes from Tracker.metricKey.
        bundle.putInt("event_type", action.type)
        bundle.putString("media_type", mediaType)
        bundle.putString("action_scene", actionScene)
        reportEvent(Tracker.metricKey("raw_slice_upload"), bundle)
    }

    fun reportEvent(key: String, bundle: Bundle?) {
        // A key that is neither a metric key nor an issue key is never allowed, so it is logged
        // and then dropped.
        val allowEvent = if (Tracker.isMetricKey(key)) {
            isEventAllowedByConfig(key, bundle)
        } else if (Tracker.isIssueKey(key)) {
            isCoreEventAllowed(key, bundle)
        } else {
            false
        }

        // Every event is logged with its decision, including the rejected ones.
        HJLOG.instance.debug(
            "MetricReport",
            "[reportable=%s] event=%s, args=%s",
            allowEvent,
            key,
            bundle
        )
        // Sends regardless of allowEvent only when reporting is disabled and
        // SwitchDebugger.isReportable() is true; the early return keeps the normal path from
        // sending a second time.
        if (!isReportEnabled() && SwitchDebugger.isReportable()) {
            send(key) { map -> mergeBundleDebug(bundle, map) }
            return
        }
        if (allowEvent && isReportEnabled()) {
            send(key) { map -> mergeBundleReport(bundle, map) }
        }
    }

    fun sendEvent(key: String, bundle: Bundle?) {
        // Sends without the key-type, switch or allow-list checks and without logging.
        send(key) { map -> mergeBundleEvent(bundle, map) }
    }

    fun reportImConnStage(action: TrackAction, stage: String, isReconnect: Boolean) {
        val bundle = Bundle()
        bundle.putInt("event_type", action.type)
        bundle.putString("stage", stage)
        // is_retry is sent as the string "true" or "false", not as a boolean.
        bundle.putString("is_retry", isReconnect.toString())
        reportEvent(Tracker.metricKey("star_im_conn"), bundle)
    }

    fun reportImConnError(code: Int, reason: String?) {
        val bundle = Bundle()
        // Tracker combines code and reason into one reason string, sent under the issue key for
        // star_im_conn.
        bundle.putString("reason", Tracker.buildReason(code, reason))
        reportEvent(Tracker.issueKey("star_im_conn"), bundle)
    }

    fun reportEventDirect(key: String, bundle: Bundle?) {
        // Takes the same path as reportEvent, so all of its checks and logging apply.
        reportEvent(key, bundle)
    }


    fun reportLiveStage(action: TrackAction, stage: String, isSuccess: Boolean) {
        // Describes the link as the shared config holds it, without changing it.
        val desc = LiveTracker.describeSource(
            HoneyLinkConfig.getInstance().pushType,
            HoneyLinkConfig.getInstance().videoProfile
        )
        // Goes straight to LiveTracker, bypassing reportEvent's checks and logging.
        LiveTracker.reportVoiceRoom(action, desc, stage, isSuccess)
    }
}
