/*
 * Holds the API reply used to build a super-like dialog: titles, content lines, bottom text, a
 * button, the target user, a can-super-like flag and a fail reason. ButtonBean holds the button's
 * title, subtitle and original cost text. All accessors read or write fields directly.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class SuperLikeDialogBean extends BaseApiBean {
    private String bottomText;
    private ButtonBean button;
    /**
     * Nothing in this class ties this flag to failReason, so the two are stored and read
     * independently.
     */
    private boolean canSuperLike;
    private List<String> content;
    private String failReason;
    private String subTitle;
    private String title;
    private User user;

    public String getBottomText() {
        return bottomText;
    }

    public ButtonBean getButton() {
        return button;
    }

    public List<String> getContent() {
        return content;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public boolean isCanSuperLike() {
        return canSuperLike;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public void setCanSuperLike(boolean canSuperLike) {
        this.canSuperLike = canSuperLike;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Only title and subtitle have setters, so callers can rewrite the button text while
     * originCost stays as received.
     */
    public static class ButtonBean {
        private String originCost;
        private String subTitle;
        private String title;

        public String getOriginCost() {
            return originCost;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
