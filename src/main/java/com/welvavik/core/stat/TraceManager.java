/*
 * Holds one lazily created trace manager and drives it from app lifecycle callbacks. A count of
 * started activities starts the manager when it goes from zero to one. When the count falls back
 * to zero, it triggers an upload and then stops the countdown. The lifecycle callbacks act only
 * once the manager exists, which triggerUpload ensures. Activity creation also attaches a fragment
 * listener to each AppCompatActivity, whose methods are empty.
 */
package com.welvavik.core.stat;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 精确打点中介类
 */
public class TraceManager {
    /**
     * Null until ensureManager runs; while it is null the lifecycle callbacks skip start and stop.
     */
    public IExactTraceManager<Object> manager;
    public AtomicInteger startedCount = new AtomicInteger(0);

    public static TraceManager getInstance() {
        return Holder.get();
    }

   public ApplicationLifecycleCallBackForTrace activityCallback =
            new ApplicationLifecycleCallBackForTrace() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity instanceof AppCompatActivity) {
                        ((AppCompatActivity) activity)
                                .getSupportFragmentManager()
                                .registerFragmentLifecycleCallbacks(fragmentCallback, true);
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity instanceof AppCompatActivity) {
                        ((AppCompatActivity) activity)
                                .getSupportFragmentManager()
                                .unregisterFragmentLifecycleCallbacks(fragmentCallback);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Example: the first activity start takes the count from 0 to 1 and starts the
                    // manager, while a second start makes it 2 and does nothing.
                    startedCount.incrementAndGet();
                    if (startedCount.get() == 1 && manager != null) {
                        manager.start();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedCount.decrementAndGet();
                    if (startedCount.get() == 0 && manager != null) {
                        // Triggering first asks the timer to flush and upload pending records;
                        // stop then removes the countdown, and the timer and thread keep running.
                        TraceManager.getInstance().triggerUpload();
                        manager.stop();
                    }
                }
            };

    public FragmentManager.FragmentLifecycleCallbacks fragmentCallback =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {

                }

                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {

                }
            };

    public void triggerUpload() {
        ensureManager().trigger();
    }

    /**
     * Creates the manager on first use. Its constructor processes any leftover stat file on the
     * calling thread and starts its handler thread.
     */
    public final IExactTraceManager<Object> ensureManager() {
        if (manager == null) {
            manager = new LiveExactTraceManager<>();
        }
        return manager;
    }

    /**
     * The instance is created eagerly when the class loads, so getInstance returns the same object
     * every time.
     */
    public static class Holder {

        public static final TraceManager INSTANCE = new TraceManager();

        public static TraceManager get() {
            return INSTANCE;
        }
    }

    public TraceManager() {

    }
}
