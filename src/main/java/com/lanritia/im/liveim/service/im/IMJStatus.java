/*
 * Process-wide static flags describing the IM link, written by the session service when the
 * connection is lost and on shutdown. Only connected is volatile, so the other flags carry no
 * cross-thread visibility guarantee.
 */
package com.lanritia.im.liveim.service.im;

public class IMJStatus {
    /**
     * 服务是否运行
     */
    public static boolean serviceRunning = false;
    /**
     * 连接是否OK
     */
    public static volatile boolean connected = false;
    /**
     * 连接状态字段
     */
    public static String statusMessage = "";
    public static String statusDetail = "";
    public static int errorCode = 0;
    /**
     * 是否登录
     */
    public static boolean loggedIn = false;
    /**
     * 会话开始时间
     */
    public static long sessionStartTime;
    /**
     * 消息收发最后时间
     */
    public static long lastActiveTime;
    /**
     * 断开链接连接次数
     */
    public static int reconnectCount;

}
