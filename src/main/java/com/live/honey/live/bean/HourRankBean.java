/*
 * Holds the display flag, icon and title read once from a PbRoomHourRank message in the
 * constructor; rankUrl is not taken from the message and stays null until setRankUrl is called,
 * and every field can be replaced later through its setter.
 */
package com.live.honey.live.bean;

import com.live.honey.live.proto.PbRoomHourRank;

public class HourRankBean {
    private int display;
    private String icon;
    private String rankUrl;
    private String title;

    public HourRankBean(PbRoomHourRank pbRoomHourRank) {
        this.display = pbRoomHourRank.getMsg().getDisplay();
        this.icon = pbRoomHourRank.getMsg().getIcon();
        this.title = pbRoomHourRank.getMsg().getTitle();
    }

    public int getDisplay() {
        return display;
    }

    public String getIcon() {
        return icon;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRankUrl(String rankUrl) {
        this.rankUrl = rankUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
