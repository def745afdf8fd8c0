package com.live.honey.live.bean;

/**
 * One share channel of the share center (see ShareChannelRequest).
 */
public class ShareChannelBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
