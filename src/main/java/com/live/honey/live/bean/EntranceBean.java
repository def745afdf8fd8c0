/*
 * A banner entry made of an id, a cover and an action string, all null until the setters are
 * called.
 */
package com.live.honey.live.bean;

public class EntranceBean {

    private String bannerId;
    private String cover;
    private String action;

    public String getAction() {
        return action;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getCover() {
        return cover;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
