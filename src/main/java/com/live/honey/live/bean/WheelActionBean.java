/*
 * Carries a single gotoStr string from an API response, read-only.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class WheelActionBean extends BaseApiBean {

    private String gotoStr;

    public String getGotoStr() {
        return gotoStr;
    }


}
