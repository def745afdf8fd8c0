/*
 * An event name with string params; only the params are written as JSON.
 */
package com.welvavik.core.stat;

import java.util.Map;

/**
 * 埋点事件与Model对应的缓存类
 */
public class StatCacheModel {

    public String eventName;

    public Map<String, String> params;

}
