/*
 * Holds the parameters of a connection as an API bean: session, encrypted id, room id, IM address,
 * dynamic key, access token, business, master and provider ids, link type and a public src field.
 * The class is made only of plain accessors, and some fields (roomId, accessToken, linkType) have
 * a getter but no setter.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class ConnectionBean extends BaseApiBean {

    private String encryptId;

    private String session;

    private String roomId;

    private ImAddr imAddr;

    private String dynamicKey;

    private String accessToken;
    private String businessId;

    /**
     * Defaults to 1 and has no setter, so the accessors shown here cannot give it any other value.
     */
    private int linkType = 1;

    private String masterId;

    private String providerId;

    /**
     * Public with no accessor, read and written directly by callers.
     */
    public String src;


    public String getSession() {
        return session;
    }

    public ImAddr getImAddr() {
        return imAddr;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public String getEncryptId() {
        return encryptId;
    }

    public String getRoomId() {
        return roomId;
    }

    // 返回access token
    public String getAccessToken() {
        return accessToken;
    }

    public void setEncryptId(String encryptId) {
        this.encryptId = encryptId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setImAddr(ImAddr imAddr) {
        this.imAddr = imAddr;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

}
