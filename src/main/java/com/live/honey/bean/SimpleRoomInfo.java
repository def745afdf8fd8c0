/*
 * Describes one room as a list item, adding to RoomInfoBean the owner, tags, logos, game labels,
 * lock and living flags, a rank image, a country and other display fields. It implements
 * MultiItemEntity, and getItemType turns the type field into the view type that a multi-type list
 * adapter uses. The status field records whether the host is in the room, and isHostInRoom reads
 * it.
 */
package com.live.honey.bean;

import com.live.honey.bean.im.alert.RoomModeTag;
import com.live.honey.live.bean.LightNumberData;
import com.live.honey.live.bean.RankImg;
import com.live.honey.live.bean.RoomInfoBean;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 代表一个房间实例
 */
public class SimpleRoomInfo extends RoomInfoBean implements MultiItemEntity {

    /**
     * Item types. getItemType never returns TYPE_NAN because it maps it to 2; the other three are
     * returned as they are.
     */
    public static final int TYPE_NAN           = 0;
    public static final int TYPE_CUSTOM        = 1;
    public static final int TYPE_NORMAL        = 2;
    public static final int TYPE_FOLLOW_LIVING = 3;

    /**
     * Host presence codes. Only STATUS_IN_ROOM makes isHostInRoom true, so STATUS_INVALID counts
     * as not in the room.
     */
    public static final int STATUS_INVALID     = -1;
    public static final int STATUS_OUT_OF_ROOM = 0;
    public static final int STATUS_IN_ROOM     = 1;
    private      List<RoomTag> tags;
    private      String        src;
    private      List<String>  logos;
    private User master;

    /**
     * New instances start as TYPE_NORMAL and STATUS_OUT_OF_ROOM until setType or setStatus changes
     * them.
     */
    private int    type   = TYPE_NORMAL;

    private int    status = STATUS_OUT_OF_ROOM;
    /**
     * modeTag and roomModeIcon are public fields without accessors.
     */
    public RoomModeTag modeTag;
    public String roomModeIcon;

    private String roomLevelUrl;

    private List<String>                gameLabels;
    private boolean                     isLiving;
    private RankImg                     rankImg;
    private LightNumberData                  roomLightNumber;
    private String                           bgUrl;
    private CountryListBean                  country;
    private boolean                          isLock;
    private String distance;

    public String getBgUrl() {
        return bgUrl;
    }

    public CountryListBean getCountry() {
        return country;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getGameLabels() {
        return gameLabels;
    }

    @Override
    public int getItemType() {
        // Maps TYPE_NAN (0) to 2, the value of TYPE_NORMAL, so a type of 0 shows as a normal room.
        // Any other value passes through; for example, 3 stays TYPE_FOLLOW_LIVING.
        return type == TYPE_NAN ? 2 : type;
    }

    public List<String> getLogos() {
        return logos;
    }

    public User getMaster() {
        return master;
    }

    public RankImg getRankImg() {
        return rankImg;
    }

    public String getRoomLevelUrl() {
        return roomLevelUrl;
    }

    public LightNumberData getRoomLightNumber() {
        return roomLightNumber;
    }

    public String getSrc() {
        return src;
    }

    public int getStatus() {
        return status;
    }

    public List<RoomTag> getTags() {
        return tags;
    }

    /**
     * Returns the raw field, so unlike getItemType it can return TYPE_NAN.
     */
    public int getType() {
        return type;
    }

    public boolean isHostInRoom() {
        return status == STATUS_IN_ROOM;
    }

    public boolean isLiving() {
        return isLiving;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLiving(boolean living) {
        isLiving = living;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLogos(List<String> logos) {
        this.logos = logos;
    }

    public void setMaster(User master) {
        this.master = master;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<RoomTag> tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Room tag with background and font colour strings and a title. RoomStatusListBean items also
     * use it as their tag type.
     */
    public static class RoomTag {

        private String bgColor;
        private String fontColor;
        private String title;

        public String getBgColor() {
            return bgColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getTitle() {
            return title;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
