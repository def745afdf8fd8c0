/*
 * Tracks one outstanding heartbeat. sendPing records the send time and marks a pong as pending,
 * and it refuses to send while a pong is still pending. checkTimeout records the reply time and
 * throws once the gap exceeds timeOutMillis. reset returns both times to -1.
 */
package com.lanritia.im.liveim.impb;

import androidx.annotation.NonNull;

/**
 *
 *  长连保活计数器
 *
 */
public class PingPongCounter {

    /**
     * -1 means unset; a pongTime of 0 means a ping is waiting for its pong.
     */
    public long pingTime = -1;
    public long pongTime = -1;
    public long timeOutMillis;

    /**
     * 請於連線建立時啟動，給定心跳倒數的時限。（ping pong 通訊的忍耐度）
     */

    public PingPongCounter(long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    /**
     * @throws PingPongCounter.TimeOutException 上一次的ping還沒有收到pong回應時拋出
     */
    public void sendPing() throws TimeOutException {
        //上次ping是否有回應
        if (pongTime == 0) throw new TimeOutException();

        // The first ping is allowed because pongTime starts at -1.
        pingTime = System.currentTimeMillis(); //ping被送出的時間點
        pongTime = 0; //等待pong
    }

    /**
     * 記錄pong的時間，超過時限則拋出TimeOutException
     */
    public void checkTimeout() throws TimeOutException {
        // Only the first check after a ping stores the time, and later checks reuse it. Example:
        // with a limit of 30000, a ping at 1000 and a pong at 40000 give a gap of 39000, so it
        // throws.
        if (pongTime <= 0) {
            pongTime = System.currentTimeMillis();
        }
        // 過期了
        if (pingTime > 0 && (pongTime - pingTime) > timeOutMillis) {
            throw new TimeOutException();
        }
    }

    /**
     * 重設心跳狀態
     */
    public void reset() {
        pingTime = -1;
        pongTime = -1;
    }

    @NonNull
    @Override
    public String toString() {
        return "pingTime = " + pingTime + ", pongTime = " + pongTime + ", timeOutTime = "
            + timeOutMillis;
    }

    public static class TimeOutException extends Exception {
        public TimeOutException() {
            super("pi-po timeout");
        }
    }
}
