/*
 * Each helper sends one fixed-name event through TDDataTrackManager, filling its parameter map in
 * a ParamCreate lambda.
 */
package com.live.honey.util.datatrack

/**
 * Named events shared by several screens. type tells the screen the action came from.
 */
object DataTrackHelper {

    @JvmStatic
    fun trackFollowClick(type: Int, targetUid: String?) {
        TDDataTrackManager.dispatchEventWithParams("click_follow") {
            it["type"] = type
            // A null target uid is sent as an empty string, so the key is always present.
            it["target_uid"] = targetUid ?: ""
        }
    }

    @JvmStatic
    fun trackUnfollowClick(type: Int) {
        TDDataTrackManager.dispatchEventWithParams("click_unfollow") { it["type"] = type }
    }

    @JvmStatic
    fun trackBlockSuccess(type: Int) {
        TDDataTrackManager.dispatchEventWithParams("block_success") { it["type"] = type }
    }

    @JvmStatic
    fun trackLastActive() {
        // Wall-clock milliseconds since the epoch.
        TDDataTrackManager.dispatchEventWithParams("last_active") { it["time"] = System.currentTimeMillis() }
    }
}
