/*
 * Parcelable banner model holding a cover, action, id, title, description, a type, a list of
 * ranked users and an activity. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read back by position. CREATOR calls that constructor to
 * rebuild instances. equals and hashCode look only at bannerId, so two banners with the same id
 * but different content compare equal. getId and setId are a second pair of accessors for that
 * same bannerId field.
 */
package com.live.honey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class BannerBean implements Parcelable {


    public static final int RANK_TYPE = 1;
    private String cover;
    private String action;
    private String bannerId;
    private String title;
    private String desc;
    private int bannerType;
    private List<User> rankUsers;
    private BannerActivity activity;

    /**
     * With this constructor desc, rankUsers and activity stay null and bannerType stays 0.
     */
    public BannerBean(String bannerId, String title, String cover, String action) {
        this.bannerId = bannerId;
        this.title = title;
        this.cover = cover;
        this.action = action;
    }


    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding a field means
     * changing both methods at the same position, or every later value is read into the wrong
     * field.
     */
    public BannerBean(Parcel in) {
        cover = in.readString();
        action = in.readString();
        bannerId = in.readString();
        title = in.readString();
        desc = in.readString();
        bannerType = in.readInt();
        // Elements are rebuilt with User's class loader, so User must be a type that
        // Parcel.writeList can write.
        rankUsers = in.readArrayList(User.class.getClassLoader());
        // A null activity written by writeParcelable reads back as null.
        activity = in.readParcelable(BannerActivity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain BannerBean.
        if (o == null || getClass() != o.getClass()) return false;
        BannerBean that = (BannerBean) o;
        return Objects.equals(bannerId, that.bannerId);
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    public String getAction() {
        return action;
    }

    public BannerActivity getActivity() {
        return activity;
    }

    public String getBannerId() {
        return bannerId;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return bannerId;
    }

    public List<User> getRankUsers() {
        return rankUsers;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent when
        // banners are stored in sets or maps.
        return Objects.hash(bannerId);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setRankUsers(List<User> rankUsers) {
        this.rankUsers = rankUsers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // rankUsers and activity are not included in this text.
        return "BannerBean{" +
                "cover='" + cover + '\'' +
                ", action='" + action + '\'' +
                ", bannerId='" + bannerId + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", bannerType='" + bannerType + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(action);
        dest.writeString(bannerId);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(bannerType);
        // A null list is allowed, and each element is written according to its own type.
        dest.writeList(rankUsers);
        dest.writeParcelable(activity, flags);
    }
}
