package com.welvavik.core.starutil.objectpool;

/**
 * Mutable pool settings. The idle timeout of 300000 ms is compared with millisecond clock
 * differences, minIdle 10 is the floor that eviction trims to, and scavengeInterval, -1 by
 * default, is the scavenger's sleep time.
 */
public class PoolConfig {

    public int waitTimeout = 5 * 1000;

    public int idleTimeout = 300 * 1000;
    public int minIdle = 10;
    public int maxSize = 200;
    public int scavengeInterval = -1;


    public PoolConfig() {
    }

    /**
     * 闲置状态时的最大超时时间，超时则销毁对象
     *
     * @return 闲置状态时的最大超时时间
     */
    public int getIdleTimeout() {
        return idleTimeout;
    }

    public int getMinIdle() {
        return minIdle;
    }

    /**
     * 定时对闲置的对象进行销毁操作的时间周期
     *
     * @return 定时对闲置的对象进行销毁操作的时间周期
     */
    public int getScavengeInterval() {
        return scavengeInterval;
    }
}
