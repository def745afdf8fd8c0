/*
 * A send task that carries one IMessage and turns it into a message packet when a connection asks
 * for one. Subclasses may override createPacket to wrap the same message differently.
 */
package com.lanritia.im.liveim.send;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.liveim.impb.packet.PbMessagePacket;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.packet.TaskType;
import com.lanritia.im.liveim.message.IMessage;

public abstract class MessageSendTask extends PbSendTask {


    public IMessage message;

    public MessageSendTask(TaskType taskType, IMessage message) {
        super(taskType);
        this.message = message;
    }

    /**
     * 创建数据包
     */
    @Override
    public PbPacket createPacket(AbsConnection connection) {
        return PbMessagePacket.newPacket(message);
    }
}
