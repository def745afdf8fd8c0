package com.welvavik.core.stat;

/**
 * 打点管理器接口
 */
public interface IExactTraceManager<T> {

    /**
     * 停止
     */
    void stop();

    /**
     * 开始
     */
    void start();

    /**
     * 触发打点上传数据
     */
    void trigger();

}
