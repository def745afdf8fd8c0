/*
 * Sends one protobuf packet, waits for its acknowledgement and caps the number of retries. execute
 * either hands the task to the shared send dispatcher or, once the task is aborted, the dispatcher
 * is stopped or the retries are used up, publishes the last server reply. send builds the packet
 * through createPacket, blocks for the reply and decodes it. A nonzero error code marks the task
 * aborted and calls execute, which then publishes that reply.
 */
package com.lanritia.im.liveim.send;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.packet.AckPacket;
import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.liveim.impb.packet.LiveXMessageSendTaskDispatcher;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.packet.SendTask;
import com.lanritia.im.liveim.impb.packet.TaskType;
import com.lanritia.im.liveim.impb.util.PbConvertUtil;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public abstract class PbSendTask extends SendTask {

    public final String taskName = this.getClass().getSimpleName();
    public DownProtos.RetMsg result;

    /**
     * 第一次发送的时间
     */
    public long firstSendTime = 0;

    /**
     * 是否已中断
     */
    public boolean aborted = false;

    /**
     * 最大重试次数
     */
    public int maxRetries = 20; // (0表示不重复尝试)

    /**
     * 已经重试次数
     */
    public int retryCount;

    /**
     * ack超时时间
     */
    public int ackTimeout = 0;


    public PbSendTask(TaskType taskType) {
        super(taskType);
    }

    @Override
    public void execute() {
        // retryCount is incremented on every check. With maxRetries 20, the task is queued for
        // counts 0 to 19 and the 21st call dispatches instead. With 0, the first call dispatches
        // at once.
        if (aborted || !LiveXMessageSendTaskDispatcher.getInstance().isStarted() ||
                retryCount++ >= maxRetries) {
            this.dispatchResult(result);
            return;
        }
        LiveXMessageSendTaskDispatcher.getInstance().putTask(this);
    }

    @Override
    public boolean send(AbsConnection connection) {
        try {
            AckPacket ackPacket = new AckPacket<>(connection, this.createPacket(connection));
            if (ackTimeout > 0) {
                ackPacket.setTimeout(ackTimeout);
            }
            if (!ackPacket.hasBody()) {
                Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag(taskName).log(LogLevel.WARN, "packet not found 'body' field. --> " + ackPacket);
            }
            if (firstSendTime == 0) {
                firstSendTime = System.currentTimeMillis();
            }
            // Blocks until the ack packet returns. The reply is kept in result so a later dispatch
            // can publish it.
            result = (DownProtos.RetMsg) PbConvertUtil.decode((PbPacket) ackPacket.sendAndWait());
            if (result != null) {
                if (result.getEc() == 0) {
                    return true;
                } else {
                    markFailed();
                }
            }
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag(taskName).log(LogLevel.WARN, "send exception --> " + e);
        }
        return false;
    }

    @Override
    public void onFinish() {
    }

    public void markFailed() {
        aborted = true;
        execute();
    }

    public void dispatchResult(DownProtos.RetMsg retMsg) {
        // Nothing is published when no reply has been decoded yet, for example when a task stops
        // before any send.
        if (retMsg != null) {
            NotifyDispatcher.dispatchObject(retMsg);
        }
    }

    public abstract PbPacket createPacket(AbsConnection connection);
}
