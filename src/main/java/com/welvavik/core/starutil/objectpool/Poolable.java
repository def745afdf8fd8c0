/*
 * Pooled objects report when they were last used, in milliseconds, so idle eviction can age them.
 */
package com.welvavik.core.starutil.objectpool;

/**
 * 可进行池化的对象
 */
public interface Poolable {

    abstract long getLastUsedTime();
}
