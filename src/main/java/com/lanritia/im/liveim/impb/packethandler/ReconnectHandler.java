/*
 * Handles redirect packets of type 9: it decodes the new host and port, writes them into the
 * connection's configuration with the redirected flag set, logs them, and throws so the connection
 * drops. Other packet types return false.
 */
package com.lanritia.im.liveim.impb.packethandler;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.util.PbConvertUtil;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class ReconnectHandler implements ICloseableMessageHandler<PbPacket> {

    public AbsConnection connection;

    public ReconnectHandler(AbsConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean handle(PbPacket request) throws Exception {
        if (request.getType() != 9)
            return false;

        // A failed decode returns null, so getHost then throws NullPointerException before the
        // configuration is changed.
        DownProtos.ReConn reConn = (DownProtos.ReConn) PbConvertUtil.decode(request);

        // The configuration is updated before the throw so the new address is already in place
        // when the connection reconnects.
        connection.getConfiguration().setHost(reConn.getHost());
        connection.getConfiguration().setPort(reConn.getPort());
        connection.getConfiguration().setRedirected(true);

        String logMessage = "ReConn->Host:" + reConn.getHost() + "    Port:" + reConn.getPort();
        Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag("ReconnectHandler").log(LogLevel.INFO, logMessage);

        // the exception makes the connection drop so it reconnects to the new address
        throw new Exception();
    }

    @Override
    public void close() {
        connection = null;
    }
}
