/*
 * Holds the current call state for one voice call screen, together with its view holder and a
 * direction flag. setState exits and drops the previous state before it stores the new one, but it
 * does not enter the new one. enterState must therefore be called afterwards to run the new
 * state's enter with this context. The isXxxState checks test the class of the stored object, so
 * they all return false while no state is set.
 */
package com.live.honey.module.voice.state;

import com.elmelin.hiui.HJLOG;
import com.live.honey.module.voice.contract.VoiceCallViewHolder;
import com.live.honey.module.voice.state.base.CallState;

public class CallStateContext {
    /**
     * Set by the factory used: true from createIncoming and false from createOutgoing.
     */
    public boolean incoming;
    public VoiceCallViewHolder viewHolder;
    public CallState state;

    public CallStateContext(boolean incoming, VoiceCallViewHolder viewHolder) {
        this.incoming = incoming;
        this.viewHolder = viewHolder;
    }


    public static CallStateContext createOutgoing(VoiceCallViewHolder viewHolder) {
        return new CallStateContext(false, viewHolder);
    }

    public static CallStateContext createIncoming(VoiceCallViewHolder viewHolder) {
        return new CallStateContext(true, viewHolder);
    }

    /**
     * The screen of the side that placed the call is built with createIncoming, so the flag also
     * tells the caller apart.
     */
    public boolean isCaller() {
        return incoming;
    }

    /**
     * True only when the flag is set and the current state is a CallingState.
     */
    public boolean isIncomingCalling() {
        return incoming && isCallingState();
    }

    public boolean isCallingState() {
        return state instanceof CallingState;
    }

    public boolean isConnectedState() {
        return state instanceof ConnectedState;
    }

    public boolean isConnectingState() {
        return state instanceof ConnectingState;
    }

    public void clearState() {
        if (state != null) {
            state.exit();
            state = null;
        }
    }

    /**
     * Passing null just exits the current state and leaves none.
     */
    public void setState(CallState state) {
        HJLOG.instance.info("VoiceCallTag","Set State : " + state);
        clearState();
        this.state = state;
    }

    /**
     * Does nothing when no state is set.
     */
    public void enterState() {
        if (state != null) {
            state.enter(this);
        }
    }
}
