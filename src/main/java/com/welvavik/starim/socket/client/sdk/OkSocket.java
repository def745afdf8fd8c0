package com.welvavik.starim.socket.client.sdk;

import com.welvavik.starim.socket.client.impl.client.ConnectionManagerImpl;
import com.welvavik.starim.socket.client.sdk.client.ConnectionInfo;
import com.welvavik.starim.socket.client.sdk.client.connection.IConnectionManager;

/**
 * Entry point of the socket client.
 */
public class OkSocket {

    /**
     * A new, not yet connected manager for the server at ip:port; connect() opens it.
     */
    public static IConnectionManager open(String ip, int port) {
        return new ConnectionManagerImpl(new ConnectionInfo(ip, port));
    }
}
