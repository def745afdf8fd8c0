package com.live.honey.bean;

import com.live.honey.live.bean.GiftWall;
import com.live.honey.live.bean.LiveUserCard;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * Groups honor data for a profile: badges, gift wall entries, one nobility record, level records
 * and vehicles typed as EntranceEffect. It uses GiftWall and the nested LiveUserCard types from
 * the live bean package. Each of the five fields has a plain getter and setter and no default, so
 * unset lists stay null.
 */
public class ProfileHonorBean extends BaseApiBean {

    private List<BadgeBean> badge;

    private List<GiftWall> giftWall;

    private LiveUserCard.Nobility nobility;

    private List<LiveUserCard.Level> level;

    /**
     * Reuses EntranceEffect, the same type that OtherUserWrapper and PersonalInfo keep in their
     * effect fields.
     */
    private List<EntranceEffect> vehicle;

    public List<BadgeBean> getBadge() {
        return badge;
    }

    public List<GiftWall> getGiftWall() {
        return giftWall;
    }

    public List<LiveUserCard.Level> getLevel() {
        return level;
    }

    public LiveUserCard.Nobility getNobility() {
        return nobility;
    }

    public List<EntranceEffect> getVehicle() {
        return vehicle;
    }

    public void setBadge(List<BadgeBean> badge) {
        this.badge = badge;
    }

    public void setGiftWall(List<GiftWall> giftWall) {
        this.giftWall = giftWall;
    }

    public void setLevel(List<LiveUserCard.Level> level) {
        this.level = level;
    }

    public void setNobility(LiveUserCard.Nobility nobility) {
        this.nobility = nobility;
    }

    public void setVehicle(List<EntranceEffect> vehicle) {
        this.vehicle = vehicle;
    }
}
