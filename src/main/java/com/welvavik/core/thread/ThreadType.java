package com.welvavik.core.thread;

/**
 * Names the pool a task runs on: High for requests, Normal for general work, Low for background
 * chores, IM for the ordered IM queue and Priority for tasks ordered by their {@link Priority}.
 */
public enum ThreadType {
    High,
    Normal,
    Low,
    IM,
    Priority
}
