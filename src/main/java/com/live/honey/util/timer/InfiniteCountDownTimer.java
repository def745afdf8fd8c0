/*
 * Base for timers that tick every interval until cancelled or released, with an empty onStart.
 */
package com.live.honey.util.timer;

@SuppressWarnings({"EmptyMethod", "unused"})
public abstract class InfiniteCountDownTimer extends SimpleCountDownTimer{
    public InfiniteCountDownTimer(long countDownInterval){ super(Mode.INFINITE,countDownInterval); }

    @Override public void onStart() { }
}
