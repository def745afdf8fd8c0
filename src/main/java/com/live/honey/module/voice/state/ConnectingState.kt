/*
 * Shows the connecting status with a 500 ms dot animation driven by a self-reposting handler
 * message, and for incoming calls also sends a connection failure report once the animation has
 * run five and a half seconds. enter builds the handler only when none exists and always shows the
 * mute and speaker groups. exit clears pending messages and drops the handler, so a later enter
 * restarts both counters and the text.
 */
package com.live.honey.module.voice.state

import android.os.Message
import android.view.View
import android.widget.TextView
import com.live.honey.R
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.state.base.CallState
import com.live.honey.util.UIUtil
import com.welvavik.core.xwebview.UIHandler

class ConnectingState : CallState {

    class UpdateUIHandler(view: TextView?, val reportFailure: Boolean) : UIHandler<TextView>(view) {

        var dotCount = 0
        var failCount = 0

        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                if (dotCount > 3) {
                    dotCount = 0
                    getReference()?.text = UIUtil.getString(R.string.caller_call_state_connecting)
                } else {
                    getReference()?.append(".")
                }

                // failCount grows once per tick and is not reset while this handler lives, so the
                // equality matches once per handler: on the eleventh tick, 11 × 500 ms = 5.5 s
                // after enter.
                if (reportFailure && failCount == 10) {
                    VoiceCallReport.instance.send("status_call_connected_fail")
                }
                dotCount++
                failCount++
                sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    companion object {

    }

    var handler: UpdateUIHandler? = null

    override fun enter(callStateContext: CallStateContext) {
        if (handler == null) {
            handler = UpdateUIHandler(callStateContext.viewHolder?.durationText, callStateContext.incoming)
            callStateContext.viewHolder?.durationText?.setText(R.string.caller_call_state_connecting)
        }

        handler?.sendEmptyMessageDelayed(0, 500)
        callStateContext.viewHolder?.muteGroupView?.visibility = View.VISIBLE
        callStateContext.viewHolder?.speakerGroupView?.visibility = View.VISIBLE
    }

    override fun exit() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
