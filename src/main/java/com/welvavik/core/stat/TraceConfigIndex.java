/*
 * Extends the API base bean; its nested data type declares no fields.
 */
package com.welvavik.core.stat;

import com.welvavik.core.api.base.BaseApiBean;

/**
 * 打点配置接口实体
 */
public class TraceConfigIndex extends BaseApiBean {

    public static class DataEntity {

    }
}
