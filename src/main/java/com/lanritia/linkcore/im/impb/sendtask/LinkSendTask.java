package com.lanritia.linkcore.im.impb.sendtask;

import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.liveim.send.MessageSendTask;

/**
 * Base class for the link tasks; execute and dispatchResult only forward to MessageSendTask.
 */
public abstract class LinkSendTask extends MessageSendTask {

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void dispatchResult(DownProtos.RetMsg retMsg) {
        super.dispatchResult(retMsg);
    }

    /**
     * The dispatcher calls onFinish once a send succeeds; each link task answers in onSendSuccess.
     */
    @Override
    public void onFinish() {
        onSendSuccess();
    }

    public abstract void onSendSuccess();

    /**
     * Passes null for both base constructor arguments; subclasses declare no constructors of their
     * own.
     */
    protected LinkSendTask() {
        super(null, null);
    }
}
