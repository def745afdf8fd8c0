/*
 * Plain fields for an activity slot card: icon, title, content, avatar, action, background image
 * and button text.
 */
package com.live.honey.bean.im;

/**
 * 活动运营位
 */
public class DataActivity2 {

    public String icon;
    public String title;
    public String content;
    public String avatar;
    public String action;
    public String backgroundUrl;
    public String buttonText;
}
