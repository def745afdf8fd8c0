/*
 * Builds the media layer beneath the overlay by attaching the background, the video player and the
 * multi-voice seat table, in that sequence, with orders 1, 2 and 3. The src value goes to both the
 * video player and the seat table, while dramaId goes only to the video player. Both values are
 * read once, when addChildComponent runs.
 */
package com.live.honey.live.base.component

import android.app.Activity
import android.widget.FrameLayout
import com.live.honey.live.component.background.BackgroundComponent
import com.live.honey.live.component.background.BackgroundIView
import com.live.honey.live.component.video.VideoPlayerComponent
import com.live.honey.live.component.video.VideoPlayerView
import com.live.honey.live.component.voiceConnection.multiVoice.MultiVoiceTableComponent
import com.live.honey.live.component.voiceConnection.multiVoice.view.MultiVoiceView

class MediaRootComponent(
    activity: Activity?, layout: FrameLayout?, var src: String?,
    var dramaId: String?,
) : BaseLayerComponent(activity, layout) {
    companion object {
        private const val BACKGROUND_ORDER = 1
        private const val VIDEO_ORDER = 2
        private const val SEAT_ORDER = 3
    }


    override fun addChildComponent(layerLayout: FrameLayout) {

        attachChild(
            BackgroundComponent(
                activity, BackgroundIView(
                    layerLayout, BACKGROUND_ORDER
                )
            )
        )

        attachChild(
            VideoPlayerComponent(
                activity, VideoPlayerView(
                    layerLayout, VIDEO_ORDER
                ), src = src,
                dramaId = dramaId
            )
        )

        attachChild(
            MultiVoiceTableComponent(
                activity, MultiVoiceView(
                    layerLayout, SEAT_ORDER
                ), src
            )
        )

    }

    /**
     * This name differs from the class name.
     */
    override fun getName(): String = "MediaLayerComponent"

}
