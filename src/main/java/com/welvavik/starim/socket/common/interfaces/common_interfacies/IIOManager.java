/*
 * Contract for the manager that owns I/O work on either side of a connection: it is set up with
 * core options, sends wrapped packets, handles exceptions and shuts down.
 */
package com.welvavik.starim.socket.common.interfaces.common_interfacies;

import com.welvavik.starim.core.iocore.interfaces.IIOCoreOptions;
import com.welvavik.starim.core.iocore.interfaces.ISendable;

/**
 * 无论是客户端还是服务端，都有统一管理IO事务的管理者
 * 它的管理事务包括:
 * 1、发送内部消息(包括内部事务/外部事务)（<strong>一个接口</strong>）
 * 2、甚至于出现异常的时候怎么处理（<strong>一个接口</strong>）
 * 3、init（<strong>一个接口</strong>）
 * 4、shutdown（<strong>一个接口</strong>）
 */
public interface IIOManager<E extends IIOCoreOptions> {

    void init(E ioCoreOptions);

    void shutdown();

    void send(ISendable sendable);

    void onException(Exception e);
}
