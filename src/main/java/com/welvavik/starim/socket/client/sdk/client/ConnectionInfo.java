package com.welvavik.starim.socket.client.sdk.client;

/**
 * The address of the server a connection manager talks to.
 */
public class ConnectionInfo {

    private final String ip;

    private final int port;

    public ConnectionInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
