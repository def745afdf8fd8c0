package com.lanritia.im.liveim.config;

import com.lanritia.im.liveim.impb.bean.IImbackups;

import java.util.List;

/**
 * Settings of the room IM session: the server to connect to, the handler factory, and the fields
 * LiveXPbAuth puts into the Sauth packet. LiveXImConfigBuilder.build() makes one.
 */
public interface LiveXImConfig {

    String getHost();

    int getPort();

    List<? extends IImbackups> getBackupServers();

    BaseImHandlerFactory getFactory();

    String getAppId();

    String getToken();

    String getUserId();

    String getRoomId();

    Integer getClientVersion();

    int getNetType();

    String getSrc();

    String getUa();

    String getLinkBusinessId();

    String getLinkChannelId();

    String getLinkSession();
}
