/*
 * On entering, calls release on the view holder and then shows the mute and speaker groups,
 * whatever the call direction; exit does nothing.
 */
package com.live.honey.module.voice.state

import android.view.View
import com.live.honey.module.voice.state.base.CallState

class ConnectedState : CallState {

    override fun enter(callStateContext: CallStateContext) {
        callStateContext.viewHolder?.release()
        callStateContext.viewHolder?.muteGroupView?.visibility = View.VISIBLE
        callStateContext.viewHolder?.speakerGroupView?.visibility = View.VISIBLE
    }

    override fun exit() {

    }
}
