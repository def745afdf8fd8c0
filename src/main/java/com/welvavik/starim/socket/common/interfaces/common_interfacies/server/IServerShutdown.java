/*
 * Empty interface that serves as the base IServerManager extends.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.server;

public interface IServerShutdown {

}
