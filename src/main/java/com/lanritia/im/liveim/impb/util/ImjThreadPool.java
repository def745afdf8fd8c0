/*
 * ThreadPoolExecutor with a 2-second keep-alive, an unbounded LinkedBlockingQueue, named threads
 * and a rejection handler that drops tasks silently, plus static slots for shared pools. The
 * no-argument form uses 2 core and 10 maximum threads.
 */
package com.lanritia.im.liveim.impb.util;

import com.didiglobal.booster.instrument.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImjThreadPool extends ThreadPoolExecutor {

    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    public ImjThreadPool() {
        // With an unbounded queue the executor never sees the queue as full, so it stays at the
        // core thread count and the maximum is not reached.
        super(2, 10, 2, keepAliveUnit, new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.newInstance("\u200bcom.lanritia.im.liveim.impb.util.ImjThreadPool"), new RejectedHandler());
    }

    public ImjThreadPool(int corePoolSize, int maximumPoolSize) {
        super(corePoolSize, maximumPoolSize, 2, keepAliveUnit, new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.newInstance("\u200bcom.lanritia.im.liveim.impb.util.ImjThreadPool"), new RejectedHandler());
    }

    public static ThreadPoolExecutor primaryPool = null;
    public static ThreadPoolExecutor secondaryPool = null;
    public static ThreadPoolExecutor tertiaryPool = null;
    public static ThreadPoolExecutor quaternaryPool = null;
    public static ThreadPoolExecutor fallbackPool = null;
    public static ThreadPoolExecutor reservePool = null;
    public static ThreadPoolExecutor burstPool = null;
    public static ExecutorService executorService = null;
    public static ThreadPoolExecutor sequentialPool = null;
    public static ThreadPoolExecutor scheduledPool = null;

    /**
     * Rejected policy, doNothing
     */
    public static class RejectedHandler implements RejectedExecutionHandler {

        /**
         * A rejected task, such as one submitted after shutdown, is discarded with no exception,
         * so callers get no signal that it never ran.
         */
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            //doNothing
        }
    }
}
