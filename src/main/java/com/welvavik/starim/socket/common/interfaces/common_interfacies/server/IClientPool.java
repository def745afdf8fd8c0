/*
 * Empty generic interface over two type parameters that declares no methods.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.server;

public interface IClientPool<T,K> {
}
