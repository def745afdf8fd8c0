/*
 * Destroys pooled objects through a factory and trims the idle queue. evictIdle polls at most size
 * minus minIdle objects, destroys each one idle longer than the configured timeout, and puts the
 * rest back at the queue tail. Both methods lock the worker. size must count every live object for
 * the trim target to be right.
 */
package com.welvavik.core.starutil.objectpool;

import java.util.concurrent.BlockingQueue;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * 对象池工作
 * <p>
 * 提供销毁对象、定期检查闲置对象的方法
 */
public class ObjectPoolWorker<T extends Poolable> {

    public static final String TAG = "ObjectPoolWorker";

    public PoolConfig config;
    public BlockingQueue<T> idleQueue;
    public ObjectFactory<T> factory;
    public int size;


    public ObjectPoolWorker() {
    }

    /**
     * 隐藏底层资源销毁操作，对调用者透明且统一，
     *
     * @param poolable 被销毁的对象
     * @return true 代表销毁成功
     */

    public synchronized boolean destroyObject(T poolable) {
        factory.destroy(poolable);
        size--;
        return true;
    }

    /**
     * 定时检测是否有闲置的对象，有则销毁
     */
    public synchronized void evictIdle() throws InterruptedException {

        // Example: size 15 and minIdle 10 allow at most five polls; a size at or below minIdle
        // returns without touching the queue.
        int numToDelete = size - config.getMinIdle();
        if (numToDelete <= 0) {
            return;
        }

        long currTime = System.currentTimeMillis();
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .tag(TAG)
                .log(LogLevel.INFO, "ObjectPool 闲置对象定期检查");
        for (; numToDelete > 0; numToDelete--) {

            T poolable = idleQueue.poll();
            if (poolable == null) {
                break;
            }
            // Every object is judged against the one timestamp taken before the loop, not against
            // the time it happens to be polled.
            if ((currTime - poolable.getLastUsedTime()) > config.getIdleTimeout()) {
                Tracker.INSTANCE
                        .getTracker(TrackType.CORE)
                        .tag(TAG)
                        .log(LogLevel.INFO, "ObjectPool 对象处于闲置状态，destroy it");

                destroyObject(poolable);
            } else {
                //如果队列尾的对象仍然活跃，则重新塞回到队列里面
                idleQueue.put(poolable);
            }
        }
    }

}
