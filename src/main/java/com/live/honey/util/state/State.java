package com.live.honey.util.state;

import android.os.Message;

/**
 * One state of a StateMachine. enter and exit run on every transition into and out of it;
 * processMessage handles the messages that arrive while it is the current state.
 */
public class State {

    public void enter() {
    }

    public void exit() {
    }

    /**
     * @return true when the message was handled
     */
    public boolean processMessage(Message msg) {
        return false;
    }
}
