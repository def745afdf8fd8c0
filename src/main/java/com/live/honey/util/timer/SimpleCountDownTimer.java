/*
 * Gives every CountDownTimer callback an empty body so subclasses override only those they need,
 * and passes each constructor straight through.
 */
package com.live.honey.util.timer;

@SuppressWarnings({"EmptyMethod", "unused"})
public abstract class SimpleCountDownTimer extends CountDownTimer{
    public SimpleCountDownTimer(){ super(); }
    public SimpleCountDownTimer(long countDownInterval, long countDownTime) { super(countDownInterval, countDownTime); }
    public SimpleCountDownTimer(Mode mode,long countDownInterval){  super(mode, countDownInterval); }

    @Override public void onTick(long countDownInterval, long millisUntilFinished) { }
    @Override public void onStart() { }
    @Override public void onFinish() { }
    @Override public void onCancel() { }
}
