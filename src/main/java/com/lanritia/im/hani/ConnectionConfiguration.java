/*
 * Mutable, publicly writable settings for one connection: server address, credentials, retry and
 * heartbeat values, a packet size limit and client identity strings. AbsConnection reads the app
 * key, token and server URL from it when it connects. It implements Cloneable, so Object.clone
 * copies it field by field, and a copy shares the same retryDelays and ports arrays.
 */
package com.lanritia.im.hani;

/**
 * @desc: 连接配置
 */
public class ConnectionConfiguration implements Cloneable {

    public String serverUrl;
    public String host;
    public int port;

    public boolean autoReconnect = false;
    public boolean secure;

    public String appKey;
    public String token;
    public String extraParams = "";
    public boolean enabled = false;

    public int retryCount;
    public int[] retryDelays;
    /**
     * Starts at 5, while setHeartbeatInterval turns any negative value into 30, so the two
     * fallback values differ.
     */
    public int heartbeatInterval = 5;

    /**
     * Starts as an empty array rather than null.
     */
    public int[] ports = new int[0];
    public int maxPacketSize = 40;
    public String appName = "";
    public String deviceId = "";
    public String userId = "";
    public String language = "";

    public boolean logEnabled = false;

    /**
     * Set when the server sent a ReConn that moved this connection to another host and port.
     */
    public boolean redirected = false;

    public ConnectionConfiguration() {
        super();
    }

    /**
     * Resets retry progress: the count goes to 0, enabled goes off, and retryDelays becomes an
     * empty array rather than null, so retryDelays.length can be read without a null check.
     */
    public void resetRetryState() {
        retryCount = 0;
        enabled = false;
        retryDelays = new int[0];
    }

    public String getHost() {
        return host;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public int getMaxPacketSize() {
        return maxPacketSize;
    }

    public String getToken() {
        return token;
    }

    public int getPort() {
        return port;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
        // Only negative values are replaced: -1 becomes 30, while 0 is kept as given.
        if (this.heartbeatInterval < 0) {
            this.heartbeatInterval = 30;
        }
    }

    public void setMaxPacketSize(int maxPacketSize) {
        this.maxPacketSize = maxPacketSize;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setRedirected(boolean redirected) {
        this.redirected = redirected;
    }
}
