/*
 * Holds one PK round's state: result, stage, countdown, owner, PK id, server time, and a red and a
 * blue team. Each team has a total thumbs value and an ordered list of supporters.
 * PbPkDataToPKData builds the bean from a Live.RoomPK message; afterwards the fields are read
 * through getters and can be replaced through setters. GroupUser and SupportUser take all their
 * values in their constructors and have only getters.
 */
package com.live.honey.live.bean;

import com.live.honey.live.proto.Live;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;
import java.util.List;

public class PKDataBean extends BaseApiBean {

    private GroupUser red;
    private GroupUser blue;
    private long countdown;//PK倒计时
    private String ownerId;//主持人用户ID
    private String pkId;//PK ID

    /**
     * Copies the scalar fields first, then builds each team. Every support entry becomes a
     * SupportUser in the same order as the message list, and the team's thumbs is read from the
     * team message rather than summed from its supporters. For example, two red supporters with
     * thumbs 30 and 20 under a red team thumbs of 100 give a red GroupUser with thumbs 100 and a
     * two-item list.
     */
    public static PKDataBean PbPkDataToPKData(Live.RoomPK roomPK) {
        PKDataBean bean = new PKDataBean();
        bean.setPkResult(roomPK.getPkResult());
        bean.setStage(roomPK.getStage());
        bean.setCountdown(roomPK.getCountdown());
        bean.setPkId(roomPK.getPkId());
        bean.setOwnerId(roomPK.getOwnerId());
        bean.setServerTime(roomPK.getServerTime());
        List<SupportUser> redList = new ArrayList<>();
        // The supporter loop is skipped when the red data or its list is null, which leaves
        // redList empty.
        if(roomPK.getRed()!=null&&roomPK.getRed().getSupportListList()!=null)for (Live.RoomPK.PkData.Support i: roomPK.getRed().getSupportListList()) {
            redList.add(new SupportUser(i.getRank(), i.getAvatar(), i.getThumbs(), i.getNickname(), i.getAvatarBorder()));
        }
        // A GroupUser is set even when the supporter list is empty, so a red team with no
        // supporters still carries its thumbs value.
        bean.setRed(new GroupUser(roomPK.getRed().getThumbs(), redList));
        List<SupportUser> blueList = new ArrayList<>();
        if(roomPK.getBlue()!=null&&roomPK.getBlue().getSupportListList()!=null)for (Live.RoomPK.PkData.Support i: roomPK.getBlue().getSupportListList()) {
            blueList.add(new SupportUser(i.getRank(), i.getAvatar(), i.getThumbs(), i.getNickname(), i.getAvatarBorder()));
        }
        bean.setBlue(new GroupUser(roomPK.getBlue().getThumbs(), blueList));
        return bean;
    }


    /**
     * stage and pkResult are raw ints copied from the message; this class gives no meaning to
     * their values.
     */
    private int stage;//pk阶段
    private long serverTime;//服务器时间

    private int pkResult;//PK结果

    public GroupUser getBlue() {
        return blue;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPkId() {
        return pkId;
    }

    public int getPkResult() {
        return pkResult;
    }

    public GroupUser getRed() {
        return red;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getStage() {
        return stage;
    }

    public void setBlue(GroupUser blue) {
        this.blue = blue;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public void setRed(GroupUser red) {
        this.red = red;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * The constructor stores the given list itself, so later changes made by whoever built that
     * list show in getSupportList.
     */
    public static class GroupUser {
        private long thumbs;//队伍荣耀值
        private List<SupportUser> supportList;//队伍支持者列表

        public GroupUser(long thumbs, List<SupportUser> supportList) {
            this.thumbs = thumbs;
            this.supportList = supportList;
        }

        public List<SupportUser> getSupportList() {
            return supportList;
        }

        public long getThumbs() {
            return thumbs;
        }
    }

    /**
     * rank:排名
     * avatar:用户头像
     * thumbs:该用户贡献的荣耀值
     * nickname:昵称
     * avatarBorder:头像边框
     */
    public static class SupportUser {
        /**
         * All values are fixed at construction. The constructor takes them in the order rank,
         * avatar, thumbs, nickname, avatarBorder, and the factory method follows that order.
         */
        private int rank;
        private String avatar;
        private long thumbs;
        private String nickname;
        private String avatarBorder;

        public SupportUser(int rank, String avatar, long thumbs, String nickname, String avatarBorder) {
            this.rank = rank;
            this.avatar = avatar;
            this.thumbs = thumbs;
            this.nickname = nickname;
            this.avatarBorder = avatarBorder;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarBorder() {
            return avatarBorder;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public long getThumbs() {
            return thumbs;
        }
    }
}
