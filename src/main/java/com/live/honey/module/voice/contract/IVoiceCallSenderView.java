/*
 * Caller-side call view whose end callback also takes an isWindow flag with the end state.
 */
package com.live.honey.module.voice.contract;

import com.live.honey.module.voice.state.CallingEndState;

public interface IVoiceCallSenderView extends IVoiceCallingView {
    //======================== 发起方 ==============================
    void onSenderCallEnded(CallingEndState state, boolean isWindow);
}
