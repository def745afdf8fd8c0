package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * A reply whose data is a single list.
 */
public class BaseApiListBean<T> extends BaseApiBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
