/*
 * Immutable bottom sheet row holding a key, a title, a text colour and either an icon resource id
 * or an icon URL; the sub title, its colour, background and boldness, and the description, always
 * come back empty as null, 0 or false.
 */
package com.live.honey.view.dialog;

/**
 * A bottom sheet row with a title and an optional icon (a drawable resource or an image URL), and
 * no sub title or description.
 */
public class SimpleTextBottomSheetItem implements IBottomSheetItem {
    private final String key;
    private final String title;
    private final int textColor;
    private final int icon;
    private final String iconUrl;
    private final boolean alert;

    public SimpleTextBottomSheetItem(String key, String title, int textColor, int icon) {
        this(key, title, textColor, icon, false);
    }

    public SimpleTextBottomSheetItem(String key, String title, int textColor, int icon, boolean alert) {
        this.key = key;
        this.title = title;
        this.textColor = textColor;
        this.icon = icon;
        // The resource form leaves the URL null, so a row built this way has only the drawable as
        // its icon source.
        this.iconUrl = null;
        this.alert = alert;
    }

    /**
     * The URL form leaves icon at 0 and never marks the row as an alert, so such a row always uses
     * the normal font.
     */
    public SimpleTextBottomSheetItem(String key, String title, int textColor, String iconUrl) {
        this.key = key;
        this.title = title;
        this.textColor = textColor;
        this.icon = 0;
        this.iconUrl = iconUrl;
        this.alert = false;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public boolean isAlert() {
        return alert;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getSubTitle() {
        // With no sub title, the sub colour, background and boldness below return the none values
        // 0 and false.
        return null;
    }

    @Override
    public int subTextColor() {
        return 0;
    }

    @Override
    public int subBackgroundRes() {
        return 0;
    }

    @Override
    public boolean isSubBold() {
        return false;
    }

    @Override
    public String getDesc() {
        return null;
    }
}
