/*
 * Owns one LinkGroupMsgHandler behind a static singleton and ties it to LiveXIM. init removes the
 * handler from LiveXIM's link-down subscribers. addSessionService adds it back and starts LiveXIM
 * with the given session service class and the shared config's imConfig.
 */
package com.lanritia.linkcore.im;

import com.lanritia.im.liveim.LiveXIM;
import com.lanritia.im.liveim.impb.PbBaseSessionService;
import com.lanritia.linkcore.config.HoneyLinkConfig;
import com.lanritia.linkcore.im.impb.packethandler.LinkGroupMsgHandler;

public class HoneyLinkIMManager {

    public LinkGroupMsgHandler groupMsgHandler;

    public HoneyLinkIMManager() {
        groupMsgHandler = new LinkGroupMsgHandler();
    }

    public static final HoneyLinkIMManager instance = new HoneyLinkIMManager();

    public static HoneyLinkIMManager getInstance() {
        return instance;
    }

    public void init() {
        LiveXIM.unregisterLinkDownSubscriber(groupMsgHandler);
    }

    public <T extends PbBaseSessionService> void addSessionService(Class<T> service) {
        LiveXIM.registerLinkDownSubscriber(groupMsgHandler);
        // The handler is registered even when imConfig is null, and in that case LiveXIM.init is
        // not called here.
        if (HoneyLinkConfig.getInstance().imConfig != null) {
            LiveXIM.init(service, HoneyLinkConfig.getInstance().imConfig);
        }
    }

}
