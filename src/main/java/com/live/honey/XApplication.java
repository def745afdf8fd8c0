/*
 * Application entry point that picks a delegate by the name of the running process and forwards
 * the lifecycle callbacks to it, so per-process startup lives in the delegate. attachBaseContext
 * must run first because it is the only place the delegate is assigned; every later override calls
 * super and then the delegate. It also supplies the WorkManager configuration and applies the
 * chosen language to resources on every lookup.
 */
package com.live.honey;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.didiglobal.booster.instrument.FinalizerWatchdogDaemonKiller;
import com.didiglobal.booster.instrument.ShadowAsyncTask;
import com.google.android.play.core.splitcompat.SplitCompatApplication;
import com.live.honey.startup.ApplicationDelegate;
import com.live.honey.startup.MainApplicationDelegate;
import com.live.honey.startup.UnKnowApplicationDelegate;
import com.live.honey.util.lang.MultiLanguage;
import com.blankj.utilcode.util.ProcessUtils;

public class XApplication extends SplitCompatApplication implements Configuration.Provider {

    /**
     * Assigned only in onCreate, so getInstance returns null before that point.
     */
    public static Context instance;

    @NonNull
    public ApplicationDelegate delegate;

    static {
        // Runs once when the class is loaded, before any instance method runs.
        ShadowAsyncTask.optimizeAsyncTaskExecutor();
    }

    public static XApplication getInstance() {
        return (XApplication) instance;
    }

    @Override
    @NonNull
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads this when it initializes through this provider, logging at INFO level
        // and above.
        return new Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        final String currentProcessName = ProcessUtils.getCurrentProcessName();
        Log.i("AppStartup", "onCreate: process name is " + currentProcessName);

        // Only the process named exactly "com.live.honey" gets the main delegate; any other
        // process gets the fallback delegate.
        switch (currentProcessName) {
            case "com.live.honey": {
                delegate = new MainApplicationDelegate();
                break;
            }
            default: {
                delegate = new UnKnowApplicationDelegate();
                break;
            }
        }

        // attach hands the delegate this Application before the delegate receives the base
        // context.
        delegate.attach(this);
        delegate.attachBaseContext(base);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every call, so each caller gets resources synced by MultiLanguage.
        MultiLanguage.syncResource(getApplicationContext(), resources);

        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        delegate.onCreate();
        // Called only after the delegate's onCreate has finished.
        FinalizerWatchdogDaemonKiller.kill();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }
}
