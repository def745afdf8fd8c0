/*
 * Describes one recommended entry: avatar, room id, sign, src, a matching room tag, logo strings
 * and an int status. All accessors are plain. It does not extend BaseApiBean, and
 * RecommendUserBean holds a list of these entries.
 */
package com.live.honey.bean;

import java.util.List;

public class RecommendUserListBean {

    private String avatar;
    private String roomId;
    private String sign;
    private String src;
    /**
     * Uses the same SimpleRoomInfo.RoomTag type as CurrentFollowerRoomBean.
     */
    private SimpleRoomInfo.RoomTag matching;
    private List<String> logos;
    private int status;

    public String getAvatar() {
        return avatar;
    }


    public List<String> getLogos() { return logos; }

    public SimpleRoomInfo.RoomTag getMatching() {
        return matching;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSign() {
        return sign;
    }

    public String getSrc() {
        return src;
    }

    public int getStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLogos(List<String> logos) {
        this.logos = logos;
    }

    public void setMatching(SimpleRoomInfo.RoomTag matching) {
        this.matching = matching;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
