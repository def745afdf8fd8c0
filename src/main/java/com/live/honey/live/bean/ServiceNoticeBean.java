/*
 * Carries one service notice ready for display. It holds text parts, colours, already loaded
 * bitmaps and a drawable, a retention time and an optional button. It also holds settings for the
 * powerful display, the top-centre decoration, the animation type and an effect id. A notice is
 * built either empty and filled through setters, or through the all-fields constructor, which also
 * converts a Live.ServiceNotice.Button message into the inner ButtonInfo. iconUrl,
 * dynamicBackgroundUrl, the powerful and top-centre fields, animType, isBrushing and effectId have
 * getters but no setters, so only that constructor sets them.
 */
package com.live.honey.live.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.live.honey.live.proto.Live;

public class ServiceNoticeBean {
    /**
     * CharSequence lets labels and content carry styled spans, not only plain strings.
     */
    private CharSequence labels;
    private String nickname;
    private String nicknameColor;
    private CharSequence content;
    private String action;
    private String countText;
    /**
     * Because the bean holds Bitmaps and a Drawable, those images stay in memory for as long as
     * the bean is referenced.
     */
    private Bitmap icon;
    private Drawable background;
    private Bitmap avatar;
    private Bitmap avatarBorder;
    private int retentionTime;
    private String src;
    private ButtonInfo buttonInfo;
    private String iconUrl; //图标链接
    private String dynamicBackgroundUrl; //动态背景链接
    private boolean isPowerfulDisplay; //是否是超强通知
    private Bitmap powerfulBackground; //超强通知 - 动态背景
    private CharSequence powerfulContent; //超强通知 - 动态背景文案
    /**
     * The three topCenter bitmaps are returned by getVipDecorationBackground, getVipDecorationIcon
     * and getVipDecorationForeground, not by getters named after the fields.
     */
    private Bitmap topCenterBackground; //顶部中间 - 背景
    private Bitmap topCenterIcon; //顶部中间 - Icon
    private Bitmap topCenterForeground; //顶部中间 - 前景
    private String topCenterContent; //顶部中间 - 告示文案
    private int animType;
    private boolean isBrushing = false; //VIP大图是否是刷屏
    private String effectId; //effectId；用于告诉表象层直接播放该id的动画

    public String getAction() {
        return action;
    }

    public int getAnimType() {
        return animType;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public Bitmap getAvatarBorder() {
        return avatarBorder;
    }

    public Drawable getBackground() {
        return background;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public CharSequence getContent() {
        return content;
    }

    public String getCountText() {
        return countText;
    }

    public String getDynamicBackgroundUrl() {
        return dynamicBackgroundUrl;
    }

    public String getEffectId() {
        return effectId;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public CharSequence getLabels() {
        return labels;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public Bitmap getPowerfulBackground() {
        return powerfulBackground;
    }

    public CharSequence getPowerfulContent() {
        return powerfulContent;
    }

    public int getRetentionTime() {
        return retentionTime;
    }

    public String getSrc() {
        return src;
    }

    public String getTopCenterContent() {
        return topCenterContent;
    }

    public Bitmap getVipDecorationBackground() {
        return topCenterBackground;
    }

    public Bitmap getVipDecorationForeground() {
        return topCenterForeground;
    }

    public Bitmap getVipDecorationIcon() {
        return topCenterIcon;
    }

    public boolean isBrushing() {
        return isBrushing;
    }

    public boolean isPowerfulDisplay() {
        return isPowerfulDisplay;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBorder(Bitmap avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setLabels(CharSequence labels) {
        this.labels = labels;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public void setRetentionTime(int retentionTime) {
        this.retentionTime = retentionTime;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Leaves every field at its default: null references, 0 for retentionTime and animType, and
     * false for the flags.
     */
    public ServiceNoticeBean() {

    }

    /**
     * The arguments are positional, and many share a type, such as the several Bitmaps and
     * Strings, so swapping two still compiles. isBrushing comes before topCenterContent and
     * animType here, which differs from the field order.
     */
    public ServiceNoticeBean(CharSequence labels, String nickname, String nicknameColor, CharSequence content, String action, String countText, Bitmap icon, Drawable background, Bitmap avatar, Bitmap avatarBorder, int retentionTime, String src, Live.ServiceNotice.Button buttonInfo, String iconUrl, String dynamicBackgroundUrl, boolean isPowerfulDisplay, Bitmap powerfulBackground, CharSequence powerfulContent, Bitmap topCenterBackground, Bitmap topCenterIcon, Bitmap topCenterForeground, boolean isBrushing, String topCenterContent, int animType, String effectId) {
        this.labels = labels;
        this.nickname = nickname;
        this.nicknameColor = nicknameColor;
        this.content = content;
        this.action = action;
        this.countText = countText;
        this.icon = icon;
        this.background = background;
        this.avatar = avatar;
        this.avatarBorder = avatarBorder;
        this.retentionTime = retentionTime;
        this.src = src;
        // A null button leaves buttonInfo null, so callers of getButtonInfo must handle null.
        // Otherwise the message is copied into a new ButtonInfo.
        if (buttonInfo != null)
            this.setButtonInfo(new ButtonInfo(buttonInfo));
        this.iconUrl = iconUrl;
        this.dynamicBackgroundUrl = dynamicBackgroundUrl;
        this.isPowerfulDisplay = isPowerfulDisplay;
        this.powerfulBackground = powerfulBackground;
        this.powerfulContent = powerfulContent;
        this.topCenterBackground = topCenterBackground;
        this.topCenterIcon = topCenterIcon;
        this.topCenterForeground = topCenterForeground;
        this.isBrushing = isBrushing;
        this.topCenterContent = topCenterContent;
        this.animType = animType;
        this.effectId = effectId;
    }

    /**
     * ButtonInfo is a non-static inner class, so each instance holds a reference to its enclosing
     * ServiceNoticeBean and must be created through one, as the constructor does.
     */
    public class ButtonInfo {
        private String btnText;
        private String btnTextColor;
        private String btnColor;
        private String btnIcon;

        /**
         * Maps the message's title, color, bgColor and icon onto btnText, btnTextColor, btnColor
         * and btnIcon. color becomes the text colour and bgColor the button colour. A null info
         * leaves all four fields null.
         */
        public ButtonInfo(Live.ServiceNotice.Button info) {
            if (info != null) {
                this.btnText = info.getTitle();
                this.btnTextColor = info.getColor();
                this.btnColor = info.getBgColor();
                this.btnIcon = info.getIcon();

            }
        }


        public String getBtnColor() {
            return btnColor;
        }

        public String getBtnIcon() {
            return btnIcon;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getBtnTextColor() {
            return btnTextColor;
        }

        public void setBtnColor(String btnColor) {
            this.btnColor = btnColor;
        }

        public void setBtnIcon(String btnIcon) {
            this.btnIcon = btnIcon;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setBtnTextColor(String btnTextColor) {
            this.btnTextColor = btnTextColor;
        }
    }

}
