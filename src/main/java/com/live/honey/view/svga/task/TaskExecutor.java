package com.live.honey.view.svga.task;

import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs tasks on a background pool and keeps them under a tag until they finish, so every task of a
 * tag can be cancelled at once.
 */
public class TaskExecutor {

    private static final Map<Object, List<Task<?, ?, ?>>> TASKS = new HashMap<>();

    public static void executeByTag(ThreadType type, final Object tag, final Task<?, ?, ?> task) {
        synchronized (TASKS) {
            List<Task<?, ?, ?>> tasks = TASKS.get(tag);
            if (tasks == null) {
                tasks = new ArrayList<>();
                TASKS.put(tag, tasks);
            }
            tasks.add(task);
        }
        MoliveThreadUtils.execute(type, new Runnable() {
            @Override
            public void run() {
                try {
                    if (!task.isCancelled()) {
                        task.execute();
                    }
                } finally {
                    remove(tag, task);
                }
            }
        });
    }

    /**
     * Tasks not started yet are skipped; a running one gets cancel() and must stop by itself.
     */
    public static void cancelByTag(Object tag) {
        List<Task<?, ?, ?>> tasks;
        synchronized (TASKS) {
            tasks = TASKS.remove(tag);
        }
        if (tasks != null) {
            for (Task<?, ?, ?> task : tasks) {
                task.cancel();
            }
        }
    }

    private static void remove(Object tag, Task<?, ?, ?> task) {
        synchronized (TASKS) {
            List<Task<?, ?, ?>> tasks = TASKS.get(tag);
            if (tasks != null) {
                // By identity, since a Task may define equals by its content.
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i) == task) {
                        tasks.remove(i);
                        break;
                    }
                }
                if (tasks.isEmpty()) {
                    TASKS.remove(tag);
                }
            }
        }
    }

    public abstract static class Task<Params, Progress, Result> {

        private volatile boolean cancelled;

        public abstract Result doInBackground(Params... params);

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        @SuppressWarnings("unchecked")
        final void execute() {
            doInBackground();
        }
    }
}
