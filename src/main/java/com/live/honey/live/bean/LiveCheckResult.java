/*
 * API result bean carrying a single action string, with a getter and a setter.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class LiveCheckResult extends BaseApiBean {
    String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
