/*
 * Sends analytics events for drama playback and player controls through BaseReport.send. Each
 * report method picks an event name and passes send a lambda that fills the parameter map with the
 * matching put*Params helper from the companion. The methods that guard an id or a language skip
 * only a non-null empty value, so null still sends with that key set to null.
 */
package com.live.honey.module.drama

import android.util.ArrayMap
import com.live.honey.report.BaseReport

class DramaReport : BaseReport() {

    fun reportExit(dramaId: String?, episode: Int) {
        // For example, dramaId "" returns without sending, while null makes the safe call yield
        // null, which is not true, so the event goes out with drama_id null.
        if (dramaId?.isEmpty() == true) return
        send("drama_exit") { putExitParams(dramaId, episode, it) }
    }

    fun reportFollow(dramaId: String?, type: Int) {
        if (dramaId?.isEmpty() == true) return
        send("drama_follow") { putFollowParams(dramaId, type, it) }
    }

    /**
     * No guard here or in the other string-only reports; the value is passed as is.
     */
    fun reportLockedPlay(result: String) {
        send("dramamode_locked_play") { putLockedPlayParams(result, it) }
    }

    fun reportScreenChange(result: String) {
        send("dramamode_screen_change") { putScreenChangeParams(result, it) }
    }

    fun reportQuality(quality: String) {
        send("drama_operate_quality") { putQualityParams(quality, it) }
    }

    fun reportSpeed(speed: String) {
        send("drama_operate_speed") { putSpeedParams(speed, it) }
    }

    /**
     * Only "" is dropped; a null lang still sends with lang set to null.
     */
    fun reportSubtitle(lang: String?) {
        if (lang?.isEmpty() == true) return
        send("drama_operate_subtitle") { putSubtitleParams(lang, it) }
    }

    fun reportPlay(dramaId: String?, episode: Int, playScene: String?) {
        if (dramaId?.isEmpty() == true) return
        send("drama_play") { putPlayParams(dramaId, episode, playScene, it) }
    }

    fun reportStart(dramaId: String?, src: String?, startScene: String?, playScene: String?) {
        if (dramaId?.isEmpty() == true) return
        send("drama_start") { putStartParams(dramaId, src, startScene, playScene, it) }
    }

    companion object {
        /**
         * Shared instance; the constructor stays public, so separate instances can still be
         * created.
         */
        val instance: DramaReport = DramaReport()

        /**
         * The helpers only write keys into the given map and never send anything themselves.
         */
        fun putExitParams(dramaId: String?, episode: Int, params: ArrayMap<String, Any?>) {
            params["drama_id"] = dramaId
            params["drama_ep"] = episode
        }

        fun putFollowParams(dramaId: String?, type: Int, params: ArrayMap<String, Any?>) {
            params["drama_id"] = dramaId
            params["type"] = type
        }

        fun putLockedPlayParams(result: String?, params: ArrayMap<String, Any?>) {
            params["click_result"] = result
        }

        fun putScreenChangeParams(result: String?, params: ArrayMap<String, Any?>) {
            params["switch_result"] = result
        }

        fun putQualityParams(quality: String?, params: ArrayMap<String, Any?>) {
            params["quality"] = quality
        }

        fun putSpeedParams(speed: String?, params: ArrayMap<String, Any?>) {
            params["speed"] = speed
        }

        fun putSubtitleParams(lang: String?, params: ArrayMap<String, Any?>) {
            params["lang"] = lang
        }

        fun putPlayParams(
            dramaId: String?,
            episode: Int,
            playScene: String?,
            params: ArrayMap<String, Any?>
        ) {
            params["drama_id"] = dramaId
            params["drama_ep"] = episode
            params["play_scene"] = playScene
        }

        fun putStartParams(
            dramaId: String?,
            src: String?,
            startScene: String?,
            playScene: String?,
            params: ArrayMap<String, Any?>
        ) {
            params["drama_id"] = dramaId
            // Only src gets a default, so null becomes "", while start_scene and play_scene may
            // stay null.
            params["src"] = src ?: ""
            params["start_scene"] = startScene
            params["play_scene"] = playScene
        }
    }
}
