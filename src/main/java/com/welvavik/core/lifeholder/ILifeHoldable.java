package com.welvavik.core.lifeholder;

/**
 * 页面生命周期持有者
 */
public interface ILifeHoldable {

    /**
     * 获取页面生命周期接口
     * @return 页面生命周期接口
     */
    public LifeHolder getLifeHolder();
}
