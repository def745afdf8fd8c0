/*
 * A singleton entry point that starts and stops one shared session service. startService creates
 * the service on first use, registers its restart receiver and starts a session. stopService shuts
 * the service down but keeps the object, so a later start reuses it.
 */
package com.lanritia.im.liveim.service.im;

import android.content.Context;

import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.impb.PbBaseSessionService;

/**
 * 对外提供启停Service(初始化IM)
 */
public class LiveXIMManager {

    public LiveXSessionService sessionService;

    public static final LiveXIMManager instance = new LiveXIMManager();

    public static LiveXIMManager getInstance() {
        return instance;
    }

    /**
     * 关闭IM
     */
    public <T extends PbBaseSessionService> void stopService(Context context, Class<T> clazz) {
        if (context == null) {
            context = IMKit.getInstance().getContext();
        }
        if (sessionService != null) {
            sessionService.shutdown();
        }
    }

    /**
     * 初始化IM
     */
    public <T extends PbBaseSessionService> void startService(Context context, Class<T> clazz) {
        // A null context makes startService do nothing at all.
        if (context == null) {
            return;
        }
        if (sessionService == null) {
            sessionService = new LiveXSessionService();
        }
        sessionService.registerRestartReceiver();
        sessionService.startSession();
    }

}
