/*
 * Empty interface; implementers take on no methods from it.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.server;

public interface IServerActionListener {
}
