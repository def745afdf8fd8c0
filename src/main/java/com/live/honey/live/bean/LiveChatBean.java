/*
 * One row of the live chat list: sender, text, button and avatar styling, plus a msgId drawn from
 * a shared counter. copy duplicates the row while keeping the same msgId, and getItemType exposes
 * type as the row's item type.
 */
package com.live.honey.live.bean;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class LiveChatBean {
    /**
     * Shared by all instances and atomic, so ids stay unique even when beans are created on
     * several threads; it starts at 0, so the first bean gets 1.
     */
    private static final AtomicLong ID_GENERATOR = new AtomicLong(0);
    /**
     * Runs for every new instance, including the one made inside copy, which takes an id and then
     * overwrites it: with the source at 5, the copy briefly gets 6 and ends at 5, and the next new
     * bean gets 7.
     */
    public long msgId = ID_GENERATOR.incrementAndGet(); // for count差异算法标识

    public int type;
    public String uid;
    public CharSequence userInfoText; //昵称 消息文案
    public CharSequence text;
    public String originText;//原始消息文案（如果需要userInfoText中的昵称后续会操作描边和渐变则需要保存原始消息不带富文本信息）
    public String action;
    public CharSequence buttonText;
    public String buttonIcon;//按钮图标链接
    public String buttonAction;//按钮动作
    public String src;
    public boolean canClick = true;
    public boolean repeatClick = false; // 是否可以重复点击
    public List<String> buttonBackgroundColors;//按钮背景色
    public String bgImg; // 背景图片
    public String avatar; //头像
    public String avatarBorder; //头像框
    public String badge; //角标
    public int ctrlType; //锁麦状态 1：自由上麦，2：准备上麦，3，生产上麦，4，免下麦权限,8,锁麦，9管理员上下麦
    public String micBackgroundUrl; //前端要的 userlist 卡片背景（头像）
    public String micFontColor; //userlist时的字体和宝石颜色

    public LiveChatBean copy() {
        LiveChatBean bean = new LiveChatBean();
        bean.msgId = msgId;
        bean.type = type;
        bean.uid = uid;
        bean.userInfoText = userInfoText;
        bean.text = text;
        bean.originText = originText;
        bean.action = action;
        bean.buttonText = buttonText;
        bean.buttonIcon = buttonIcon;
        bean.buttonAction = buttonAction;
        bean.src = src;
        bean.canClick = canClick;
        bean.repeatClick = repeatClick;
        // The button color list and the CharSequence fields are shared with the source, not
        // duplicated.
        bean.buttonBackgroundColors = buttonBackgroundColors;
        bean.bgImg = bgImg;
        bean.avatar = avatar;
        bean.avatarBorder = avatarBorder;
        bean.badge = badge;
        bean.ctrlType = ctrlType;
        bean.micBackgroundUrl = micBackgroundUrl;
        bean.micFontColor = micFontColor;
        return bean;
    }

    public int getItemType() {
        return type;
    }

    /**
     * Omits msgId, repeatClick and buttonBackgroundColors.
     */
    @Override
    public String toString() {
        return "LiveChatBean{" +
            "type=" + type +
            ", uid='" + uid + '\'' +
            ", userInfoText='" + userInfoText + '\'' +
            ", text=" + text +
            ", originText=" + originText +
            ", action='" + action + '\'' +
            ", buttonText=" + buttonText +
            ", buttonIcon='" + buttonIcon + '\'' +
            ", buttonAction='" + buttonAction + '\'' +
            ", src='" + src + '\'' +
            ", canClick=" + canClick +
            ", bgImg='" + bgImg + '\'' +
            ", avatar='" + avatar + '\'' +
            ", avatarBorder='" + avatarBorder + '\'' +
            ", badge='" + badge + '\'' +
            ", ctrlType=" + ctrlType +
            ", micBackgroundUrl='" + micBackgroundUrl + '\'' +
            ", micFontColor='" + micFontColor + '\'' +
            '}';
    }
}
