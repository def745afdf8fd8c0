/*
 * Heartbeat frame with no body. parse emits only the 11-byte header layout of StarPbPacket: length
 * 7, version 1, type PING, a random seq and device byte 0.
 */
package com.live.honey.bean.im.star;

import com.welvavik.starim.core.iocore.interfaces.IMCallBack;
import com.welvavik.starim.core.iocore.interfaces.IPulseSendable;

import java.nio.ByteBuffer;
import java.util.Random;

public class StarPbPing implements IPulseSendable {

    /**
     * 包长度 4byte
     * 协议版本 1byte
     * 消息类型 1byte
     * 消息号 4byte
     * 设备类型 1byte
     */

    private int seq;

    public StarPbPing() {
    }

    @Override
    public IMCallBack getCallBack() {
        // Pings carry no callback, so getCallBack returns null.
        return null;
    }


    @Override
    public int getSendType() {
        return StarPbPacket.PING;
    }

    @Override
    public int getSeqId() {
        return seq;
    }

    @Override
    public byte[] parse() {
        // A new random seq is drawn on each parse; getSeqId returns 0 before the first parse.
        seq = new Random().nextInt();
        ByteBuffer byteBuffer = ByteBuffer.allocate(11);
        byteBuffer.putInt(7);
        byteBuffer.put((byte) 1);
        byteBuffer.put((byte) StarPbPacket.PING);
        byteBuffer.putInt(seq);
        byteBuffer.put((byte) 0);
        return byteBuffer.array();
    }

}
