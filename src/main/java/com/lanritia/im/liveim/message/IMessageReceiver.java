package com.lanritia.im.liveim.message;

/**
 * 消息接收器
 */
public interface IMessageReceiver {

}
