/*
 * Holds a favourites status as an API bean: a logo, a count of living entries and a
 * newLivingStatus code. isRedDotVisible turns that code into a red-dot decision.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class FavoriteStatus extends BaseApiBean {

    /**
     * Only 1 means visible; RED_DOT_STATUS_GONE is declared, but isRedDotVisible never compares
     * against it.
     */
    public static final int RED_DOT_STATUS_VISIBLE = 1;
    public static final int RED_DOT_STATUS_GONE = 0;

    private String logo;
    private int livingCount;
    private int newLivingStatus;

    public String getLogo() {
        return logo;
    }

    public int getLivingCount() {
        return livingCount;
    }

    public void setLivingCount(int livingCount) {
        this.livingCount = livingCount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNewLivingStatus() {
        return newLivingStatus;
    }

    /**
     * Any value other than 1 hides the dot, so 0, 2 or a negative value all return false.
     */
    public boolean isRedDotVisible() {
        return RED_DOT_STATUS_VISIBLE == newLivingStatus;
    }

    public void setNewLivingStatus(int newLivingStatus) {
        this.newLivingStatus = newLivingStatus;
    }
}
