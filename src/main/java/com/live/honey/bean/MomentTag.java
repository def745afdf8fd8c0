/*
 * Defines a serializable tag for moments with id, title, type, panel type, action, icon and a
 * title-with-symbol flag. Id -1 marks an invalid tag: invalidTag builds one, isAvailable tests for
 * it, and getAvailableId turns it into the text "NAN". isSpecialTag tests type 2 and returns false
 * for null.
 */
package com.live.honey.bean;

import java.io.Serializable;

public class MomentTag implements Serializable {
    public static final int PANEL_TYPE_IMAGE = 1;
    public static final int PANEL_TYPE_AUDIO = 2;

    /**
     * A tag whose id equals this value counts as unavailable, including one changed later through
     * setId(-1).
     */
    public static final int INVALID_INTEGER_ID = -1;
    public static final String INVALID_ID = "NAN";

    private int id;
    private String title;
    /**
     * The field initialiser runs before either constructor body, so every new tag starts with this
     * set to true.
     */
    private boolean titleWithSymbol = true;
    private int type;
    private int panelType;
    private String action;
    private String icon;

    /**
     * Sets only the id. Title, action and icon stay null, and type and panelType stay 0.
     */
    public MomentTag(int id) {
        this.id = id;
    }

    public MomentTag(int id, String title, int type, int panelType) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.panelType = panelType;
    }

    public static MomentTag invalidTag() {
        return new MomentTag(INVALID_INTEGER_ID);
    }

    /**
     * A null tag gives false. Otherwise the result is true only when type is 2: type 2 gives true,
     * and type 1 or 0 gives false.
     */
    public static boolean isSpecialTag(MomentTag tag) {
        if (tag == null) {
            return false;
        }
        return tag.getType() == 2;
    }


    public String getAction() {
        return action;
    }

    /**
     * Id 5 gives "5", and id -1 gives "NAN" rather than "-1".
     */
    public String getAvailableId() {
        return isAvailable() ? String.valueOf(id) : INVALID_ID;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getPanelType() {
        return panelType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isAvailable() {
        return id != INVALID_INTEGER_ID;
    }

    public boolean isTitleWithSymbol() {
        return titleWithSymbol;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleWithSymbol(boolean titleWithSymbol) {
        this.titleWithSymbol = titleWithSymbol;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The output leaves out titleWithSymbol, so two tags that differ only in that flag print the
     * same.
     */
    @Override
    public String toString() {
        return "MomentTag{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", panelType=" + panelType +
                ", action='" + action + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
