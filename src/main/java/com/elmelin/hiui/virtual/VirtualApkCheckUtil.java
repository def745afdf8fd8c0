package com.elmelin.hiui.virtual;

import android.net.LocalServerSocket;

import java.io.IOException;

/**
 * Tells whether another copy of this app (for example one cloned into a virtual-app container)
 * is running at the same time.
 */
public class VirtualApkCheckUtil {

    private static final VirtualApkCheckUtil INSTANCE = new VirtualApkCheckUtil();

    /**
     * Kept open for the life of the process, so a later copy finds the name taken.
     */
    private LocalServerSocket localServerSocket;

    public static VirtualApkCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    /**
     * Binds a local socket named uniqueMsg. If the name is already bound, another process of the
     * same app holds it: the callback, when given, is told, and true is returned.
     */
    public synchronized boolean checkByCreateLocalServerSocket(String uniqueMsg, VirtualCheckCallback callback) {
        if (localServerSocket != null) {
            return false;
        }
        try {
            localServerSocket = new LocalServerSocket(uniqueMsg);
            return false;
        } catch (IOException e) {
            if (callback != null) {
                callback.onVirtualCheck();
            }
            return true;
        }
    }
}
