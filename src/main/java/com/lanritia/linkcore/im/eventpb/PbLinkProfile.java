/*
 * Fixes PbBaseMessage's payload type to LinkProfile, adding no members beyond its constructor.
 */
package com.lanritia.linkcore.im.eventpb;

import com.lanritia.linkcore.im.impb.bean.LinkProfile;

/**
 * 直播间信息
 *
 */
public class PbLinkProfile extends PbBaseMessage<LinkProfile> {
    public PbLinkProfile(LinkProfile message) {
        super(message);
    }
}
