/*
 * Abstract factory that a subclass completes to supply authentication through
 * AuthenticationFactory, a connection manager through PbConnectionManagerFactory, and four message
 * handlers built per AbsConnection.
 */
package com.lanritia.im.liveim.config;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.auth.AuthenticationFactory;
import com.lanritia.im.liveim.impb.packethandler.ICloseableMessageHandler;

public abstract class BaseImHandlerFactory extends AuthenticationFactory implements PbConnectionManagerFactory {
    public abstract ICloseableMessageHandler createMessageHandler(AbsConnection connection);
    public abstract ICloseableMessageHandler createPacketHandler(AbsConnection connection);
    public abstract ICloseableMessageHandler createSessionHandler(AbsConnection connection);
    public abstract ICloseableMessageHandler createAckHandler(AbsConnection connection);
}
