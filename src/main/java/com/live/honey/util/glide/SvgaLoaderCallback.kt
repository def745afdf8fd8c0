/*
 * Animation listener base that turns an SVGA resource load error into a failed-load analytics
 * event and a reported exception tagged with the listener's scene. Subclasses override scene,
 * normally with one of the companion constants, to mark where the animation was shown; the default
 * is "default".
 */
package com.live.honey.util.glide

import com.tortaria.svgaplayer.SVGAAnimListenerAdapter

abstract class SvgaLoaderCallback : SVGAAnimListenerAdapter() {

    open val scene: String get() = DEFAULT

    override fun loadResError(msg: String) {
        super.loadResError(msg)
        SvgaLoaderReporter.svgaLoadEvent(false)
        SvgaLoaderReporter.exception("[svga] $scene loadResError", RuntimeException(msg, null))
    }

    companion object {
        const val DEFAULT = "default"
        const val SERVICE_JSON = "service.json"
        const val SERVICE_NOTICE = "service.notice"
        const val USER_AVATAR_FRAME = "user.avatarFrame"
        const val USER_MEDAL = "user.medal"
        const val USER_DECORATION = "user.decoration"
        const val ROOM_COVER_FRAME = "room.coverFrame"
    }
}
