/*
 * Success-link task that reports send success to its callback on the main thread, using
 * ApplyLinkTask's shared helper.
 */
package com.lanritia.linkcore.im.impb.sendtask;

import com.lanritia.im.live.im.connector.bean.DownProtos;

public class SuccessLinkTask extends LinkSendTask {

    public TaskCallBack callBack;


    @Override
    public void onSendSuccess() {
        ApplyLinkTask.notifySuccess(callBack);
    }

    @Override
    public void dispatchResult(DownProtos.RetMsg retMsg) {
        // The base class handles the result first, then the shared ApplyLinkTask hook runs.
        super.dispatchResult(retMsg);
        ApplyLinkTask.handleRetMsg(retMsg, callBack);
    }
}
