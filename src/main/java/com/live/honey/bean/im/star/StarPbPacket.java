/*
 * Generic outgoing frame for the IM socket. It holds a protobuf-lite message plus a type, a
 * sequence number and a callback, and parse serializes them into an 11-byte header followed by the
 * message bytes. Subclasses build their message in the constructor and call setMsg and setType.
 * parse needs msg to be set, otherwise it throws NullPointerException. version and ext are stored,
 * but parse writes the constants 1 and 0 in their header slots.
 */
package com.live.honey.bean.im.star;

import com.google.protobuf.GeneratedMessageLite;
import com.welvavik.starim.core.iocore.interfaces.IMCallBack;
import com.welvavik.starim.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.util.Random;
import java.util.UUID;

/**
 * 发送包
 */

public class StarPbPacket<T extends GeneratedMessageLite> implements ISendable {

    /**
     * 包长度 4byte
     * 协议版本 1byte
     * 消息类型 1byte
     * 消息号 4byte
     * 设备类型 1byte
     * 发送数据体
     */
    public static final int NOTHING = 0;//透传 无内容

    public static final int PING = 1; //ping
    public static final int PONG = 2; //pong

    public static final int SAUTH = 3; //身份校验
    public static final int SAUTH_RET = 4; //身份校验返回
    public static final int RET = 7; //统一返回

    public static final int KICK = 8; //踢人
    public static final int RECONN = 9; //断线重连

    public static final int NOTICE = 10; //通知
    public static final int SEND_MSG = 11; //收到client消息
    public static final int SEND_MSG_RET = 15; //模拟发消息的返回
    public static final int ASK_MSG = 12; //ask消息 同步
    public static final int SYN_MSG = 13; //syn消息 同步


    public static final int ACK_MSG = 14; //ack消息 同步 ack


    public static final int REPORT = 16; //上报数据

    private T msg;
    private int version;
    private int type;
    /**
     * Overwritten with a random int on each parse call, so getSeqId matches the last frame
     * produced; before parse it reads 0 unless setSeq was called.
     */
    private int seq;
    private int ext;

    private IMCallBack imCallBack;

    public StarPbPacket() {
    }

    public StarPbPacket(T msg) {
        this.msg = msg;
    }

    public T getMsg() {
        return msg;
    }

    public int getSeq() {
        return seq;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public int getExt() {
        return ext;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setExt(int ext) {
        this.ext = ext;
    }

    @Override
    public int getSendType() {
        return type;
    }

    @Override
    public int getSeqId() {
        return seq;
    }

    @Override
    public byte[] parse() {
        // A fresh random seq is drawn on every parse, so parsing the same packet twice gives two
        // different sequence numbers.
        seq = new Random().nextInt();
        ByteBuffer bb = ByteBuffer.wrap(msg.toByteArray());
        // 11 header bytes plus the body: 4 for length, 1 for version, 1 for type, 4 for seq and 1
        // for device type.
        ByteBuffer byteBuffer = ByteBuffer.allocate(11 + bb.array().length);
        // The length excludes its own 4 bytes: a 20-byte body gives the value 27 and a 31-byte
        // buffer.
        byteBuffer.putInt(7 + bb.array().length);
        byteBuffer.put((byte) 1);
        // type is cast to a byte; every constant here is below 128, so it fits.
        byteBuffer.put((byte) type);
        byteBuffer.putInt(seq);
        byteBuffer.put((byte) 0);
        // bb is at position 0, so all body bytes are copied; the buffer ends exactly full and
        // array() returns it whole.
        byteBuffer.put(bb);
        return byteBuffer.array();
    }

    @Override
    public IMCallBack getCallBack() {
        return imCallBack;
    }

    public void setCallBack(IMCallBack imCallBack) {
        this.imCallBack = imCallBack;
    }

    /**
     * A random UUID with its last eight characters cut: the 36-character form becomes 28
     * characters, keeping only the first four hex digits of the last group.
     */
    public String getUUID() {
        String uuid = UUID.randomUUID().toString();
        if (uuid.length() > 8) {
            uuid = uuid.substring(0, uuid.length() - 8);
        }
        return uuid;
    }
}
