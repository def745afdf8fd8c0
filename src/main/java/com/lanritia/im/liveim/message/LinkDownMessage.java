/*
 * A BaseMessage for link-down notices, built only from a server message so it keeps the server's
 * id and time.
 */
package com.lanritia.im.liveim.message;

import com.lanritia.im.live.im.connector.bean.DownProtos;

/**
 * 下线消息
 */
public class LinkDownMessage extends BaseMessage {


    public LinkDownMessage(DownProtos.ServerMsg message) {
        super(message);
    }

    public static LinkDownMessage createLinkDown(DownProtos.ServerMsg message, String extra) {
        return new LinkDownMessage(message);
    }
}
