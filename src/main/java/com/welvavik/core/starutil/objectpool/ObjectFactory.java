package com.welvavik.core.starutil.objectpool;

/**
 * 对象工厂
 *
 * @param <T>
 */
public interface ObjectFactory<T> {

    /**
     * 销毁对象，自行定制销毁操作
     *
     * @param instance 销毁对象
     */
    void destroy(T instance);
}
