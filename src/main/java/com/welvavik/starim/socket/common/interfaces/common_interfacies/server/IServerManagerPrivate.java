/*
 * Empty extension of IServerManager with the same options type that adds no methods.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.server;

import com.welvavik.starim.core.iocore.interfaces.IIOCoreOptions;

public interface IServerManagerPrivate<E extends IIOCoreOptions> extends IServerManager<E>{

}
