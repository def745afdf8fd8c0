/*
 * Collects IM connection settings through chainable setters and turns them into a LiveXImConfig.
 * The config from build is an anonymous class whose getters read the builder's fields on every
 * call, so setters used after build still change what that config reports. Every config from one
 * builder also shares one handler factory. Fields left unset keep the defaults declared below, or
 * null or 0.
 */
package com.lanritia.im.liveim.config;

import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.lanritia.im.liveim.impb.bean.IImbackups;
import com.lanritia.im.liveim.service.im.LiveXImHandlerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * im config builder
 */
public class LiveXImConfigBuilder {
    public String username;
    public List<? extends IImbackups> backups;
    public String appId;
    /**
     * authToken, tenantId, deviceToken, channel and appVersion start as empty strings rather than
     * null.
     */
    public String authToken = "";
    public String tenantId = "";
    public String deviceToken = "";
    /**
     * Defaults to the UpProtos.Sauth constant until setNetType is called.
     */
    public int netType = UpProtos.Sauth.DEFAULT_NETTYPE;
    public int port;
    public String host;
    /**
     * getSrc returns this value unless setSource replaces it.
     */
    public String source = "src";
    public String channel = "";
    public String appVersion = "";
    public Integer clientVersion;
    public String roomId;
    public String ua;
    public String linkBusinessId;
    public String linkChannelId;
    public String linkSession;
    /**
     * platformType and clientType are final and fixed in the constructor, so no setter can change
     * them.
     */
    public final int platformType;
    public final String clientType;
    public BaseImHandlerFactory handlerFactory;

    public LiveXImConfigBuilder() {
        platformType = 1;
        clientType = "ANDROID";
        // Starts empty so getBackupServers is not null unless setBackups is given null.
        backups = new ArrayList<IImbackups>();
    }
    public LiveXImConfig build() {
        return new LiveXImConfig() {
            @Override
            public String getUserId() {
                return username;
            }

            @Override
            public BaseImHandlerFactory getFactory() {
                // Lazily creates a LiveXImHandlerFactory on the first call and stores it in the
                // builder field, so later calls and other configs from this builder get the same
                // instance. A factory assigned to handlerFactory beforehand is returned as it is.
                if (handlerFactory == null) {
                    handlerFactory = new LiveXImHandlerFactory();
                }
                return handlerFactory;
            }

            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public List<? extends IImbackups> getBackupServers() {
                // Returns the list reference given to setBackups, not a copy.
                return backups;
            }

            @Override
            public String getToken() {
                return authToken;
            }

            @Override
            public int getNetType() {
                return netType;
            }

            @Override
            public int getPort() {
                return port;
            }

            @Override
            public String getHost() {
                // host is null and port is 0 until their setters run.
                return host;
            }

            @Override
            public String getSrc() {
                return source;
            }

            @Override
            public Integer getClientVersion() {
                // Integer rather than int, so it is null when setClientVersion was never called.
                return  clientVersion;
            }

            @Override
            public String getRoomId() {
                return roomId;
            }

            @Override
            public String getUa() {
                return ua;
            }

            @Override
            public String getLinkBusinessId() {
                return linkBusinessId;
            }

            @Override
            public String getLinkChannelId() {
                return linkChannelId;
            }

            @Override
            public String getLinkSession() {
                return linkSession;
            }
        };
    }
    /**
     * Each setter assigns one field and returns this, so calls chain, for example new
     * LiveXImConfigBuilder().setHost(h).setPort(p).build().
     */
    public LiveXImConfigBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    public LiveXImConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public LiveXImConfigBuilder setBackups(List<? extends IImbackups> backups) {
        this.backups = backups;
        return this;
    }

    public LiveXImConfigBuilder setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public LiveXImConfigBuilder setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public LiveXImConfigBuilder setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public LiveXImConfigBuilder setNetType(int netType) {
        this.netType = netType;
        return this;
    }

    public LiveXImConfigBuilder setPort(int port) {
        this.port = port;
        return this;
    }

    public LiveXImConfigBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public LiveXImConfigBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public LiveXImConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LiveXImConfigBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public LiveXImConfigBuilder setClientVersion(Integer clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public LiveXImConfigBuilder setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public LiveXImConfigBuilder setUa(String ua) {
        this.ua = ua;
        return this;
    }

    public LiveXImConfigBuilder setLinkBusinessId(String linkBusinessId) {
        this.linkBusinessId = linkBusinessId;
        return this;
    }

    public LiveXImConfigBuilder setLinkChannelId(String linkChannelId) {
        this.linkChannelId = linkChannelId;
        return this;
    }

    public LiveXImConfigBuilder setLinkSession(String linkSession) {
        this.linkSession = linkSession;
        return this;
    }
}
