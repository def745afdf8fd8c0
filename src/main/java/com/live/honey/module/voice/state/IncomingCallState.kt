/*
 * On entering, writes a fixed text into the duration field: the default string resource, or
 * whatever the second constructor was given, which may be null.
 */
package com.live.honey.module.voice.state

import com.live.honey.R
import com.live.honey.module.voice.state.base.CallState
import com.live.honey.util.UIUtil

class IncomingCallState : CallState {

    var callingText: String? = UIUtil.getString(R.string.called_call_state_calling)

    constructor() {

    }

    constructor(content: String?) {
        this.callingText = content
    }

    override fun enter(callStateContext: CallStateContext) {
        callStateContext.viewHolder!!.durationText?.text = callingText
    }

    override fun exit() {

    }
}
