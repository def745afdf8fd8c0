/*
 * Builds analytics events for connections, voice rooms and native errors, and sends each one to
 * the LINK_CORE tracker from Tracker.getTracker. Event names come from Tracker's prefix helpers
 * and failure reasons from Tracker.buildReason, so every issue event shares one reason format.
 */
package live.mobile.android.track

import android.os.Bundle

object LiveTracker {

    // metric_live_im_conn
    fun reportConnection(action: TrackAction, stage: String, isRetry: Boolean) {
        val trackType = TrackType.LINK_CORE
        val tracker = Tracker.getTracker(trackType)
        // Resolves to "metric_live_im_conn".
        val eventName = Tracker.metricKey("live_im_conn")
        val args = Bundle().apply {
            putInt("event_type", action.type)
            putString("stage", stage)
            // Stored as the string "true" or "false", not as a boolean extra.
            putString("is_retry", isRetry.toString())
        }
        tracker.trackEvent(eventName, args)
    }

    // issue_live_im_conn
    fun reportConnectionError(code: Int, message: String?) {
        val trackType = TrackType.LINK_CORE
        val tracker = Tracker.getTracker(trackType)
        val eventName = Tracker.issueKey("live_im_conn")
        val args = Bundle().apply {
            // For example, code 500 with a null message gives the reason "[500]".
            putString("reason", Tracker.buildReason(code, message))
        }
        tracker.trackEvent(eventName, args)
    }

    /**
     * Maps numeric ids to "sdk.scene" text, and unmatched ids fall back to "UnKnow", so type 3
     * with scene 902 gives "UnKnow.room".
     */
    fun describeSource(type: Int, scene: Int): String {
        var sdkName = "UnKnow"
        when (type) {
            1 -> {
                sdkName = "agora"
            }
            2 -> {
                sdkName = "zego"
            }
        }
        var sceneName = "UnKnow"
        when (scene) {
            901 -> {
                sceneName = "call"
            }
            902 -> {
                sceneName = "room"
            }
        }
        return "$sdkName.$sceneName"
    }

    // issue_native_error
    // Native 异常上报
    fun reportNativeError(scene: String, code: Int?, message: String?, ext: Bundle?) {
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        // A literal name, equal to what Tracker.issueKey("native_error") would produce.
        val eventName = "issue_native_error"
        val args = Tracker.buildIssueBundle(scene, code, message)
        if (ext != null) {
            // Extra keys overwrite the base ones, so an ext that carries "reason" or
            // "action_scene" replaces the built values.
            args.putAll(ext)
        }
        tracker.trackEvent(eventName, args)
    }

    // metric_live_voice_room
    fun reportVoiceRoom(action: TrackAction, actionScene: String, stage: String, minimize: Boolean) {
        val tracker = Tracker.getTracker(TrackType.LINK_CORE)
        val eventName = Tracker.metricKey("live_voice_room")
        val args = Bundle().apply {
            putInt("event_type", action.type)
            putString("action_scene", actionScene)
            putString("stage", stage)
            putString("entrance", if (minimize) "minimize" else "normal")
        }
        tracker.trackEvent(eventName, args)
    }

}
