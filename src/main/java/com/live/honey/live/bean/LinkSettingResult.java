/*
 * API result bean carrying a link number as a string, with a getter and a setter.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class LinkSettingResult extends BaseApiBean {
    String linkNumber;

    public String getLinkNumber() {
        return linkNumber;
    }

    public void setLinkNumber(String linkNumber) {
        this.linkNumber = linkNumber;
    }
}
