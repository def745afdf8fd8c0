/*
 * Pairs a description URL string with one Rank entry on top of BaseApiBean.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class UserRank extends BaseApiBean{

    private String descUrl;
    private Rank info;

    public String getDescUrl() {
        return descUrl;
    }

    public Rank getInfo() {
        return info;
    }
}
