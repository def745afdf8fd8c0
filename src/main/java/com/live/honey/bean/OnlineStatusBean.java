/*
 * Wraps one map from string keys to OnlineStatus values, exposed only through getList, with no
 * setter.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.Map;

public class OnlineStatusBean extends BaseApiBean {
    private Map<String, OnlineStatus> list;

    public Map<String, OnlineStatus> getList() {
        return list;
    }
}
