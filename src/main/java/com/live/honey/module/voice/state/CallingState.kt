/*
 * Shows the calling status text with a dot animation that a handler redraws every 500 ms, started
 * in enter and stopped in exit. exit removes pending messages and drops the handler, so the next
 * enter builds a new one and resets the text. The mute and speaker groups are shown only for
 * incoming calls.
 */
package com.live.honey.module.voice.state

import android.os.Message
import android.view.View
import android.widget.TextView
import com.live.honey.R
import com.live.honey.module.voice.state.base.CallState
import com.live.honey.util.UIUtil
import com.welvavik.core.xwebview.UIHandler

class CallingState : CallState {

    class UpdateUIHandler(view: TextView?) : UIHandler<TextView>(view) {

        var dotCount = 0

        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                // Trace: the first cycle appends dots at counts 0 to 3, then count 4 restores the
                // bare text and the count becomes 1, so later cycles append three dots before each
                // reset.
                if (dotCount > 3) {
                    dotCount = 0
                    getReference()?.text = UIUtil.getString(R.string.caller_call_state_calling)
                } else {
                    getReference()?.append(".")
                }
                dotCount++
                sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    var handler: UpdateUIHandler? = null

    companion object {

    }

    override fun enter(callStateContext: CallStateContext) {
        if (handler == null) {
            handler = UpdateUIHandler(callStateContext.viewHolder?.durationText)
            callStateContext.viewHolder?.durationText?.text = UIUtil.getString(R.string.caller_call_state_calling)
        }

        handler?.sendEmptyMessageDelayed(0, 500)

        if (callStateContext.incoming) {
            callStateContext.viewHolder?.muteGroupView?.visibility = View.VISIBLE
            callStateContext.viewHolder?.speakerGroupView?.visibility = View.VISIBLE
        }
    }

    override fun exit() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
