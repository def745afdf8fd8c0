package com.live.honey.module.voice.state.base;

import com.live.honey.module.voice.state.CallStateContext;

/**
 * One state of the call screen. CallStateContext exits the old state before it enters the new one.
 */
public interface CallState {

    enum Type {
        INCOMING, CALLING, CONNECTING, CONNECTED, FINISHED
    }

    void enter(CallStateContext callStateContext);

    void exit();
}
