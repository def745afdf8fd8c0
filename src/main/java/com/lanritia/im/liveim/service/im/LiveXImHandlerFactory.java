/*
 * Supplies the concrete connection manager, authentication and reply handlers that the session
 * service wires onto a connection. The session service registers the result of createPacketHandler
 * as its kick handler, the result of createAckHandler as its reconnect handler and the result of
 * createSessionHandler as its link-down handler.
 */
package com.lanritia.im.liveim.service.im;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.auth.IAuthentication;
import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.config.BaseImHandlerFactory;
import com.lanritia.im.liveim.impb.PbBaseConnectionManager;
import com.lanritia.im.liveim.impb.PbBaseSessionService;
import com.lanritia.im.liveim.impb.author.LiveXPbAuth;
import com.lanritia.im.liveim.impb.packethandler.DownMessageHandler;
import com.lanritia.im.liveim.impb.packethandler.ICloseableMessageHandler;
import com.lanritia.im.liveim.impb.packethandler.KickHandler;
import com.lanritia.im.liveim.impb.packethandler.LinkDownMessageHandler;
import com.lanritia.im.liveim.impb.packethandler.ReconnectHandler;

public class LiveXImHandlerFactory extends BaseImHandlerFactory {

    @Override
    public PbBaseConnectionManager createConnectionManager(PbBaseSessionService imService) {
        // The server list is null when the session has no backup servers, and the manager turns
        // that into an empty address list. The heartbeat interval serves as the manager's timeout
        // interval.
        return new LiveXConnectionManager(imService,
                imService.getBackupIms() == null ? null : imService.getBackupIms().getServers(),
                IMKit.getInstance().getHeartbeatInterval());
    }

    @Override
    public IAuthentication createAuthentication(AbsConnection connection) {
        return new LiveXPbAuth(connection);
    }

    @Override
    public ICloseableMessageHandler createMessageHandler(AbsConnection connection) {
        return new DownMessageHandler();
    }

    @Override
    public ICloseableMessageHandler createPacketHandler(AbsConnection connection) {
        return new KickHandler(connection);
    }

    @Override
    public ICloseableMessageHandler createSessionHandler(AbsConnection connection) {
        return new LinkDownMessageHandler();
    }

    @Override
    public ICloseableMessageHandler createAckHandler(AbsConnection connection) {
        return new ReconnectHandler(connection);
    }

}
