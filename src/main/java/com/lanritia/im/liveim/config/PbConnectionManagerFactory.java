/*
 * Single-method factory that builds a PbBaseConnectionManager for a given PbBaseSessionService.
 */
package com.lanritia.im.liveim.config;

import com.lanritia.im.liveim.impb.PbBaseConnectionManager;
import com.lanritia.im.liveim.impb.PbBaseSessionService;

public interface PbConnectionManagerFactory {
    PbBaseConnectionManager createConnectionManager(PbBaseSessionService sessionService);
}
