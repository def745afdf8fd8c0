/*
 * Describes a full live-room profile as a BaseApiBean: ids, room info, owner, mic-link data and
 * its versions, mode flags and permissions. The constructor sets only roomId and showId;
 * everything else arrives through setters or however the bean is populated. A few getters derive
 * their values. getRoomCover and getRoomTitle read through roomInfo and fall back to an empty
 * string. getLinkNum lazily counts linkData. getMasterId and isMaster read from master, and
 * isMaster asks SimpleUser whether the owner's uid is the current user.
 */
package com.live.honey.live.bean;

import com.live.honey.account.SimpleUser;
import com.live.honey.bean.ConnectionBean;
import com.live.honey.bean.CountryListBean;
import com.live.honey.bean.User;
import com.live.honey.util.CommonUtil;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * 直播房间信息bean
 */
public class RoomProfileFullBean extends BaseApiBean {
    /**
     * LIVE_PUSH_MODE is not referenced inside this class.
     */
    public static final int LIVE_PUSH_MODE = 1;
    /**
     * channelId
     */
    private String channelId;
    /**
     * roomId
     */
    private String roomId;
    private boolean isShowGameCenter;

    private String src;
    private CountryListBean country;
    /**
     * 直播间id
     */
    private String displayRoomId;
    private String showId;
    private boolean needPassword;
    /**
     * 上麦人数
     */
    private int linkNum = 0;
    /**
     * 是否是管理员
     */
    private boolean isAdmin;
    private boolean isMicPlayMusicPermission;
    /**
     * 是否显示麦位点赞数
     */
    private boolean isShowMicThumb;

    /**
     * 房间信息
     */
    private RoomInfoBean roomInfo;
    /**
     * 版本号
     */
    private long version;
    /**
     * 上下麦版本号
     */
    private long linkVersion;
    private List<LinkDataBean> linkData;
    /**
     * 房主
     */
    private User master;

    private LightNumberData roomLightNumber;
    /**
     * 上麦模式
     */
    private int linkMode;
    /**
     * 连麦会话信息
     */
    private ConnectionBean linkSession;

    /**
     * 是否锁麦
     */
    private boolean isLock;

    /**
     * 是否被禁言
     */
    public boolean isProhibition;

    /**
     * 房间显示模式
     */
    public RoomShowMode roomShowMode;

    /**
     * Only roomId and showId are set here. roomInfo, master and linkData stay null until set,
     * which the derived getters below guard against.
     */
    public RoomProfileFullBean(String roomId, String showId) {
        this.roomId = roomId;
        this.showId = showId;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public long getLinkVersion() {
        return linkVersion;
    }

    public void setLinkVersion(long linkVersion) {
        this.linkVersion = linkVersion;
    }

    public boolean isShowGameCenter() {
        return isShowGameCenter;
    }

    /**
     * 麦上用户列表
     */
    public List<LinkDataBean> getLinkData() {
        return linkData;
    }

    public void setLinkData(List<LinkDataBean> linkData) {
        this.linkData = linkData;
    }

    public void setDisplayRoomId(String displayRoomId) {
        this.displayRoomId = displayRoomId;
    }

    public String getDisplayRoomId() {
        return displayRoomId;
    }

    public User getMaster() {
        return master;
    }

    /**
     * Returns roomInfo's cover, or "" when roomInfo is null. If roomInfo exists but its cover is
     * null, null is returned.
     */
    public String getRoomCover() {
        if (getRoomInfo() != null) {
            return getRoomInfo().getCover();
        }

        return "";
    }

    public void setMaster(User master) {
        this.master = master;
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public String getShowId() {
        return showId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public CountryListBean getCountry() {
        return country;
    }


    public boolean isNeedPassword() {
        return needPassword;
    }

    /**
     * Derives the count lazily: when linkNum is 0 it is replaced by linkData's size, which is 0
     * for a null or empty list. For example, linkNum 0 with three entries returns 3 and stores 3.
     * A later setLinkData with two entries still yields 3 until setLinkNum changes it. A true
     * count of 0 is recomputed on every call.
     */
    public int getLinkNum() {
        if (linkNum == 0) {
            linkNum = CommonUtil.isNullOrEmpty(linkData) ? 0 : linkData.size();
        }
        return linkNum;
    }

    /**
     * Returns "" rather than null when there is no master; master.uid itself may still be null.
     */
    public String getMasterId() {
        if (master == null) {
            return "";
        }
        return master.uid;
    }

    /**
     * 当前用户是否是房主
     */
    public boolean isMaster() {
        // With no master the current user cannot be the owner. Otherwise the uid comparison is
        // delegated to SimpleUser.isCurrentUser.
        if (master == null) {
            return false;
        }
        return SimpleUser.isCurrentUser(master.uid);
    }

    public long getVersion() {
        return version;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isMicPlayMusic() {
        return isMicPlayMusicPermission;
    }

    public boolean isShowMicThumb() {
        return isShowMicThumb;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Same fallback as getRoomCover: "" only when roomInfo is null, otherwise whatever the room
     * info's title holds.
     */
    public String getRoomTitle() {
        if (roomInfo == null) {
            return "";
        }
        return roomInfo.getTitle();
    }

    public void setLinkSession(ConnectionBean linkSession) {
        this.linkSession = linkSession;
    }

    public ConnectionBean getLinkSession() {
        return linkSession;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLinkNum(int linkNum) {
        this.linkNum = linkNum;
    }

    public LightNumberData getRoomLightNumber() {
        return roomLightNumber;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Takes an int although the field is long; the value is widened on assignment.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }
}
