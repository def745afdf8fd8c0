/*
 * Holds one page of rooms (through BasePaging of SimpleRoomInfo) together with the header content
 * shown with it. That content covers banners and their show type, activity center, operator list,
 * game config and game center, country list, activity event and followed living rooms. A few
 * public fields hold list state: whether a follow-living header is present, its index, and whether
 * the operator list is folded. isShowGameConfig reports whether any of the three game sections is
 * switched on.
 */
package com.live.honey.bean;

import com.live.honey.bean.roomlistgame.RoomListGameConfig;

import java.util.List;

public class HotListRoomInfo extends BasePaging<SimpleRoomInfo> {

    /**
     * Public static but not final, so these values can be reassigned at runtime; bannersShowType
     * starts at 1, which matches BANNER_NORMAL_TYPE.
     */
    public static int BANNER_NORMAL_TYPE = 1;
    public static int BANNER_LIST_TYPE = 2;

    private String listTitle;
    /**
     * No setter, so in this class it only changes if the field is filled from outside the
     * accessors.
     */
    private int bannersShowType = 1; // 1.普通banner 2.banner列表

    private List<BannerBean> banners;

    private List<RoomActivityCenter> activityCenter;
    private List<RoomOperatorData> operatorList;
    public RoomListGameConfig gameConfig;
    private RoomListGameCenterData gameCenter;
    private List<CountryListBean> countryList;
    @Deprecated
    private List<FollowLivingData> currentFollowerRoom;
    public RoomActivityEventData activityEvent;
    /**
     * Mutable state with defaults: no follow-living header, index 0, operator list folded.
     */
    public boolean followLivingHeader = false;
    public int roomListFollowLivingIndex = 0;
    public boolean operatorListFold = true;

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public List<CountryListBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryListBean> countryList) {
        this.countryList = countryList;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public int getBannersShowType() {
        return bannersShowType;
    }

    public List<RoomActivityCenter> getActivityCenter() {
        return activityCenter;
    }

    public RoomListGameCenterData getGameCenter() {
        return gameCenter;
    }

    public List<RoomOperatorData> getOperatorList() {
        return operatorList;
    }

    public boolean isShowGameConfig() {
        // A missing gameConfig means nothing to show, and this check keeps the calls below from
        // hitting a null.
        if (gameConfig == null) {
            return false;
        }
        // Short-circuit OR, so one enabled section is enough; for example, showGameList alone
        // being true returns true.
        return gameConfig.getShowGameAnnounce() || gameConfig.getShowFriendsPlaying() || gameConfig.getShowGameList();
    }

    public List<FollowLivingData> getCurrentFollowerRoom() {
        return currentFollowerRoom;
    }

    public void setCurrentFollowerRoom(List<FollowLivingData> currentFollowerRoom) {
        this.currentFollowerRoom = currentFollowerRoom;
    }
}
