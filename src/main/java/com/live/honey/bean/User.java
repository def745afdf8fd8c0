/*
 * Models one user account: identity, profile, contact, session and display fields, most of them
 * public, plus a nested LabelsBean type for user labels. It extends AccountUser and answers the
 * account id with uid. Equality and hashing use only uid, so two instances count as the same user
 * whenever their uids match. It is Serializable, and LabelsBean is Serializable too, so the labels
 * list can be written along with it. Static constants give the identity codes, the gender strings
 * and the steps of the initial registration state.
 */
package com.live.honey.bean;

import com.live.honey.live.bean.LightNumberData;
import com.welvavik.core.account.base.AccountUser;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity;

public class User extends AccountUser implements Serializable {

    public static final int IDENTIFY        = 0;
    public static final int IDENTIFY_ANCHOR = 1;
    public static final int IDENTIFY_CHAT   = 2;

    /**
     * Gender is kept as a one-letter string, M or F, not as an enum.
     */
    public static final  String SEX_MALE                       = "M";
    public static final  String SEX_FEMALE                     = "F";
    /**
     * 用户初始化注册状态
     */
    public static final  int    INITIALIZE_REGISTER_BASE_INFO  = 0;//基础信息
    /**
     * The three registration steps run 0, 1, 2 in this order, matching the values listed for the
     * initialize field.
     */
    public static final  int    INITIALIZE_REGISTER_AVATAR     = 1;//头像
    public static final  int    INITIALIZE_REGISTER_COMPLETE   = 2;//完成
    /**
     * uid is the only field that equals, hashCode and getAccountId read.
     */
    public               String uid;//用户ID
    public               String displayId;//id显示数据
    public               String displayEncryptId;
    public               String nickname;//昵称
    public               String country;

    public         String    avatar;//头像图片
    public         String    phone;//绑定手机号码
    public         String    phonePrefix;//phone 的国家前缀
    public         String    phoneCountryIcon;//phone country icon
    public         String    email;

    public         String    session;//用户session信息
    public         String    password;//用户登录密码

    public         String    gender;//性别
    public         String    birthday;//出生日期
    public         String    age;//年龄
    public         int       identify;//用户身份
    public         String    bubble;//气泡背景
    private        String    sign;//个性签名
    private        String    nicknameColor;//昵称颜色
    public         String    nicknameStyleId;//昵称特效id
    public         int       category;
    private        String    homeCity;//所在城市
    public         String    userArea;
    public         String    homeCountry;//所在国家
    public         int       userIdentity;
    private        String    distance;
    public         String    userLevel;
    public         String    medal;
    private        List<LabelsBean>   labels;
    public         boolean   isRechargeUser;
    public         String    nobility;
    public GuildMember guildMember;
    public  String             registerTime;
    /**
     * Holds an int relationship code of the kind Relationship.typeOf and its static checks accept;
     * typeOf maps an unknown code to STRANGER.
     */
    public  int                relationship;//当前用户与目标用户关系
    public  String             circleColor;
    public UserDisplayCountry displayCountry;
    public String planet;
    public int registerDays;

    public String avatarBorder;
    public String dynamicAvatarBorder;
    public String planetPic;
    public String dynamicMedal;

    //选中标识
    public boolean isSelected;

    public boolean             onlineStatus;
    public int                 subIdentity;
    /**
     * volatile, so a token written on one thread is seen by reads on other threads without extra
     * locking. getCloudToken and setCloudToken read and write it directly.
     */
    public volatile String                        cloudToken;
    public LightNumberData          lightNumber;

    public List<Tag> localTags;

    /**
     * 用户初始化注册状态 0:基础信息 1:头像 2:完成
     */
    public int initialize;

    /**
     * official is private and has no accessor in this class.
     */
    private int official;

    /**
     * Static shortcut for the three-argument constructor; all other fields keep their defaults.
     */
    public static User wrap(String uid, String nickName, String avatarUrl) {
        return new User(uid, nickName, avatarUrl);
    }

    /**
     * The no-argument constructor leaves every field at its Java default, so uid stays null.
     */
    public User() {
    }

    public User(String uid) {
        this.uid = uid;
    }

    public User(String uid, String nickname, String avatar) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        User user = (User) o;
        return Objects.equals(uid, user.uid);
    }

    @Override
    public String getAccountId() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public String getDistance() {
        return distance;
    }

    public String getDynamicAvatarBorder() {
        return dynamicAvatarBorder;
    }

    public String getGender() {
        return gender;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * getName and setName read and write the nickname field; there is no separate name field.
     */
    public String getName() {
        return nickname;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public String getNobility() {
        return nobility;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getRelationship() {
        return relationship;
    }

    public String getSession() {
        return session;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBorder(String avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDynamicAvatarBorder(String dynamicAvatarBorder) {
        this.dynamicAvatarBorder = dynamicAvatarBorder;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.nickname = name;
    }

    public void setNobility(String nobility) {
        this.nobility = nobility;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignColor(String signColor) {
        this.nicknameColor = signColor;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Label attached to a user: colours, a title, an action and action type, an int type, w, h and
     * url, plus public full title, icon, background and flash fields. Its getItemType returns the
     * same type field as getType, so the type value also chooses the label's view type.
     */
    public static class LabelsBean implements MultiItemEntity, Serializable {

        private String bgColor;
        private String fontColor;
        private String title;

        private String actionType;
        private String action;

        private int    type;

        private int    w;
        private int    h;
        private String url;
        /**
         * The full fields are public and have no accessors.
         */
        public  String fullTitle;
        public  String fullIcon;
        public  String fullBg;
        public  boolean fullFlash;

        public String getAction() {
            return action;
        }

        public String getActionType() {
            return actionType;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public int getH() {
            return h;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(int w) {
            this.w = w;
        }
    }

}
