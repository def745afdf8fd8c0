/*
 * Receiver-side call view that adds one call-ended callback carrying the end state.
 */
package com.live.honey.module.voice.contract;

import com.live.honey.module.voice.state.CallingEndState;

public interface IVoiceCallReceiverView extends IVoiceCallingView {
    void onCallEnded(CallingEndState state);
}
