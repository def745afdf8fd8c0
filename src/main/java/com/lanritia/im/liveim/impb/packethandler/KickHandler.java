/*
 * Watches for kick packets of type 8, logs them to the link-core tracker and raises status warning
 * 11 through IMStatusWarnDispatcher; all other types pass through untouched.
 */
package com.lanritia.im.liveim.impb.packethandler;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.liveim.impb.PbBaseSessionService;
import com.lanritia.im.liveim.impb.event.IMStatusWarnDispatcher;
import com.lanritia.im.liveim.impb.packet.PbPacket;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class KickHandler implements ICloseableMessageHandler<PbPacket> {

    /**
     * Stored by the constructor and cleared by close; handle never reads it.
     */
    public AbsConnection connection;

    public <T extends PbBaseSessionService> KickHandler(AbsConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean handle(PbPacket packet) {
        if (packet.getType() == 8) {
            Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag("KickHandler").log(LogLevel.INFO, "====im kick====");
            IMStatusWarnDispatcher.dispatch(11);
        }
        // Returns false for kick packets as well as for every other type.
        return false;
    }

    @Override
    public void close() {
        connection = null;
    }
}
