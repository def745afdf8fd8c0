/*
 * Groups everything shown on one user's card as public fields: the user, gift, medal and moment
 * walls, levels, labels, follow state, PK status and seat menu entries. Small nested types hold
 * level, nobility, menu and time-choice rows. No methods act on the data; callers read and write
 * the fields directly.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.MomentWall;
import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class LiveUserCard extends BaseApiBean {

    public GiftWallLevel giftWallLevel;
    public User user;
    public Nobility nobility;
    public String giftWallUrl;
    public MomentWall momentWall;
    public WeekGiftWall weekGiftWall;
    public MedalWallData medalWall;
    public UserCardOperation operation;
    public boolean isMember;
    public List<MicMenu> micMenu;
    public List<EntranceEffectData> entranceEffect;
    public int registDay;
    public int followCount;
    public int giftCount;
    public String backgroundUrl;
    public String decorationUrl;
    public String decorationSvgaUrl;
    public List<User.LabelsBean> labels;
    public List<User.LabelsBean> rankLabels;
    public List<String> backgroundColor;//背景颜色集合
    public boolean isFollow;//是否是关注
    public boolean isQuietlyFollow;//是否是在偷偷关注
    public List<Level> levels;//等级
    public PkStatusData pkStatus;//PK数据;在PK中的显示的信息
    public List<GiftWall> giftWall;//礼物墙
    public int entranceEffectCount;
    public int feedCount;//用户动态数量

    /**
     * Each level row carries its own image, background, description, action string and an optional
     * tag made of an icon and a title.
     */
    public static class Level{
        public int level;
        public String src;
        public String backgroundUrl;
        public String desc;
        public String action;
        public LevelTag tag;
    }


    public static class LevelTag{
        public String icon;
        public String title;
    }

    public static class Nobility{
        public boolean isNobility;
        public String image;
        public String action;
    }


    public static class MicMenu{
        public String gotoAction;
        public String icon;
        public String title;
        public int type;
        public String popupTip;//弹窗提示语
        public String popupButtonTip;//弹窗按钮提示语
        public List<TimeScopeBean> prohibitionList;
        public List<TimeScopeBean> kickoutList;
        public boolean isLock;

        /**
         * This is the only constructor, so every menu entry built in Java code goes through it. It
         * sets icon, title and type; gotoAction, both popup texts and both time lists start null,
         * and isLock starts false, until they are assigned.
         */
        public MicMenu(String icon, String title, int type) {
            this.icon = icon;
            this.title = title;
            this.type = type;
        }


    }

    /**
     * One entry of prohibitionList or kickoutList. Like id and title, selected can be read through
     * a getter but has no setter here.
     */
    public static class TimeScopeBean{
        public String id;
        public String title;
        public boolean selected;
        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public boolean isSelected() {
            return selected;
        }
    }
}
