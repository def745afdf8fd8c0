/*
 * Wraps a single dynamicKey string as an API bean; ConnectionBean holds a field of the same name
 * that can be updated through its setter.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class DynamicKeyBean extends BaseApiBean {
    private String dynamicKey;

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }
}
