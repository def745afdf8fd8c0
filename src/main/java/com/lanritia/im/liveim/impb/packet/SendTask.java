/*
 * Base for send work tagged with a TaskType; cancel only raises a non-volatile flag, which execute
 * and send implementations must check themselves.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.hani.AbsConnection;

public abstract class SendTask {
    public TaskType type;
    public boolean cancelled = false;

    public SendTask(TaskType type) {
        this.type = type;
    }

    public abstract void execute();

    public abstract boolean send(AbsConnection connection);

    public void cancel() {
        this.cancelled = true;
    }

    public abstract void onFinish();
}
