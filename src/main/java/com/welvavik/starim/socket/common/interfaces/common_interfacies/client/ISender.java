package com.welvavik.starim.socket.common.interfaces.common_interfacies.client;

import com.welvavik.starim.core.iocore.interfaces.ISendable;

/**
 * The implementer picks T, and send hands back an instance of it.
 */
public interface ISender<T> {
    /**
     * Asynchronous send a packet ,which already be wrapped
     *
     * @param sendable the packet will be send
     * @return the instance of {@link T}
     */
    T send(ISendable sendable);

}
