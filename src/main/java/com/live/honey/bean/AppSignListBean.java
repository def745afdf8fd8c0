/*
 * API response bean carrying a single list of strings, with a getter and no setter.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class AppSignListBean extends BaseApiBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

}
