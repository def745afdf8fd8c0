package com.welvavik.core.thread;

/**
 * A task that the pool of {@link ThreadType#Priority} takes before the less urgent ones waiting.
 */
public abstract class PriorityRunnable implements Runnable {
    private final Priority priority;

    public PriorityRunnable(Priority priority) {
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }
}
