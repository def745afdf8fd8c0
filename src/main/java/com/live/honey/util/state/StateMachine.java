package com.live.honey.util.state;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat state machine whose messages are handled on the given looper by the current state. A
 * transitionTo made while a state handles a message takes effect once that message is done;
 * made at any other time it takes effect at once (exit of the old state, then enter of the new).
 */
public class StateMachine {
    private final String name;
    private final Handler handler;
    private final List<State> states = new ArrayList<>();
    private State initialState;
    private State currentState;
    private State destState;
    private boolean processing;

    protected StateMachine(String name, Looper looper) {
        this.name = name;
        handler = new Handler(looper) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                StateMachine.this.processMessage(msg);
            }
        };
    }

    public final String getName() {
        return name;
    }

    public final void addState(State state) {
        states.add(state);
    }

    public final void setInitialState(State state) {
        initialState = state;
    }

    /**
     * Enters the initial state.
     */
    public void start() {
        currentState = initialState;
        if (currentState != null) {
            currentState.enter();
        }
    }

    public State getCurrentState() {
        return currentState;
    }

    public final void transitionTo(State state) {
        if (processing) {
            destState = state;
        } else {
            performTransition(state);
        }
    }

    private void performTransition(State state) {
        if (!states.contains(state)) {
            throw new IllegalStateException(name + ": state not added: " + state);
        }
        if (currentState != null) {
            currentState.exit();
        }
        currentState = state;
        state.enter();
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public final void sendMessageDelayed(int what, Object obj, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
    }

    private void processMessage(Message msg) {
        if (currentState == null) {
            return;
        }
        processing = true;
        try {
            currentState.processMessage(msg);
        } finally {
            processing = false;
        }
        if (destState != null) {
            State state = destState;
            destState = null;
            performTransition(state);
        }
    }
}
