/*
 * Carries one page of a room list: the rooms as ListsBean items, the offset for the next request,
 * a total count and a has-next flag. Each ListsBean implements MultiItemEntity, so a multi-type
 * list adapter can pick its layout from getItemType. Two public fields, followLivingHeader and
 * roomListFollowLivingIndex, and the isShowEmpty flag hold extra state that callers can set after
 * the bean is filled. A deprecated list of followed rooms is kept alongside the main list.
 */
package com.live.honey.bean;

import com.live.honey.live.bean.LightNumberData;
import com.live.honey.live.bean.RoomHeat;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomStatusListBean extends BaseApiBean {

    /**
     * Paging state: nextOffset is where the next request starts, hasNext says whether another page
     * exists, and total is the overall count. All three have setters as well as getters.
     */
    private int nextOffset;
    private int total;
    private boolean hasNext;
    private boolean isShowEmpty;
    /**
     * Starts as false, and the index as 0, until a caller changes them; both are public and have
     * no accessors.
     */
    public boolean followLivingHeader = false;
    public int roomListFollowLivingIndex = 0;

    /**
     * Paired with the getter isIsShowEmpty; the flag stays false until this is called.
     */
    public void setIsShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
    }

    /**
     * Still read and written through its getter and setter; the annotation only warns callers at
     * compile time.
     */
    @Deprecated
    private List<FollowLivingData> currentFollowerRoom;

    private List<ListsBean> lists;

    public List<FollowLivingData> getCurrentFollowerRoom() {
        return currentFollowerRoom;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isIsShowEmpty() {
        return isShowEmpty;
    }

    public void setCurrentFollowerRoom(List<FollowLivingData> currentFollowerRoom) {
        this.currentFollowerRoom = currentFollowerRoom;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One room item. Its getItemType returns the itemType field, which is separate from the type
     * field, so setting type does not change the layout chosen for the item.
     */
    public static class ListsBean implements MultiItemEntity {

        private String  cover;
        private boolean isLock;
        private int     itemType;
        private User    master;
        private int     onlineNum;
        private String  roomCoverBorder;
        private String  roomId;
        private String  src;
        private int     status;
        private String  title;
        private int     type;
        private List<String>           gameLabels;
        private List<SimpleRoomInfo.RoomTag>      tags;
        private List<String>           logos;
        /**
         * heat is a public field with no accessor, unlike the private fields around it.
         */
        public  RoomHeat               heat;
        /**
         * roomLightNumber, bgUrl, country and roomCoverBorder have getters but no setters in this
         * class.
         */
        private LightNumberData             roomLightNumber;
        private String                      bgUrl;
        private CountryListBean             country;

        public String getBgUrl() {
            return bgUrl;
        }

        public CountryListBean getCountry() {
            return country;
        }

        public String getCover() {
            return cover;
        }

        public List<String> getGameLabels() {
            return gameLabels;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public List<String> getLogos() {
            return logos;
        }

        public User getMaster() {
            return master;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public String getRoomCoverBorder() {
            return roomCoverBorder;
        }

        public String getRoomId() {
            return roomId;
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

        public List<SimpleRoomInfo.RoomTag> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isIsLock() {
            return isLock;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGameLabels(List<String> gameLabels) {
            this.gameLabels = gameLabels;
        }

        public void setIsLock(boolean isLock) {
            this.isLock = isLock;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLogos(List<String> logos) {
            this.logos = logos;
        }

        public void setMaster(User master) {
            this.master = master;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTags(List<SimpleRoomInfo.RoomTag> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
