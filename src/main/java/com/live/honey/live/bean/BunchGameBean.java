/*
 * A game entrance whose nine fields are copied once from a protobuf Live.BunchGameEntrance in the
 * only constructor. With no setters, the values are fixed for the life of the object. The three
 * int constants sit beside businessId but are not read anywhere in this class.
 */
package com.live.honey.live.bean;

import com.live.honey.live.proto.Live;

/**
 * getSubtitle spells its name with a lowercase t, unlike the field subTitle and the protobuf
 * getter getSubTitle.
 */
public class BunchGameBean {

    public static final int CHAT_MODE = 3;
    public static final int BUSINESS_BUNCH = 1;
    public static final int BUSINESS_DISCO = 2;

    private String gameId;
    private String icon;
    private String title;
    private String subTitle;
    private String androidDownloadUrl;
    private String androidScheme;
    private boolean isOpen;
    private String closeAction;
    private int businessId;

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public String getAndroidScheme() {
        return androidScheme;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getCloseAction() {
        return closeAction;
    }

    public String getGameId() {
        return gameId;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Protobuf getters return default values (empty strings, false, 0) for unset fields, so the
     * fields here hold those defaults rather than null; a null entrance throws
     * NullPointerException on the first line.
     */
    public BunchGameBean(Live.BunchGameEntrance entrance) {
        this.gameId = entrance.getGameId();
        this.icon = entrance.getIcon();
        this.title = entrance.getTitle();
        this.subTitle = entrance.getSubTitle();
        this.androidDownloadUrl = entrance.getAndroidDownloadUrl();
        this.androidScheme = entrance.getAndroidScheme();
        this.isOpen = entrance.getIsOpen();
        this.closeAction = entrance.getCloseAction();
        this.businessId = entrance.getBusinessId();
    }
}
