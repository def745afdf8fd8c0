package com.welvavik.starim.socket.client.impl.client;

import com.welvavik.starim.core.iocore.interfaces.IPulseSendable;
import com.welvavik.starim.socket.client.sdk.client.action.IAction;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the pulse (heartbeat) of one connection on a fixed interval. The reply to a pulse must
 * call feed(); every pulse that goes unfed is reported to onPulseLost, and after
 * PULSE_FEED_LOSE_TIMES of them in a row the connection is taken as dead and closed.
 */
public class PulseManager {

    private static final long PULSE_FREQUENCY_MILLIS = 5 * 1000;

    private static final int PULSE_FEED_LOSE_TIMES = 5;

    private final ConnectionManagerImpl manager;

    private final AtomicInteger loseTimes = new AtomicInteger();

    private volatile IPulseSendable sendable;

    private Timer timer;

    PulseManager(ConnectionManagerImpl manager) {
        this.manager = manager;
    }

    public PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    /**
     * Sends a pulse now and then one every PULSE_FREQUENCY_MILLIS; a running pulse starts over.
     */
    public synchronized void pulse() {
        dead();
        loseTimes.set(0);
        Timer t = new Timer("starim_pulse_thread", true);
        timer = t;
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                beat(t);
            }
        }, 0, PULSE_FREQUENCY_MILLIS);
    }

    /**
     * The server answered a pulse: none is missing any more.
     */
    public void feed() {
        loseTimes.set(0);
    }

    /**
     * Stops the pulse, as when the connection closes.
     */
    synchronized void dead() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void beat(Timer t) {
        synchronized (this) {
            if (timer != t) {
                return;
            }
        }
        if (!manager.isConnected()) {
            dead();
            return;
        }
        int lost = loseTimes.getAndIncrement();
        if (lost > 0) {
            manager.dispatch(adapter -> adapter.onPulseLost(manager.getRemoteConnectionInfo(), IAction.ACTION_PULSE_LOST, lost));
        }
        if (lost >= PULSE_FEED_LOSE_TIMES) {
            manager.disconnect(new Exception("pulse lost " + lost + " times"));
            return;
        }
        IPulseSendable s = sendable;
        if (s != null) {
            manager.send(s);
        }
    }
}
