package com.welvavik.starim.socket.common.interfaces.common_interfacies.client;

public interface IDisConnectable {
    /**
     * This form takes no cause; the other overload carries the exception behind the disconnect.
     */
    void disconnect();

    /**
     * Be invoked when connection been disconnect
     */
    void disconnect(Exception e);
}
