/*
 * Holds a call-link session's settings in public mutable fields: server, credentials, identity,
 * channel, media sizes and profiles, timeouts and the IM socket config. getInstance hands out one
 * shared static object, so whatever one caller sets is seen by every reader of it, such as
 * HoneyLinkIMManager. Each setter stores its argument and returns this, so calls can chain. Fields
 * without a setter change only by direct write.
 */
package com.lanritia.linkcore.config;

import android.app.Application;

import com.lanritia.im.liveim.config.LiveXImConfig;

@SuppressWarnings({"unused"})
public class HoneyLinkConfig {

    // Created once when the class loads and returned by getInstance. The public constructor can
    // still build separate, unshared configs.
    public static final HoneyLinkConfig defaultConfig = new HoneyLinkConfig();
    public int pushType = 0x01;
    public int role = 1;
    // Works out to 1024 × 500 = 512000.
    public int timeoutUnused = 1024 * 500;
    public int bitrate;
    public boolean audio;

    public String serverUrl;
    public String appKey;
    public String cachePath;

    public String getAppKey() {
        return appKey;
    }

    public String getCachePath() {
        return cachePath;
    }

    public Application getApplication() {
        return application;
    }

    public String token;
    public Application application;
    public String appName;

    //视频通信
    public int smallWidth = 352;
    // Small and medium both default to 352 wide by 640 high, and low to 480 by 640, so all three
    // are taller than wide.
    public int smallHeight = 640;
    public int mediumWidth = 352;
    public int mediumHeight = 640;
    public int lowWidth = 480;
    public int lowHeight = 640;
    // Standard is the only size wider than tall: 640 wide by 480 high.
    public int standardHeight = 480;
    public int standardWidth = 640;
    // The three profiles default to 1. channelProfile has no getter or setter, so it changes only
    // by direct field write.
    public int videoProfile = 1;
    public int audioProfile = 1;
    public int channelProfile = 1;


    public int getVideoProfile() {
        return videoProfile;
    }

    public int getPushType() {
        return pushType;
    }

    public int getRole() {
        return role;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String deviceId;
    public String userId;

    // Starts as an empty string, while the other String fields start as null until set.
    public String extraInfo = "";
    public boolean autoRejoin = false;

    // timeout, retryCount and autoRejoin have no setters, so they keep 5000, 6 and false unless
    // written directly.
    public int timeout = 5000;
    public int retryCount = 6;
    public boolean logEnabled = false;
    public String backupServerUrl;

    public Object userData;

    // Separate from udpPort. setPort and setUdpPort each write only their own field, and getPort
    // and getUdpPort read them back separately.
    public int port;
    public boolean autoSubscribe;

    public int getBitrate() {
        return bitrate;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getToken() {
        return token;
    }

    public String channelId;
    public String channelName;

    public String nickname;

    public HoneyLinkConfig setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public String getNickname() {
        return nickname;
    }

    // Builds a one-line summary of five fields, and a null prints as the word null inside the
    // quotes. For example, audio true, pushType 1, channelId "c1", userId unset and role 1 give
    // isAudio=true, pushType=1, channelId='c1', userId='null', role=1.
    public String describe() {
        return "isAudio=" + audio +
                ", pushType=" + pushType +
                ", channelId='" + channelId + '\'' +
                ", userId='" + userId + '\'' +
                ", role=" + role;
    }

    public int getUdpPort() {
        return udpPort;
    }

    public int udpPort;

    public String getServerUrl() {
        return serverUrl;
    }

    public int getAudioProfile() {
        return audioProfile;
    }

    public int getPort() {
        return port;
    }

    public String getChannelName() {
        return channelName;
    }

    public HoneyLinkConfig setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public HoneyLinkConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public HoneyLinkConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public HoneyLinkConfig setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public HoneyLinkConfig setApplication(Application application) {
        this.application = application;
        return this;
    }

    public HoneyLinkConfig setAudio(boolean audio) {
        this.audio = audio;
        return this;
    }


    // Returns the same static instance on every call. Nothing here resets it, so values persist
    // until overwritten.
    public static HoneyLinkConfig getInstance() {
        return defaultConfig;
    }


    public HoneyLinkConfig setVideoProfile(int videoProfile) {
        this.videoProfile = videoProfile;
        return this;
    }


    public HoneyLinkConfig setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public HoneyLinkConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public HoneyLinkConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }


    public HoneyLinkConfig setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public HoneyLinkConfig setUdpPort(int udpPort) {
        this.udpPort = udpPort;
        return this;
    }

    public HoneyLinkConfig setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public HoneyLinkConfig setBackupServerUrl(String backupServerUrl) {
        this.backupServerUrl = backupServerUrl;
        return this;
    }


    public HoneyLinkConfig setAudioProfile(int audioProfile) {
        this.audioProfile = audioProfile;
        return this;
    }


    public HoneyLinkConfig setPort(int port) {
        this.port = port;
        return this;
    }

    public HoneyLinkConfig setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }


    public HoneyLinkConfig setPushType(int pushType) {
        this.pushType = pushType;
        return this;
    }

    public HoneyLinkConfig setRole(int role) {
        this.role = role;
        return this;
    }

    public HoneyLinkConfig setUserData(Object userData) {
        this.userData = userData;
        return this;
    }

    public HoneyLinkConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    // The room/call socket's settings from the link session; null when the session names no server.
    public LiveXImConfig imConfig;

    // Call this before HoneyLinkIMManager.addSessionService, which reads imConfig from the shared
    // instance and skips LiveXIM.init while it is null.
    public HoneyLinkConfig setImConfig(LiveXImConfig imConfig) {
        this.imConfig = imConfig;
        return this;
    }
}
