/*
 * Specializes PbBaseMessage for a ReceiveCancelLink payload; channel, id and time come from
 * inherited setters.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.ReceiveCancelLink;

/**
 * 取消连麦
 *
 */
public class PbReceiveCancelLink extends PbBaseMessage<ReceiveCancelLink> {

    public PbReceiveCancelLink(ReceiveCancelLink message) {
        super(message);
    }
}
