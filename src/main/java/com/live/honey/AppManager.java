/*
 * Tracks whether the app has any started activity, and which activity is currently resumed, by
 * counting activity lifecycle callbacks once register has hooked them into the Application. The
 * started count drives the foreground and background changes. Only the change from zero to one,
 * and from one to zero, fires the foreground event, the status report and the crash reporter
 * state. Callers reach these shared values through getInstance, and only the lifecycle callbacks
 * update them.
 */
package com.live.honey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.bean.event.ForegroundChangeEvent;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager;
import com.live.honey.module.report.StatusReportRequest;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.datatrack.DataTrackHelper;

/**
 * 维护应用相关的信息
 *
 */
public class AppManager {

    @SuppressLint("StaticFieldLeak")
    public static AppManager instance;

    /**
     * Lazily creates the single instance. The unlocked first check skips locking once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static AppManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppManager.class) {
            if (instance == null) {
                instance = new AppManager();
            }
            return instance;
        }
    }

    // 应用在前台的Activity数
    public int activityCount = 0;
    public Activity currentActivity;

    public boolean foreground = false;

    public int getActivityCount() {
        return activityCount;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Until this is called no callback runs, so activityCount stays 0, currentActivity stays null
     * and foreground stays false.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            HJLOG.INSTANCE.e("Ui_Activity", "onActivityCreated: " + activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the first started activity counts as entering the foreground. Moving from
            // activity A to B starts B before A stops, so the count goes 1, 2, 1 and nothing
            // fires.
            if (activityCount == 0) {
                foreground = true;
                //应用切到前台，分发前后台状态消息
                NotifyDispatcher.dispatchEvent(new ForegroundChangeEvent(foreground));
                new StatusReportRequest(1).execute(null);
                CrashlyticsHelper.INSTANCE.setBackgroundState(false);
                DataTrackHelper.trackLastActive();
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Cleared on pause, so between one activity pausing and the next resuming,
            // getCurrentActivity returns null.
            currentActivity = null;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            if (activityCount == 0) {
                foreground = false;
                // The connection manager is told before the background event is dispatched and
                // before the report with 2 is sent; entering the foreground sends 1 instead.
                ConnectManager.getConnectManager().onEnterBackground();
                NotifyDispatcher.dispatchEvent(new ForegroundChangeEvent(foreground));
                new StatusReportRequest(2).execute(null);
                CrashlyticsHelper.INSTANCE.setBackgroundState(true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            HJLOG.INSTANCE.e("Ui_Activity", "onActivityDestroyed: " + activity);
            RoomStatusFloatingManager.getInstance().onActivityRelease(activity);
        }
    };


    public boolean isForeground() {
        return foreground;
    }
}
