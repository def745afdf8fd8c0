/*
 * Holds a pool's configuration, its worker and a shutdown flag. The inner thread sleeps for the
 * configured scavenge interval, then asks the worker to evict idle objects, until shutdown is set.
 */
package com.welvavik.core.starutil.objectpool;

/**
 * 对象池
 *
 * @param <T>
 */
public class ObjectPool<T extends Poolable> {

    public PoolConfig config;
    public ObjectPoolWorker<T> worker;
    public volatile boolean shutdown;


    /**
     * 守护进程
     */
    public class Scavenger extends Thread {
        @Override
        public void run() {
            while (!shutdown) {
                try {
                    Thread.sleep(config.getScavengeInterval());
                    worker.evictIdle();
                } catch (Exception e) {
                }
            }
        }
    }

}
