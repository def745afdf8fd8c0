/*
 * Link request task whose send success reaches its callback on the main thread. Its static helpers
 * are shared by most of the other link tasks in this package.
 */
package com.lanritia.linkcore.im.impb.sendtask;

import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.welvavik.core.thread.MainThreadExecutor;

public class ApplyLinkTask extends LinkSendTask {

    /**
     * Set this before the send finishes; if it is null, nobody is notified.
     */
    public TaskCallBack callBack;


    public static void handleRetMsg(DownProtos.RetMsg retMsg, TaskCallBack callBack) {
    }

    public static void notifySuccess(TaskCallBack callBack) {
        // The callback is posted to the main thread, whichever thread finished the send.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }

            }
        });
    }

    @Override
    public void onSendSuccess() {
        notifySuccess(callBack);
    }

    @Override
    public void dispatchResult(DownProtos.RetMsg retMsg) {
        super.dispatchResult(retMsg);
        handleRetMsg(retMsg, callBack);
    }
}
