/*
 * Handles instant messages of type 22 by parsing the custom payload into an ImAction and opening
 * its action string through GotoHelper on the main thread. Messages that fail to parse or carry an
 * empty action are dropped. The target opens only if the topmost activity at that moment is a live
 * FragmentActivity.
 */
package com.live.honey.module.cloudim.handler.reddot

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.reddot.ImAction
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.listener.IMHandler
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MainThreadExecutor
import com.blankj.utilcode.util.ActivityUtils

class ActionHandler: IMHandler.Handler {


    /**
     * Returns true on every path, whether the action was scheduled or the message was dropped.
     */
    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = String(message.customData)
        val model = ParseJsonUtil.parseJson(customData, ImAction::class.java)
            ?: return true
        if (TextUtils.isEmpty(model.action)){
            return true
        }
        // The top activity is looked up inside the posted block, so it is the one on top when the
        // block runs, not when the message arrived.
        MainThreadExecutor.execute {
            openAction(model)
        }
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return type == 22
    }

    private companion object {
        private fun openAction(goto: ImAction) {
            val currentActivity: Activity? = ActivityUtils.getTopActivity()
            // Any other kind of top activity becomes null here, which fails the alive check below,
            // so the action is skipped.
            val activity = if (currentActivity is FragmentActivity) {
                currentActivity
            } else {
                null
            }
            if (!ActivityUtils.isActivityAlive(activity)) return
            GotoHelper.openGoto(activity, goto.action)
        }
    }
}
