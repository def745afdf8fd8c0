/*
 * Adds no fields, so all of its content comes from BaseApiBean.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class ReportResult extends BaseApiBean {
    
}
