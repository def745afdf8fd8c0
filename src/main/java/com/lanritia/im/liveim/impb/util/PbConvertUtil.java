/*
 * Maps a packet's message type to the matching Wire adapter and decodes its payload: 4 SauthRet, 6
 * and 12 ServerMsg, 7 RetMsg, 8 Kick, 9 ReConn. Unknown types and payloads that fail to decode
 * both give null, so every caller must check for null before using or casting the result.
 */
package com.lanritia.im.liveim.impb.util;

import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.squareup.wire.Message;

import java.io.IOException;

/**
 * 协议类型转换工具类
 */
public class PbConvertUtil {


    public static Message decode(PbPacket request) {
        // Decodes from getData, the raw payload, not the framed body.
        return decodeMessage(request.getType(), request.getData());
    }

    public static Message decodeMessage(byte msgType, byte[] data) {

        switch (msgType) {
            // Each case returns on success; on IOException the stack trace is printed and the
            // break falls through to the null return.
            case 4:
                try {
                    return DownProtos.SauthRet.ADAPTER.decode(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    return DownProtos.ServerMsg.ADAPTER.decode(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    return DownProtos.RetMsg.ADAPTER.decode(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    return DownProtos.Kick.ADAPTER.decode(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    return DownProtos.ReConn.ADAPTER.decode(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Same message type as case 6; handlers tell the two apart by msgType.
            case 12:
                try {
                    return DownProtos.ServerMsg.ADAPTER.decode(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        return null;
    }
}
