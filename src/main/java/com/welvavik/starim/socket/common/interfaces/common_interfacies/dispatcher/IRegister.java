/*
 * Generic register and unregister operations that each return a result of type E.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies.dispatcher;

/**
 * 用于注册以及反注册
 */
public interface IRegister<T,E> {

    E register(T t);

    E unregister(T t);
}
