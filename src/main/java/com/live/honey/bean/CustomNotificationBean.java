/*
 * Describes a custom notification: its type, id, channel, title and text, logo color, large icon,
 * expand flag and visibility, plus two nested parts. ExtBean carries extra data such as a user id,
 * push type, goto string and source, and ButtonBean carries a button's text, colors, size and
 * background. The two Bitmap fields are transient, so Java serialization and any serializer that
 * honors transient skip them. They have to be set through their setters after such a copy,
 * separately from the largeIcon string.
 */
package com.live.honey.bean;

import android.graphics.Bitmap;

public class CustomNotificationBean {

    /**
     * Plain int whose meanings are not defined in this class.
     */
    private int type;

    private int notificationId;

    private String channelId;

    private String pushTitle;

    private String pushText;

    /**
     * Kept as a String; parsing it into a color is left to the caller.
     */
    private String logoColor;

    private String largeIcon;

    /**
     * Transient, so it is dropped whenever the bean is serialized and comes back null after
     * deserialization.
     */
    private transient Bitmap largeBitmap;

    private boolean expand;

    /**
     * Stored as a raw int with no range check.
     */
    private int visibility;

    private ExtBean ext;

    private ButtonBean button;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushText() {
        return pushText;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    public String getLogoColor() {
        return logoColor;
    }

    public void setLogoColor(String logoColor) {
        this.logoColor = logoColor;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public Bitmap getLargeBitmap() {
        return largeBitmap;
    }

    public void setLargeBitmap(Bitmap largeBitmap) {
        this.largeBitmap = largeBitmap;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public ButtonBean getButton() {
        return button;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    @Override
    public String toString() {
        return "CustomNotificationBean{" +
                "type=" + type +
                ", notificationId=" + notificationId +
                ", channelId='" + channelId + '\'' +
                ", pushTitle='" + pushTitle + '\'' +
                ", pushText='" + pushText + '\'' +
                ", logoColor='" + logoColor + '\'' +
                ", largeIcon='" + largeIcon + '\'' +
                ", largeBitmap=" + largeBitmap +
                ", expand=" + expand +
                ", visibility=" + visibility +
                ", ext=" + ext +
                ", button=" + button +
                '}';
    }

    /**
     * Non-static inner class, so each ExtBean needs an enclosing CustomNotificationBean to be
     * created; ButtonBean below is static and needs none.
     */
    public class ExtBean {

       private String userID;

        private String notiPushType;

        private String gotoStr;

        private String src;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getNotiPushType() {
            return notiPushType;
        }

        public void setNotiPushType(String notiPushType) {
            this.notiPushType = notiPushType;
        }

        public String getGotoStr() {
            return gotoStr;
        }

        public void setGotoStr(String gotoStr) {
            this.gotoStr = gotoStr;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        @Override
        public String toString() {
            return "ExtBean{" +
                    "userID='" + userID + '\'' +
                    ", notiPushType='" + notiPushType + '\'' +
                    ", gotoStr='" + gotoStr + '\'' +
                    ", src='" + src + '\'' +
                    '}';
        }
    }

    /**
     * Static nested class, so it can be built without an outer notification bean.
     */
    public static class ButtonBean {

        private String text;

        private String textColor;

        /**
         * Plain int with no unit or range enforced here.
         */
        private int textSize;

        /**
         * Paired with endColor; both stay as Strings and are parsed by whoever draws the button.
         */
        private String startColor;

        private String endColor;

        /**
         * Transient like largeBitmap, so it is lost on serialization and must be set again through
         * setBackground.
         */
        private transient Bitmap background;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public String getStartColor() {
            return startColor;
        }

        public void setStartColor(String startColor) {
            this.startColor = startColor;
        }

        public String getEndColor() {
            return endColor;
        }

        public void setEndColor(String endColor) {
            this.endColor = endColor;
        }

        public Bitmap getBackground() {
            return background;
        }

        public void setBackground(Bitmap background) {
            this.background = background;
        }

        @Override
        public String toString() {
            return "ButtonBean{" +
                    "text='" + text + '\'' +
                    ", textColor='" + textColor + '\'' +
                    ", textSize=" + textSize +
                    ", startColor='" + startColor + '\'' +
                    ", endColor='" + endColor + '\'' +
                    ", background=" + background +
                    '}';
        }
    }

}
