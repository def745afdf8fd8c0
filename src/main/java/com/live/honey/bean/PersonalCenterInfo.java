/*
 * Holds data for the user's own center page: the User, a background, labels, a visit count,
 * banners, two setting lists and relation counts. The first eight fields are private with getter
 * and setter pairs. activeDays, gems, wealthList and clientItems are public and have no accessors.
 * The class reuses PersonalInfo.Background, PersonalInfo.Relation and User.LabelsBean, and none of
 * its lists start non-null.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class PersonalCenterInfo extends BaseApiBean {

    private User user;
    private PersonalInfo.Background background;
    private List<User.LabelsBean> labels;
    private int visitNum;
    private List<BannerBean> banners;
    /**
     * settingItems and settingItemSecond are two separate lists of the same SettingItem type, each
     * with its own getter and setter.
     */
    private List<SettingItemBean.SettingItem> settingItems;
    private List<SettingItemBean.SettingItem> settingItemSecond;
    private PersonalInfo.Relation relation;

    public int activeDays;
    /**
     * Stored as a String rather than a number, so any arithmetic on it needs parsing first.
     */
    public String gems;
    public List<PersonalWealthData> wealthList;
    public PersonalItemExtData clientItems;

    public PersonalInfo.Background getBackground() {
        return background;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<User.LabelsBean> getLabels() {
        return labels;
    }

    public PersonalInfo.Relation getRelation() {
        return relation;
    }

    public List<SettingItemBean.SettingItem> getSettingItemSecond() {
        return settingItemSecond;
    }

    public List<SettingItemBean.SettingItem> getSettingItems() {
        return settingItems;
    }

    public User getUser() {
        return user;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setBackground(PersonalInfo.Background background) {
        this.background = background;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setLabels(List<User.LabelsBean> labels) {
        this.labels = labels;
    }

    public void setRelation(PersonalInfo.Relation relation) {
        this.relation = relation;
    }

    public void setSettingItemSecond(List<SettingItemBean.SettingItem> settingItemSecond) {
        this.settingItemSecond = settingItemSecond;
    }

    public void setSettingItems(List<SettingItemBean.SettingItem> settingItems) {
        this.settingItems = settingItems;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }
}
