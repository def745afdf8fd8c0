/*
 * Response bean with a list of LinkDataBean entries and a version number, both exposed only
 * through getters.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class LinkDataListBean extends BaseApiBean {

    private List<LinkDataBean> linkData;
    private long linkVersion;

    public List<LinkDataBean> getLinkData() {
        return linkData;
    }

    public long getLinkVersion() {
        return linkVersion;
    }

}
