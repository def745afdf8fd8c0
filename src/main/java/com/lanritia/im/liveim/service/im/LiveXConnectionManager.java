/*
 * A connection manager whose candidate servers come from the session's backup server list. The
 * constructor converts each host and port into an InternetAddress and stores the result in the
 * inherited addresses field.
 */
package com.lanritia.im.liveim.service.im;

import com.lanritia.im.liveim.impb.InternetAddress;
import com.lanritia.im.liveim.impb.PbBaseConnectionManager;
import com.lanritia.im.liveim.impb.PbBaseSessionService;
import com.lanritia.im.liveim.impb.bean.UserSessionIMServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Socket连接管理
 */
class LiveXConnectionManager extends PbBaseConnectionManager {

    public LiveXConnectionManager(PbBaseSessionService imService, List<UserSessionIMServer> realServers, long timeoutInterval) {
        super(imService, timeoutInterval);
        addresses = toInternetAddresses(realServers);

    }

    public final ArrayList<InternetAddress> toInternetAddresses(List<UserSessionIMServer> realServers) {
        // A null or empty server list yields an empty list, not null, so callers can iterate
        // without checks. Server order is preserved.
        if (realServers != null && realServers.size() > 0) {
            ArrayList<InternetAddress> addresses = new ArrayList<InternetAddress>();
            for (UserSessionIMServer netAddress : realServers) {
                addresses.add(new InternetAddress(netAddress.getHost(), netAddress.getPort()));
            }
            return addresses;
        }
        return new ArrayList<InternetAddress>();
    }

}
