/*
 * A menu item that is filled in one of two ways. The constructors that take Android resource ints
 * (icon, title, type and an optional red dot) leave the string fields null. The constructor that
 * takes strings (title, icon, action, actionType), a red-dot int and a showType leaves the
 * resource ints and type at 0. Setters let either kind be changed afterwards. Callers must know
 * which kind of item they hold and read the matching getters.
 */
package com.live.honey.live.bean;

public class BottomMoreBean {
    private String id;
    private String title;
    private String icon;
    private int resIcon;
    private int resTitle;
    private int type;
    private int redDot;
    private String action;
    private String actionType;
    private int showType;
    // 是否被选择
    public Boolean isSelected = false;

    /**
     * Resource-based item: title, icon, action and actionType stay null, and redDot and showType
     * stay 0.
     */
    public BottomMoreBean(int resIcon, int resTitle, int type) {
        this.resIcon = resIcon;
        this.resTitle = resTitle;
        this.type = type;
    }

    /**
     * String-based item: resIcon, resTitle and type stay 0, so an item built here reports type 0
     * until setType is called.
     */
    public BottomMoreBean(String title, String icon, String action, int redDot, String actionType, int showType) {
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.redDot = redDot;
        this.actionType = actionType;
        this.showType = showType;
    }

    /**
     * Same as the three-argument resource constructor, but it also sets redDot instead of leaving
     * it at 0.
     */
    public BottomMoreBean(int resIcon, int resTitle, int type, int redDot) {
        this.resIcon = resIcon;
        this.resTitle = resTitle;
        this.type = type;
        this.redDot = redDot;
    }

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getIcon() {
        return icon;
    }

    public int getRedDot() {
        return redDot;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResTitle() {
        return resTitle;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResTitle(int resTitle) {
        this.resTitle = resTitle;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }
}
