package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

/**
 * The page to open for a report.
 */
public class ReportUrlBean extends BaseApiBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
