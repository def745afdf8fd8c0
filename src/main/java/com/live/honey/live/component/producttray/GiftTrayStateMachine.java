/*
 * Builds a state machine on the main looper with seven GiftTrayState objects that share a
 * presenter, adds them, starts in init and starts the machine. The public state fields let states
 * call transitionTo directly. Every sendMsgAndClear overload leads to one method that drops all
 * pending messages and callbacks on the handler before sending, so after each call only the newest
 * message is queued. For example, a fast end sent during wait smash cancels the max-duration
 * timeout.
 */
package com.live.honey.live.component.producttray;

import android.os.Looper;

import com.live.honey.util.state.State;
import com.live.honey.util.state.StateMachine;

public class GiftTrayStateMachine extends StateMachine {
    public State stateInit;
    public State stateShowStart;
    public State stateShowComboStart;
    public State stateShowEnd;
    public State stateWaitSmash;
    public State stateWaitSmashEnd;
    public State stateWaitEnd;

    private State lastState = null;

    /**
     * Private so instances come only from the factory, which wires all states; the main looper
     * means messages are handled on the UI thread.
     */
    private GiftTrayStateMachine() {
        super("GiftTrayStateMachine", Looper.getMainLooper());
    }

    public static GiftTrayStateMachine buildGiftTrayStateMachine(GiftTrayViewMixPresenter p) {
        GiftTrayStateMachine stateMachine = new GiftTrayStateMachine();
        stateMachine.stateInit = new GiftTrayState(GiftTrayState.STATE_INIT, p);
        stateMachine.stateShowStart = new GiftTrayState(GiftTrayState.STATE_SHOW_START, p);
        stateMachine.stateShowComboStart = new GiftTrayState(GiftTrayState.STATE_SHOW_COMBO_START, p);
        stateMachine.stateShowEnd = new GiftTrayState(GiftTrayState.STATE_SHOW_END, p);
        stateMachine.stateWaitSmash = new GiftTrayState(GiftTrayState.STATE_WAIT_SMASH, p);
        stateMachine.stateWaitSmashEnd = new GiftTrayState(GiftTrayState.STATE_WAIT_SMASH_END, p);
        stateMachine.stateWaitEnd = new GiftTrayState(GiftTrayState.STATE_WAIT_END, p);

        stateMachine.addState(stateMachine.stateInit);
        stateMachine.addState(stateMachine.stateShowStart);
        stateMachine.addState(stateMachine.stateShowComboStart);
        stateMachine.addState(stateMachine.stateShowEnd);
        stateMachine.addState(stateMachine.stateWaitSmash);
        stateMachine.addState(stateMachine.stateWaitSmashEnd);
        stateMachine.addState(stateMachine.stateWaitEnd);

        stateMachine.setInitialState(stateMachine.stateInit);
        // Started only after all states are added and the initial state is set.
        stateMachine.start();

        return stateMachine;
    }

    // 获取当前状态对象
    @Override
    public GiftTrayState getCurrentState() {
        // The cast holds because every state added in the factory is a GiftTrayState.
        return (GiftTrayState) super.getCurrentState();
    }

    // 获取上一个状态对象
    public State getLastState() {
        return lastState;
    }

    public void setLastState(GiftTrayState lastState) {
        // Written by GiftTrayState.exit each time a state is left.
        this.lastState = lastState;
    }

    /**
     * 发送msg,同时取消之前没有执行的定时msg
     */
    public void sendMsgAndClear(int what) {
        sendMsgAndClear(what, null, 0);
    }

    /**
     * 发送msg,同时取消之前没有执行的定时msg
     */
    public void sendMsgAndClear(int what, long delayMillis) {
        sendMsgAndClear(what, null, delayMillis);
    }

    /**
     * 发送msg,同时取消之前没有执行的定时msg
     */
    public void sendMsgAndClear(int what, Object obj) {
        sendMsgAndClear(what, obj, 0);
    }

    /**
     * 发送msg,同时取消之前没有执行的定时msg
     */
    public void sendMsgAndClear(int what, Object obj, long delayMillis) {
        // A null token removes every pending message and callback on this handler, including
        // delayed timeouts queued by earlier enter calls.
        getHandler().removeCallbacksAndMessages(null);
        // A zero or negative delay sends the message at once rather than scheduling it.
        if (delayMillis <= 0) {
            sendMessage(what, obj);
        } else {
            sendMessageDelayed(what, obj, delayMillis);
        }
    }
}
