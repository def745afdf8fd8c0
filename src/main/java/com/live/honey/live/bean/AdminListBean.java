/*
 * An API response that holds a page of OnlineUser entries, with current and total kept as strings
 * that callers must parse themselves.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.OnlineUser;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class AdminListBean extends BaseApiBean {

    private String current;
    private String total;
    private List<OnlineUser> lists;

    public String getCurrent() {
        return current;
    }

    /**
     * Reads the field named lists, so the getter name and the field name differ.
     */
    public List<OnlineUser> getList() {
        return lists;
    }

    public String getTotal() {
        return total;
    }
}
