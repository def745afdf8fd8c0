package com.welvavik.starim.socket.client.sdk.client.connection;

import com.welvavik.starim.socket.client.impl.client.PulseManager;
import com.welvavik.starim.socket.client.sdk.client.ConnectionInfo;
import com.welvavik.starim.socket.client.sdk.client.action.SocketActionAdapter;
import com.welvavik.starim.socket.common.interfaces.common_interfacies.client.IDisConnectable;
import com.welvavik.starim.socket.common.interfaces.common_interfacies.client.ISender;
import com.welvavik.starim.socket.common.interfaces.common_interfacies.dispatcher.IRegister;

/**
 * One TCP connection to one server: connect, send, disconnect, and the listeners of its events.
 * send drops the packet while not connected.
 */
public interface IConnectionManager extends ISender<IConnectionManager>, IDisConnectable,
        IRegister<SocketActionAdapter, IConnectionManager> {

    /**
     * Opens the connection on a background thread; does nothing while connecting or connected.
     */
    void connect();

    boolean isConnected();

    ConnectionInfo getRemoteConnectionInfo();

    PulseManager getPulseManager();
}
