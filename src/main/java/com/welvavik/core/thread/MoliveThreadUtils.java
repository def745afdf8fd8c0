package com.welvavik.core.thread;

import java.util.EnumMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the background pool that a {@link ThreadType} names. Each pool is made on first use.
 */
public class MoliveThreadUtils {
    private static final int CPU_COUNT = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static final EnumMap<ThreadType, ExecutorService> sPools = new EnumMap<>(ThreadType.class);

    public static void execute(ThreadType type, Runnable runnable) {
        getPool(type).execute(runnable);
    }

    /**
     * On the Priority pool the returned task waits in the queue with the priority of a
     * {@link PriorityRunnable}.
     */
    public static Future<?> submit(ThreadType type, Runnable runnable) {
        FutureTask<Void> task = new FutureTask<>(runnable, null);
        if (runnable instanceof PriorityRunnable) {
            getPool(type).execute(new PriorityRunnable(((PriorityRunnable) runnable).getPriority()) {
                @Override
                public void run() {
                    task.run();
                }
            });
        } else {
            getPool(type).execute(task);
        }
        return task;
    }

    /** The Normal pool. */
    public static ExecutorService getExecutor() {
        return getPool(ThreadType.Normal);
    }

    /** The IM pool: one thread, so IM tasks run in the order they were queued. */
    public static ExecutorService getsIMThreadPool() {
        return getPool(ThreadType.IM);
    }

    private static synchronized ExecutorService getPool(ThreadType type) {
        ExecutorService pool = sPools.get(type);
        if (pool == null) {
            switch (type) {
                case High:
                    // Requests block while they wait for the network, so this pool grows as needed.
                    pool = newPool("High", 0, Integer.MAX_VALUE, new SynchronousQueue<>());
                    break;
                case Low:
                    pool = newPool("Low", 2, 2, new LinkedBlockingQueue<>());
                    break;
                case IM:
                    pool = newPool("IM", 1, 1, new LinkedBlockingQueue<>());
                    break;
                case Priority:
                    pool = newPool("Priority", CPU_COUNT, CPU_COUNT, new PriorityBlockingQueue<>(11,
                            (a, b) -> Integer.compare(rank(b), rank(a))));
                    break;
                default:
                    pool = newPool("Normal", CPU_COUNT, CPU_COUNT, new LinkedBlockingQueue<>());
                    break;
            }
            sPools.put(type, pool);
        }
        return pool;
    }

    private static int rank(Runnable runnable) {
        return runnable instanceof PriorityRunnable ? ((PriorityRunnable) runnable).getPriority().ordinal() : -1;
    }

    private static ExecutorService newPool(String name, int core, int max, BlockingQueue<Runnable> queue) {
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(core, max, 60, TimeUnit.SECONDS, queue,
                r -> new Thread(r, "molive-" + name + "-" + count.incrementAndGet()));
        if (core > 0) {
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }
}
