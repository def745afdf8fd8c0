package com.welvavik.core.thread;

/**
 * A later constant is more urgent: the queue of {@link ThreadType#Priority} takes IMMEDIATE first.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
