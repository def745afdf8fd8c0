/*
 * Wraps a public list of User objects on top of BaseApiBean.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

@SuppressWarnings("unused")
public class UserPatch extends BaseApiBean {
    public List<User> lists;
}
