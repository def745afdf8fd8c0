/*
 * Adapts the SVGA player's tag-based task API to TaskExecutor. Each runnable is wrapped in a Task
 * and queued at High priority under its tag, and cancelling a tag goes through
 * TaskExecutor.cancelByTag. Task.cancel additionally interrupts the thread that is running the
 * wrapped runnable at that moment.
 */
package com.live.honey.view.svga;

import com.tortaria.svgaplayer.adapter.SVGAThreadAdapter;
import com.live.honey.view.svga.task.TaskExecutor;
import com.welvavik.core.thread.ThreadType;

import org.jetbrains.annotations.NotNull;

public class SVGAThreadAdapterImpl  implements SVGAThreadAdapter {
    @Override
    public void executeTaskByTag(@NotNull Object tag,@NotNull Runnable runnable) {
        TaskExecutor.executeByTag(ThreadType.High, tag, new SVGAThreadAdapterImpl.Task(runnable));
    }

    @Override
    public void cancelTaskByTag(@NotNull Object tag) {
        TaskExecutor.cancelByTag(tag);
    }

    public static final class Task extends TaskExecutor.Task<Void, Object, Void> {
        public final Runnable runnable;
        /**
         * Holds the executing thread only while run() is in progress, so that cancel knows whom to
         * interrupt.
         */
        public Thread runningThread;

        public Task(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (obj instanceof Task) {
                // Tasks compare by their wrapped runnables, and two tasks that both wrap null are
                // equal.
                return !(runnable != null || ((Task) obj).runnable != null) || runnable.equals(((Task) obj).runnable);
            }

            return false;
        }

        @Override
        public Void doInBackground(Void... aVoid) {
            runningThread = Thread.currentThread();
            runnable.run();
            // Cleared after the run so that a later cancel does not interrupt a thread that has
            // moved on to other work.
            runningThread = null;
            return null;
        }

        @Override
        public void cancel() {
            super.cancel();
            Thread runningThread = this.runningThread;
            if (runningThread != null) {
                // The interrupt only stops the work if the runnable checks the interrupt flag or
                // is blocked in an interruptible call.
                runningThread.interrupt();
            }
        }
    }
}
