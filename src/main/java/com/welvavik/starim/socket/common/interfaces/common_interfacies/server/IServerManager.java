/*
 * Empty interface parameterised by core options; its only link is inheriting from IServerShutdown.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.server;

import com.welvavik.starim.core.iocore.interfaces.IIOCoreOptions;

public interface IServerManager<E extends IIOCoreOptions> extends IServerShutdown {

}
