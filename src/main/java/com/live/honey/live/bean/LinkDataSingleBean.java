/*
 * Response bean carrying a single LinkDataBean, readable only through its getter.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class LinkDataSingleBean extends BaseApiBean {

    private LinkDataBean linkData;

    public LinkDataBean getLinkData() {
        return linkData;
    }
}
