/*
 * Specializes PbBaseMessage for a ReceiveConfirmLink payload, which getMessage returns typed.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.ReceiveConfirmLink;

/**
 * 确认连麦
 *
 */
public class PbReceiveConfirmLink extends PbBaseMessage<ReceiveConfirmLink> {

    public PbReceiveConfirmLink(ReceiveConfirmLink message) {
        super(message);
    }
}
