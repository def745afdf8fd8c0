package com.live.honey.module.sud.game

import android.view.ViewGroup
import com.live.honey.module.sud.SudGameActivity
import com.live.honey.module.sud.base.view.InteractionGameContainer

/**
 * Follows the game screen's lifecycle: init puts the game container into the activity's parent
 * layout, start opens its click layer, and destroy takes it out again.
 */
class GameLifecycleController {
    private var activity: SudGameActivity? = null
    private var container: InteractionGameContainer? = null

    fun init(activity: SudGameActivity) {
        this.activity = activity
        container = InteractionGameContainer(activity).also {
            activity.getParentLayout().addView(
                it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun start() {
        container?.showClickLayer()
    }

    fun pause() {
        container?.clearClickLayer()
    }

    fun resume() {
        container?.showClickLayer()
    }

    fun destroy() {
        container?.let { activity?.getParentLayout()?.removeView(it) }
        container = null
        activity = null
    }
}
