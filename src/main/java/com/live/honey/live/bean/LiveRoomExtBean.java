/*
 * Room extension settings as one bean: entrances, mic count, chat and mic permissions, games,
 * tasks, PK, share, heat bar, wheel, display switches, chat modes, blockers, admin and room
 * settings. The only constructor takes the delay config; other private fields are read through
 * getters and only some have setters, while modeList, roomChatBlocker, superAdmin, settingList and
 * isStealth are public fields with no accessors. Most nested config types are inner classes, each
 * tied to an enclosing LiveRoomExtBean.
 */
package com.live.honey.live.bean;

import com.live.honey.live.RoomSuperAdminData;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class LiveRoomExtBean extends BaseApiBean {
    public boolean isStealth;//当前是否隐身

    private List<EntranceBean> entrance; //房间onFirstServerReport下的入口
    private int currentMicNum;  // 上麦麦位数量
    private boolean canCallFans;//判断当前用户是否可以点击群发
    private List<OperationsBean> operationsLocation; //房间运营位(横向滚动的那个运营活动)
    private int chatRole;  //发言权限 1：观众，2：粉丝，3普通用户，4：a级，5：s级，6：ss级，--现用队城权限
    private int micRole; //上麦权限 1：观众，3：A级，4：S级，5：超级粉丝，6：队城--现用队城权限
    private BunchGameBean bunchGame;//百人游戏配置开关 --地板的那个
    private List<RoomTaskBean> taskList;//嗨玩配置
    private int memberCnt;//房间的成员数(人数)
    /**
     * Read through isShowMemberCnt(), which shares the field's name.
     */
    private boolean isShowMemberCnt; // 是否显示人数
    private TaskConfig taskConfig;//每日任务入口url等 -- 嗨玩的那几个按钮入口
    private ShakeHeadBean shakingHead; //是否展示摇头大玩法
    /**
     * The only field the constructor sets; it stays as given, null included, until setDelayConfig
     * replaces it.
     */
    private List<DelayConfigBean> delayConfig;
    private PKConfig pkConfig;
    private PKDataBean pkData;
    private List<OfficialMsg> officialMsg;//官方消息配置
    private RoomExtShare share;//分享配置
    private int heartLimit; //热度能量值
    private List<Integer> heartStage; //热度条每一个阶段的值
    private WheelConfig wheelConfig;//大转盘配置
    private DisplaySwitch displaySwitch;
    private ModeDisplayConfig modeDisplayConfig;
    public List<RoomModeData> modeList;
    private String onlineUserListUrl;///在线用户列表链接
    public List<RoomChatBlockData> roomChatBlocker;
    public RoomSuperAdminData superAdmin; //超级房管配置
    public List<RoomSettingData> settingList;//设置

    /**
     * Every other field keeps its Java default (null, 0 or false) until set through a setter or
     * directly.
     */
    public LiveRoomExtBean(List<DelayConfigBean> delayConfig) {
        this.delayConfig = delayConfig;
    }

    /**
     * A static nested class, so unlike the other config classes here it can be created without a
     * LiveRoomExtBean.
     */
    public static class OfficialMsg {
        public String content;//消息文案
        public String contentColor;//消息文案颜色值 #FFF3BB
    }

    public void setDelayConfig(List<DelayConfigBean> delayConfig) {
        this.delayConfig = delayConfig;
    }

    public void setEntrance(List<EntranceBean> entrance) {
        this.entrance = entrance;
    }

    public void setOfficialMsg(List<OfficialMsg> officialMsg) {
        this.officialMsg = officialMsg;
    }

    public void setHeartLimit(int heartLimit) {
        this.heartLimit = heartLimit;
    }

    public void setHeartStage(List<Integer> heartStage) {
        this.heartStage = heartStage;
    }

    public void setTaskList(List<RoomTaskBean> taskList) {
        this.taskList = taskList;
    }

    public void setTaskConfig(TaskConfig taskConfig) {
        this.taskConfig = taskConfig;
    }

    public void setOnlineUserListUrl(String onlineUserListUrl) {
        this.onlineUserListUrl = onlineUserListUrl;
    }

    public void setOperationsLocation(List<OperationsBean> operationsLocation) {
        this.operationsLocation = operationsLocation;
    }

    public List<RoomTaskBean> getTaskList() {
        return taskList;
    }

    public List<EntranceBean> getEntrance() {
        return entrance;
    }

    public int getCurrentMicNum() {
        return currentMicNum;
    }

    public List<OperationsBean> getOperationsLocation() {
        return operationsLocation;
    }

    public int getChatRole() {
        return chatRole;
    }

    public int getMicRole() {
        return micRole;
    }

    public BunchGameBean getBunchGame() {
        return bunchGame;
    }

    public int getMemberCnt() {
        return memberCnt;
    }

    public boolean isShowMemberCnt() {
        return isShowMemberCnt;
    }

    public TaskConfig getTaskConfig() {
        return taskConfig;
    }

    /**
     * The getter name differs from the field: it returns shakingHead.
     */
    public ShakeHeadBean getShakeHead() {
        return shakingHead;
    }

    public List<DelayConfigBean> getDelayConfig() {
        return delayConfig;
    }

    public List<OfficialMsg> getOfficialMsg() {
        return officialMsg;
    }

    public RoomExtShare getShare() {
        return share;
    }

    public int getHeartLimit() {
        return heartLimit;
    }

    public List<Integer> getHeartStage() {
        return heartStage;
    }

    public PKConfig getPkConfig() {
        return pkConfig;
    }

    public PKDataBean getPkDataBean() {
        return pkData;
    }

    public WheelConfig getWheelConfig() {
        return wheelConfig;
    }

    public boolean isCanCallFans() {
        return canCallFans;
    }

    public DisplaySwitch getDisplaySwitch() {
        return displaySwitch;
    }

    public ModeDisplayConfig getModeDisplayConfig() {
        return modeDisplayConfig;
    }

    public String getOnlineUserListUrl() {
        return onlineUserListUrl;
    }

    /**
     * A non-static inner class, so it can only be created through an existing outer instance
     * (outer.new TaskConfig()); the same holds for the config classes below.
     */
    public class TaskConfig {
        public String getDailyUrl() {
            return dailyUrl;
        }

        public String getGrowingUrl() {
            return growingUrl;
        }

        private String dailyUrl; //每日任务 机配主持 弹出的入口链接
        private String growingUrl; //成长任务入口

        public void setDailyUrl(String dailyUrl) {
            this.dailyUrl = dailyUrl;
        }

        public void setGrowingUrl(String growingUrl) {
            this.growingUrl = growingUrl;
        }
    }

    /**
     * PK settings with getters only; timeConfig is a list of TimeConfig phases whose type values 1
     * to 5 are listed in that class.
     */
    public class PKConfig {
        public String getRulesUrl() {
            return rulesUrl;
        }

        public String getRedSupportUrl() {
            return redSupportUrl;
        }

        public String getBlueSupportUrl() {
            return blueSupportUrl;
        }

        public List<TimeConfig> getTimeConfig() {
            return timeConfig;
        }

        private String rulesUrl; //规则
        private String redSupportUrl; //应援
        private String blueSupportUrl; //应蓝
        private List<TimeConfig> timeConfig;//时间类型
    }
    /**
     * No setters or constructor, so type reads 0 when never filled, which matches none of the five
     * listed kinds.
     */
    public class TimeConfig {
        // 1-应援时间，2-舞台时间，3-淘汰赛时间，4-结算时间，5-间隔时间
        private int type;
        private String title;

        public int getType() {return type;}
        public String getTitle() {return title;}
    }
    /**
     * Two integer lists, gem amounts and ordering; either getter returns null if its list was
     * never filled.
     */
    public class WheelConfig {
        public List<Integer> getGemConfig() {
            return gemConfig;
        }

        //钻石配置
        private List<Integer> gemConfig;

        public List<Integer> getNumberConfig() {
            return numberConfig;
        }

        //排序 {1,2,3,4,5,6,7,8}
        private List<Integer> numberConfig;
    }

    /**
     * pk is an int while chatMode is a boolean; they default to 0 and false.
     */
    public class DisplaySwitch {
        private int pk;
        private boolean chatMode;  // 是否展示mode

        public int getPk() {
            return pk;
        }
        public boolean isChatMode() {
            return chatMode;
        }
    }

    /**
     * Reaching the tag text means walking ModeDisplayConfig, ChatMode and Tag; each getter returns
     * its field as is, so every level may be null and needs a check.
     */
    public class ModeDisplayConfig {
        private ChatMode chatMode;
        public ChatMode getChatMode() {
            return chatMode;
        }
    }
    public class ChatMode {
        private Tag tag;
        public Tag getTag() {
            return tag;
        }
    }
    public class Tag {
        private String text;
        public String getText() {
            return text;
        }
    }
}
