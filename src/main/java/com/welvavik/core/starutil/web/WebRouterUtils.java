/*
 * Groups web routing helpers; the nested helper interface declares no methods.
 */
package com.welvavik.core.starutil.web;

/**
 * Web路由工具类
 */
public class WebRouterUtils {

    public interface OpenWebHelper {

    }
}
