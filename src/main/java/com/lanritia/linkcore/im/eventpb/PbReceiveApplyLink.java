/*
 * Binds PbBaseMessage to ReceiveApplyLink; the constructor only passes the payload up to the base.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.ReceiveApplyLink;

/**
 * 连麦申请
 *
 */
public class PbReceiveApplyLink extends PbBaseMessage<ReceiveApplyLink> {

    public PbReceiveApplyLink(ReceiveApplyLink message) {
        super(message);
    }
}
