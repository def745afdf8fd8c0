/*
 * Holds a user's full profile from an API response and defines nested types for background images,
 * relation counts, avatar customizing and a language setting. Background is Parcelable, so it can
 * pass through a Parcel. It is also Comparable, so a list of backgrounds can be sorted with images
 * that have a url ahead of those without. Most fields are private with accessors; lockEditStatus,
 * lockEditTime, displayCountry, countryIcon, defaultIndex, momentWall and animAvatarSetting are
 * public. backgroundWall and tagList start as empty lists, while the other object fields start
 * null.
 */
package com.live.honey.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfo  extends BaseApiBean {
    /**
     * Has no access modifier, so classes in the same package can read it directly as well as
     * through getUser.
     */
    User user;
    private boolean isTested;
    /**
     * An int read by isInitialized and written by setInitialize, so isInitialized returns the
     * stored number, not a boolean.
     */
    private int initialize;
    private int relationship;
    private int role;
    private Relation relation;
    private int feedCount;
    /**
     * Starts empty, so getBackgroundWall returns a non-null list unless setBackgroundWall passes
     * null.
     */
    private List<Background> backgroundWall = new ArrayList<>();
    private ArrayList<User.LabelsBean> labels;
    private Setting settings;
    private String nobility;
    private String planetIcon;
    private String planetName;
    private String planetUrl;
    private ArrayList<User.LabelsBean> rankLabels;
    private EntranceEffect effect;
    private int avatarType;
    private ArrayList<Tag> tagList = new ArrayList<>();
    private boolean isIdentified;
    private IdentifyStruct identifyStruct;

    private boolean isDebugUser;

    public int lockEditStatus;//1-锁定
    public int lockEditTime;//锁定截至时间 单位s

    public UserDisplayCountry displayCountry;
    public String countryIcon;

    public int defaultIndex;
    public MomentWall momentWall;

    public AnimAvatarSettingData animAvatarSetting;


    public static class Background implements Parcelable, Comparable<Background> {

        private String url;
        private int width;
        private int height;

        /**
         * writeToParcel does not write uri or the three transient fields below. A Background
         * rebuilt from a Parcel therefore has a null uri, isServer and isSelect false, and state
         * 0.
         */
        private transient Uri uri;
        /**
         * 是否是服务器已有的背景图
         */
        private transient boolean isServer = false;

        /**
         * 是否选中，用于展示界面交互时选中状态
         */
        private transient boolean isSelect = false;

        /**
         * -1：上传中；
         * 0：上传成功
         */
        private transient int state;

        /**
         * Leaves url null and width and height 0.
         */
        public Background() {
        }


        /**
         * Arguments come as width then height, though the body assigns height first; the order of
         * assignment has no effect.
         */
        public Background(String url, int w, int h) {
            this.url = url;
            this.height = h;
            this.width = w;
        }


        /**
         * Width and height stay 0 when only the url is known.
         */
        public Background(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            // Returning 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes width, height, then url. The Parcel constructor reads in that same order, and
            // changing one without the other mixes up the values.
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.url);
        }

        /**
         * Read counterpart of writeToParcel, used by CREATOR. The transient fields keep their
         * initializers, and state stays 0.
         */
        public Background(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
            this.url = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild a Background, or an array of them,
         * from a Parcel.
         */
        public static final Creator<Background> CREATOR = new Creator<Background>() {
            @Override
            public Background createFromParcel(Parcel source) {
                return new Background(source);
            }

            @Override
            public Background[] newArray(int size) {
                return new Background[size];
            }
        };


        /**
         * getH and getW return height and width under short names; setH and setW are the matching
         * setters.
         */
        public int getH() {
            return height;
        }


        /**
         * No constructor sets state, so it reads 0 until setState is called.
         */
        public int getState() {
            return state;
        }

        public Uri getUri() {
            return uri;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return width;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public boolean isServer() {
            return isServer;
        }


        public void setH(int h) {
            this.height = h;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setServer(boolean server) {
            isServer = server;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(int w) {
            this.width = w;
        }

        /**
         * Compares only whether url is empty (null or length 0, per TextUtils.isEmpty), ignoring
         * size and content. Sorting ["", "a.jpg", null, "b.jpg"] with Collections.sort gives
         * ["a.jpg", "b.jpg", "", null]. Two empty or two non-empty entries compare as 0, and that
         * stable sort keeps their order.
         */
        @Override
        public int compareTo(Background o) {
            boolean thisEmpty = TextUtils.isEmpty(getUrl());
            boolean otherEmpty = TextUtils.isEmpty(o.getUrl());
            // Equal emptiness returns 0; otherwise the side with a non-empty url sorts first, so
            // the method returns -1 when only o is empty.
            if (thisEmpty == otherEmpty)
                return 0;
            else if (otherEmpty)
                return -1;
            else
                return 1;
        }
    }

    public int getAvatarType() {
        return avatarType;
    }

    public List<Background> getBackgroundWall() {
        return backgroundWall;
    }

    public EntranceEffect getEffect() {
        return effect;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public IdentifyStruct getIdentifyStruct() {
        return identifyStruct;
    }

    public ArrayList<User.LabelsBean> getLabels() {
        return labels;
    }

    public String getNobility() {
        return nobility;
    }

    public String getPlanetIcon() {
        return planetIcon;
    }

    public String getPlanetName() {
        return planetName;
    }

    public String getPlanetUrl() {
        return planetUrl;
    }

    public ArrayList<User.LabelsBean> getRankLabels() {
        return rankLabels;
    }

    public Relation getRelation() {
        return relation;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getRole() {
        return role;
    }

    public Setting getSettings() {
        return settings;
    }

    public ArrayList<Tag> getTagList() {
        return tagList;
    }

    public User getUser() {
        return user;
    }

    public boolean isDebugUser() {
        return isDebugUser;
    }

    public boolean isIdentified() {
        return isIdentified;
    }

    /**
     * Named like a boolean check but returns the raw int stored in initialize.
     */
    public int isInitialized() {
        return initialize;
    }

    public boolean isTested() {
        return isTested;
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    /**
     * Replaces the list reference; passing null undoes the empty-list default.
     */
    public void setBackgroundWall(List<Background> backgroundWall) {
        this.backgroundWall = backgroundWall;
    }

    public void setDebugUser(boolean debugUser) {
        isDebugUser = debugUser;
    }

    public void setEffect(EntranceEffect effect) {
        this.effect = effect;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public void setIdentified(boolean identified) {
        isIdentified = identified;
    }

    public void setInitialize(int initialize) {
        this.initialize = initialize;
    }

    public void setLabels(ArrayList<User.LabelsBean> labels) {
        this.labels = labels;
    }

    public void setNobility(String nobility) {
        this.nobility = nobility;
    }

    public void setPlanetIcon(String planetIcon) {
        this.planetIcon = planetIcon;
    }

    public void setPlanetName(String planetName) {
        this.planetName = planetName;
    }

    public void setPlanetUrl(String planetUrl) {
        this.planetUrl = planetUrl;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSettings(Setting settings) {
        this.settings = settings;
    }

    public void setTested(boolean tested) {
        isTested = tested;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Prints user and settings through their own toString. Setting does not override it, so
     * settings shows the default Object form.
     */
    @Override
    public String toString() {
        return "PersonalInfo{" +
                "user=" + user +
                ", isTested=" + isTested +
                ", initialized=" + initialize +
                ", relationship=" + relationship +
                ", feedCount=" + feedCount +
                ", settings=" + settings +
                '}';
    }

    /**
     * Static nested holder of three long counts; the field comments give their meanings, and
     * toString lists all three.
     */
    public static class Relation {
        /**
         * 好友个数
         */
        public long friendsNum;
        /**
         * 关注个数
         */
        public long followingNum;
        /**
         * 粉丝个数
         */
        public long followersNum;

        @Override
        public String toString() {
            return "Relation{" +
                    "friendsNum=" + friendsNum +
                    ", followingNum=" + followingNum +
                    ", followersNum=" + followersNum +
                    '}';
        }
    }

    /**
     * An inner class, not a static one, so creating an instance needs an enclosing PersonalInfo;
     * it has public fields and no accessors.
     */
    public class CustomizeAvatar{
        public boolean enable;
        public String tip;
        public String action;
    }

    /**
     * An inner class, not a static one, holding only a lang string; like CustomizeAvatar, new
     * instances need an enclosing PersonalInfo.
     */
    public class Setting {

        private String lang;
        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }
    }

}
