/*
 * Connection lifecycle callbacks; AbsConnection calls onConnected, onDisconnected and onReset.
 */
package com.lanritia.im.hani;

/**
 * @desc: 连接监听器
 */
public interface IConnectionEventListener {
     void onOpen();
     void onDisconnected();
     void onError(int code, String reason, Throwable cause);
     void onReset();
     void onConnected();
}
