/*
 * Debug action that opens the circular countdown example screen from the current top activity. The
 * top activity must be a FragmentActivity for the cast to succeed, and the screen opens only while
 * that activity is alive.
 */
package com.live.honey.module.debug

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.view.CircleCountdownExampleActivity
import com.blankj.utilcode.util.ActivityUtils

class CircleCountdownModel(key: String) : ItemOperate(key) {
    override fun execute() {
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        if (ActivityUtils.isActivityAlive(activity)) {
            activity.startActivity(
                Intent(
                    activity,
                    CircleCountdownExampleActivity::class.java
                )
            )
        }
    }
}
