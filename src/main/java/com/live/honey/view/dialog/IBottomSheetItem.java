package com.live.honey.view.dialog;

/**
 * One row of a bottom sheet list. key identifies the row to the select listener; the rest is what
 * the row shows. Colour and background values are resource ids, 0 for none.
 */
public interface IBottomSheetItem {
    String getKey();

    String getTitle();

    int getTextColor();

    /**
     * Alert rows (delete, block...) use a bolder font.
     */
    boolean isAlert();

    int getIcon();

    String getIconUrl();

    String getSubTitle();

    int subTextColor();

    int subBackgroundRes();

    boolean isSubBold();

    String getDesc();
}
