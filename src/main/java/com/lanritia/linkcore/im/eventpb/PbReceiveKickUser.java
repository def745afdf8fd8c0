/*
 * Specializes PbBaseMessage for a ReceiveKickUser payload, adding nothing beyond the typed
 * constructor.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.ReceiveKickUser;

/**
 * 踢出直播间
 *
 */
public class PbReceiveKickUser extends PbBaseMessage<ReceiveKickUser> {

    public PbReceiveKickUser(ReceiveKickUser message) {
        super(message);
    }
}
