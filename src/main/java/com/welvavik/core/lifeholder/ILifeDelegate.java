package com.welvavik.core.lifeholder;

/**
 * 页面生命周期代理人
 */
public interface ILifeDelegate {
}
