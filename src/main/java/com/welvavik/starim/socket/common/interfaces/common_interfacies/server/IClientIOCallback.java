/*
 * Empty interface; implementing it adds no required methods.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.server;

public interface IClientIOCallback {
}
