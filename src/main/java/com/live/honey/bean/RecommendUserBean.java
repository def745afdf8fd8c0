/*
 * Holds the API reply for a block of recommended users: a title, an action string with its own
 * title, and a list of RecommendUserListBean entries. All accessors read or write fields directly,
 * with no computed values.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class RecommendUserBean extends BaseApiBean {

    private String action;
    private String actionTitle;
    private String title;
    private List<RecommendUserListBean> recommendUsers;

    public String getAction() {
        return action;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public List<RecommendUserListBean> getRecommendUsers() {
        return recommendUsers;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setRecommendUsers(List<RecommendUserListBean> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
