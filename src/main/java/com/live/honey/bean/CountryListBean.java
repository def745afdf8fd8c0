/*
 * Country entry with a channel id, code, name, flag and icon. Implementing Serializable lets it
 * travel through Java serialization, for example inside a Bundle or an Intent extra.
 */
package com.live.honey.bean;

import java.io.Serializable;

public class CountryListBean implements Serializable {
    private int channelId;
    /**
     * Four String fields share one declaration; each stays null until its setter runs, and
     * channelId starts at 0.
     */
    private String countryCode, countryName, flag, icon;


    public String getFlag() {
        return flag;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }


    public String getIcon() {
        return icon;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
