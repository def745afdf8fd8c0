/*
 * Binds PbBaseMessage to ReceiveInviteLink; everything besides the typed payload is inherited.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.ReceiveInviteLink;

/**
 * 抱连麦
 *
 */
public class PbReceiveInviteLink extends PbBaseMessage<ReceiveInviteLink> {

    public PbReceiveInviteLink(ReceiveInviteLink message) {
        super(message);
    }
}
