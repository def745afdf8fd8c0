/*
 * Supplies a process-wide asynchronous thread pool that is built lazily on first request and can
 * be replaced through setAsyncDispatchExecutor. It also provides a thread factory that gives pool
 * threads numbered names.
 */
package com.welvavik.core.common.component.dispatcher;

import androidx.annotation.NonNull;

import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述: {@link CmpDispatcher}配置类
 * <pre>
 *     1. 指定异步执行时的线程。
 * </pre>
 */
public class CmpDispatchSetter {
    /**
     * Shared by the getter and the setter. If a pool is installed through the setter before the
     * first get, the default pool is never built.
     */
    static ThreadPoolExecutor sThreadPoolExecutor;

    /**
     * 获取异步线程池
     */
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        if (sThreadPoolExecutor == null) {
            // Two core threads, two maximum threads and an unbounded queue, so extra tasks wait in
            // the queue and the pool never grows past two threads. The 30000 ms keep-alive does
            // not retire core threads unless core timeout is enabled.
            sThreadPoolExecutor = new ShadowThreadPoolExecutor(2, 2, 30000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new CmpThreadFactory("CmpAsyncDispatchThread"),
                    "\u200bcom.xyao.core.common.component.dispatcher.CmpDispatchSetter", false);
        }
        return sThreadPoolExecutor;
    }

    /**
     * 设置异步线程池
     */
    public static void setAsyncDispatchExecutor(ThreadPoolExecutor executor) {
        CmpDispatchSetter.sThreadPoolExecutor = executor;
    }


    /**
     * 组件线程工厂类
     */
    public static class CmpThreadFactory implements ThreadFactory {
        /**
         * Static, so numbering counts across every factory instance rather than per pool.
         */
        private static int threadInitNumber;

        String mThreadPoolName;

        public CmpThreadFactory(String threadPoolName) {
            mThreadPoolName = threadPoolName;
        }

        /**
         * synchronized makes the post-increment atomic, so concurrent thread creation never hands
         * out the same number twice.
         */
        private static synchronized int nextThreadNum() {
            return threadInitNumber++;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new ShadowThread(r,
                    "\u200bcom.xyao.core.common.component.dispatcher.CmpDispatchSetter$CmpThreadFactory");
            // The name is the pool name, a dash and the counter, so the default pool's first
            // thread passes CmpAsyncDispatchThread-0 to makeThreadName.
            t.setName(ShadowThread.makeThreadName(mThreadPoolName + "-" + nextThreadNum(),
                    "\u200bcom.xyao.core.common.component.dispatcher.CmpDispatchSetter$CmpThreadFactory"));
            return t;
        }
    }

}
