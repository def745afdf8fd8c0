/*
 * Base for sync strategies that run as a Runnable: run sets started, calls the doSync hook (empty
 * here), passes any exception to the connection with code 12, and always sets finished. stop and
 * the timer task change the shared flags under lock and wake threads waiting on resumeCondition
 * and changeCondition. lock, both conditions and timer are not assigned in this class and must be
 * set before stop or scheduleTimer runs.
 */
package com.lanritia.im.hani.sync;

import com.lanritia.im.hani.AbsConnection;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * 同步策略实现基类
 */
public class Synchronizer implements Runnable {
    public AbsConnection connection;
    public Lock lock;
    public int attempts;
    public Condition resumeCondition;
    public boolean stopped;
    public boolean finished;
    public boolean syncing;
    public boolean started;
    public Timer timer;
    public TimerTask timerTask;
    public Condition changeCondition;

    public void stop(){
        lock.lock();
        try {
            attempts = 0;
            stopped = true;
            scheduleTimer(-1);
            changeCondition.signalAll();
            if (started) {
                started = false;
                syncing = false;
                resumeCondition.signalAll();
            }
        } catch (Exception e) {

        }finally {
            lock.unlock();
        }
    }

    public void doSync() {

    }

    public final void scheduleTimer(long delay) {
        // Any pending task is cancelled first, so at most one is queued. A delay of 0, or a
        // negative delay other than -1, only does this cancellation.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.purge();
        }
        if (delay > 0) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        lock.lock();
                        if (started) {
                            // Trace: attempts 0 becomes 1, so syncing is true and started false;
                            // attempts 3 becomes 4, so syncing is false and started stays true.
                            ++ attempts;
                            syncing = attempts < 4;
                            started = attempts >= 4;
                            resumeCondition.signal();
                        }
                        lock.unlock();
                    } catch (Exception e) {
                        connection.handleError(-1," send list version failed ", e);
                    }
                }
            };
            timer.schedule(timerTask, delay);
        } else if (delay == -1) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }
    @Override
    public void run() {
        try {
            started = true;
            doSync();
        } catch (Exception e) {
            connection.handleError(12, "Synchronizer error", e);
        } finally {
            finished = true;
        }
    }
}
