/*
 * Runs a repeating countdown on the main thread's message queue and reports it through four
 * abstract callbacks. start queues a message to a TimerHandler bound to the main looper. Each
 * handled message runs executeTimer or executeInfiniteTimer by mode; these call onTick and queue
 * the next message one interval later. A TIMER countdown ends by calling onFinish. cancel and
 * release set the cancelled flag and clear the queue, and the handler ignores messages once that
 * flag is set.
 */
package com.live.honey.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;

public abstract class CountDownTimer {
    public static final int TYPE_MSG = 1;

    private Mode mCountDownMode = Mode.TIMER;
    private boolean hasStarted;
    /**
     * Starts true so the handler ignores messages until start clears it.
     */
    private boolean mCancelled = true;
    private final Handler mHandler;
    private long mCountDownTimeLeft;
    private long mCountDownTime;
    private long mCountDownInterval;

    public CountDownTimer(){
        hasStarted = false;
        mHandler = new TimerHandler(Looper.getMainLooper(), this);
    }

    public CountDownTimer(long countDownInterval,long countDownTime){
        this();

        mCountDownInterval = countDownInterval;
        mCountDownTime = countDownTime;
        mCountDownMode = Mode.TIMER;
    }

    public CountDownTimer(Mode mode,long countDownInterval){
        this();

        mCountDownMode = mode;
        mCountDownInterval = countDownInterval;
    }

    public abstract void onTick(long countDownInterval, long millisUntilFinished);
    public abstract void onStart();
    public abstract void onFinish();
    public abstract void onCancel();

    /**
     * A TIMER with no time set finishes at once, with no onStart and no tick. Otherwise the first
     * tick is queued to run immediately, and onStart still runs before it because sendMessage only
     * enqueues.
     */
    synchronized public CountDownTimer start(){
        mCancelled = false;

        if (mCountDownMode == Mode.TIMER && mCountDownTime <= 0 ) {
            onFinish();

            mCancelled = true;

            return this;
        }

        mCountDownTimeLeft = mCountDownTime;

        if(mHandler != null) { mHandler.removeMessages(TYPE_MSG); mHandler.sendMessage(mHandler.obtainMessage(TYPE_MSG)); }

        onStart();

        return this;
    }

    /**
     * Synchronized with handleMessage's lock on the timer, so it cannot interleave with a tick
     * already running.
     */
    synchronized public final void cancel(){
        mCancelled = true;

        if(mHandler != null) mHandler.removeMessages(TYPE_MSG);
        if(mHandler != null) mHandler.removeCallbacksAndMessages(null);
        onCancel();
    }


    /**
     * Example with time 3000 and interval 1000: ticks report 2000, 1000 and 0, and the next
     * message calls onFinish and queues nothing more. With time 2500 the ticks report 1500, 500
     * and -500.
     */
    private void executeTimer(){
        if(mCountDownTimeLeft<= 0){
            onFinish();

            hasStarted = false;
            if(mHandler != null) mHandler.removeMessages(TYPE_MSG);
        }
        else{
            hasStarted = true;

            mCountDownTimeLeft-=mCountDownInterval;
            onTick(mCountDownInterval,mCountDownTimeLeft);
        }

        if(hasStarted && mHandler != null) mHandler.sendMessageDelayed(mHandler.obtainMessage(TYPE_MSG),mCountDownInterval);
    }


    /**
     * Never stops by itself. Time left starts at the countdown time, 0 unless set, so with
     * interval 1000 the ticks report -1000, -2000 and so on.
     */
    private void executeInfiniteTimer(){
        hasStarted = true;

        mCountDownTimeLeft-=mCountDownInterval;
        onTick(mCountDownInterval,mCountDownTimeLeft);

        if(mHandler != null) mHandler.sendMessageDelayed(mHandler.obtainMessage(TYPE_MSG),mCountDownInterval);
    }


    public boolean hasStarted(){
        return hasStarted;
    }
    public void setCountDownTime(long mCountDownTime) { this.mCountDownTime = mCountDownTime; }
    public long getCountDownTime() { return mCountDownTime; }
    public void setCountDownInterval(long mCountDownInterval) { this.mCountDownInterval = mCountDownInterval; }
    public long getCountDownInterval() { return mCountDownInterval; }
    public boolean isCancelled() { return mCancelled; }

    public static class TimerHandler extends Handler{
        /**
         * Holds the timer only softly; once it is collected, queued messages are dropped.
         */
        public final SoftReference<CountDownTimer> timerRef;

        public TimerHandler(Looper looper,CountDownTimer timer){
            super(looper);
            timerRef = new SoftReference<>(timer);
        }

        @SuppressWarnings("RedundantDefaultEnumBranch")
        @Override
        public void handleMessage(@NonNull Message msg) {
            CountDownTimer timer = timerRef.get();
            if(timer == null || timer.isCancelled()){ return; }

            synchronized(timer) { switch (getCountDownMode(timer)) {
                case TIMER:tickTimer(timer);break;
                case INFINITE:tickInfiniteTimer(timer);break;
                default:break;
            }}
        }
    }

    public static void tickTimer(CountDownTimer timer){ timer.executeTimer(); }
    public static void tickInfiniteTimer(CountDownTimer timer){ timer.executeInfiniteTimer(); }
    public static Mode getCountDownMode(CountDownTimer timer){ return timer.mCountDownMode; }

    /**
     * Clears the flag and the queue like cancel, but does not call onCancel.
     */
    public void release(){
        mCancelled = true;
        mHandler.removeMessages(TYPE_MSG);
        mHandler.removeCallbacksAndMessages(null);
    }

    public enum Mode{
        TIMER,
        INFINITE
    }
}
