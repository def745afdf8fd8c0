/*
 * Process-wide holder for the Android Context and the LiveXImConfig, reached through a lazily
 * created singleton that LiveXIM fills in before the service starts.
 */
package com.lanritia.im.liveim;

import android.content.Context;

import com.lanritia.im.liveim.config.LiveXImConfig;

public class IMKit {
    public Context context;
    public LiveXImConfig config;

    public static IMKit instance;

    /**
     * The outer null test skips locking after creation; the inner test stops two racing threads
     * from each building an instance.
     */
    public static  IMKit getInstance() {
        if (instance == null) {
            synchronized (IMKit.class) {
                if (instance == null) {
                    instance = new IMKit();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public LiveXImConfig getConfig() {
        return config;
    }

    public byte getPlatformType() {
        return 1;
    }

    public int getHeartbeatInterval() {
        return 15;
    }

    public void setConfig(LiveXImConfig config) {
        this.config = config;
    }


}
