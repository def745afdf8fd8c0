/*
 * Holds a living-room summary as an API bean: banners, a list of avatars, a living count and an
 * entrance flag. Avatar wraps a single URL.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class LivingRoom extends BaseApiBean {
    private List<BannerBean> banners;
    private List<Avatar> lists;
    private int livingNum;
    /**
     * The field keeps the "is" prefix while its setter is setShowEntrance, so the field name and
     * the accessor names differ.
     */
    private boolean isShowEntrance;

    public boolean isShowEntrance() {
        return isShowEntrance;
    }

    public void setShowEntrance(boolean showEntrance) {
        isShowEntrance = showEntrance;
    }

    public int getLivingNum() {
        return livingNum;
    }

    public void setLivingNum(int livingNum) {
        this.livingNum = livingNum;
    }

    public List<Avatar> getLists() {
        return lists;
    }

    public void setLists(List<Avatar> lists) {
        this.lists = lists;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * Static nested holder with a package-private url field, so code in this package can read and
     * assign it directly.
     */
    public static class Avatar {
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @Override
    public String toString() {
        return "LivingRoom{" +
                "lists=" + lists +
                ", livingNum=" + livingNum +
                ", isShowEntrance=" + isShowEntrance +
                ", banners=" + banners +
                '}';
    }
}
