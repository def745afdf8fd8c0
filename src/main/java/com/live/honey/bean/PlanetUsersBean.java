/*
 * Holds a list of Planeruser entries, each describing a user shown with an avatar, text fields, an
 * action string and a MatchTag of colors and a title. toString chains downward: the list prints
 * each Planeruser through its own toString, which in turn prints its tag through
 * MatchTag.toString. Planeruser is a static nested class, but MatchTag is an inner class, so each
 * MatchTag instance belongs to an enclosing PlanetUsersBean.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class PlanetUsersBean extends BaseApiBean {
    private List<Planeruser> users;

    public List<Planeruser> getUsers() {
        return users;
    }

    public void setUsers(List<Planeruser> users) {
        this.users = users;
    }

    /**
     * Colors are kept as strings in the form the sample below shows; they are not parsed or
     * checked here.
     */
    public class MatchTag {
        /**
         * bgColor : #ffffff
         * fontColor : #8b6cef
         * title : 同城
         */
        private String bgColor;
        private String fontColor;
        private String title;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Quotes each string, so a null field prints as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "MatchTag{" +
                    "bgColor='" + bgColor + '\'' +
                    ", fontColor='" + fontColor + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * Static, so it can be created without a PlanetUsersBean. Every field except tag is a String,
     * so sex is text, not a number.
     */
    public static class Planeruser {
        /**
         * sex : 0
         * label : 同城
         * sign : 计算机
         * tag : {"bgColor":"#ffffff","fontColor":"#8b6cef","title":"同城"}
         */

        private String uid;
        private String avatar;
        private String sex;
        private String label;
        private String sign;
        private String action;
        private MatchTag tag;
        /**
         * statParam, avatarBorder, circleColor and action have accessors but are left out of
         * toString.
         */
        private String statParam;
        private String avatarBorder;
        private String circleColor;

        public String getAction() {
            return action;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarBorder() {
            return avatarBorder;
        }

        public String getCircleColor() {
            return circleColor;
        }

        public String getLabel() {
            return label;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getStatParam() {
            return statParam;
        }

        public MatchTag getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        public void setAvatarBorder(String avatarBorder) {
            this.avatarBorder = avatarBorder;
        }

        public void setCircleColor(String circleColor) {
            this.circleColor = circleColor;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatParam(String statParam) {
            this.statParam = statParam;
        }

        public void setTag(MatchTag tag) {
            this.tag = tag;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Prints uid, avatar, sex, label, sign and tag. A null tag prints as null without quotes,
         * and a set tag prints as its MatchTag string.
         */
        @Override
        public String toString() {
            return "Planeruser{" +
                    "uid='" + uid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sex='" + sex + '\'' +
                    ", label='" + label + '\'' +
                    ", sign='" + sign + '\'' +
                    ", tag=" + tag +
                    '}';
        }
    }

    /**
     * Relies on the List's toString, which prints null when users is unset and otherwise lists
     * each Planeruser in brackets.
     */
    @Override
    public String toString() {
        return "PlanetUsersBean{" +
                "users=" + users +
                '}';
    }
}
