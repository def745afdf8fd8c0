/*
 * Blocks the start of a touch gesture on this frame when the attached video data is locked. Each
 * ACTION_DOWN passes the lock state to VideoPlayingManager.handleDramaLock before children can see
 * it.
 */
package com.live.honey.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.manager.VideoPlayingManager

class SeekBarFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    var data: VideoData? = null

    /**
     * [android.view.View.dispatchTouchEvent]
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 检查是否为 ACTION_DOWN 事件
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Null when data has not been set, so handleDramaLock also gets null in that case.
            val boolean = data?.isLocked
            if (VideoPlayingManager.handleDramaLock(boolean)) {
                // 如果应该阻止触摸，消耗此事件
                return true
            }
        }
        // Non-DOWN events, and DOWN events that are not blocked, follow normal FrameLayout
        // dispatch.
        return super.dispatchTouchEvent(event)
    }
}
