/*
 * Holds the state of one effect resource load: the Future of the running job, its Priority and the
 * listeners attached to it. The listener list is created by the first addListener call and dropped
 * by clearListeners. getListeners therefore returns null both before any listener is added and
 * after clearing.
 */
package com.live.honey.gift.effect.loader;

import com.welvavik.core.thread.Priority;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * 动画效果资源加载任务
 */
public class ResourceLoaderTask {
    public Future future;
    public ArrayList<ResourceLoadListener> listeners = null;
    public Priority priority;

    public void addListener(ResourceLoadListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
    }

    public Future getFuture() {
        return future;
    }

    public ArrayList<ResourceLoadListener> getListeners() {
        return listeners;
    }

    public Priority getPriority() {
        return priority;
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

}
