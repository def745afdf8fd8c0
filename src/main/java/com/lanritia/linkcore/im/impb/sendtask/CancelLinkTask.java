/*
 * Cancel-link task that reports send success to its callback on the main thread, using
 * ApplyLinkTask's shared helper.
 */
package com.lanritia.linkcore.im.impb.sendtask;

import com.lanritia.im.live.im.connector.bean.DownProtos;

public class CancelLinkTask extends LinkSendTask {
    public TaskCallBack callBack;

    @Override
    public void onSendSuccess() {
        ApplyLinkTask.notifySuccess(callBack);
    }

    @Override
    public void dispatchResult(DownProtos.RetMsg retMsg) {
        ApplyLinkTask.handleRetMsg(retMsg, callBack);
    }
}
