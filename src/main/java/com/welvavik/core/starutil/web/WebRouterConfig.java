/*
 * Holds a route timeout, -1 by default; its builder starts from a fresh config.
 */
package com.welvavik.core.starutil.web;

/**
 * 配置路由参数
 */
public class WebRouterConfig {
    public int timeout = -1;

    /**
     * 使用建造者模式构建配置对象
     */
    public static class Builder {

        public WebRouterConfig config = new WebRouterConfig();
    }
}
