/*
 * Profile-pull task that calls its callback as soon as the send finishes.
 */
package com.lanritia.linkcore.im.impb.sendtask;

import com.lanritia.im.live.im.connector.bean.DownProtos;

public class PullLinkProfileTask extends LinkSendTask {

    public TaskCallBack callBack;

    @Override
    public void onSendSuccess() {
        // Unlike most sibling tasks, this runs the callback on the thread that finished the send
        // and does not post it to the main thread.
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    @Override
    public void dispatchResult(DownProtos.RetMsg retMsg) {
        super.dispatchResult(retMsg);
        ApplyLinkTask.handleRetMsg(retMsg, callBack);
    }
}
