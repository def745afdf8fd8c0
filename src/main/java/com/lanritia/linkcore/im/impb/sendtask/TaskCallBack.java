/*
 * Single-method listener that the link send tasks call when a send succeeds.
 */
package com.lanritia.linkcore.im.impb.sendtask;

public interface TaskCallBack {
    void onSuccess();
}
