package com.lanritia.im.liveim.message;

/**
 * 消息接口
 */
public interface IMessage {

     /**
      * 获取消息Id
      */
     String getMsgId();

     /**
      * 获取消息时间
      */
     long getMsgTime();

     /**
      * 获取消息内容
      */
     byte[] getData();
}
