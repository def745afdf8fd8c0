package com.live.honey.bean;

/**
 * A badge shown on the profile.
 */
public class BadgeBean {

    private String image;

    public String getImage() {
        return image;
    }
}
