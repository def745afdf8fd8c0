/*
 * A call state whose enter and exit make no changes to the view.
 */
package com.live.honey.module.voice.state

import com.live.honey.module.voice.state.base.CallState

class FinishedState : CallState {

    override fun enter(callStateContext: CallStateContext) {

    }

    override fun exit() {

    }
}
