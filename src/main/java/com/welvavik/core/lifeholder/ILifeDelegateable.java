package com.welvavik.core.lifeholder;

/**
 * 页面生命周期代理人
 */
public interface ILifeDelegateable {

    /**
     * 生命周期结束回调
     */
    public void onLifeEnd();
}
