package com.welvavik.core.api.base;

/**
 * app所有的返回数据的基类
 *
 */
public class BaseApiBean {
}
