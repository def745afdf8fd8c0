/*
 * Keeps items in a list sorted by priority, highest first, alongside a key-to-entry map so lookups
 * and removals by key skip a scan. push wraps each new item in a QueueInfo, inserts it at the
 * sorted position found by binary search and trims the tail when a positive maximum size is
 * exceeded. A push for a key already held only swaps the stored item. Each removal path takes the
 * entry out of both the list and the map, which must stay in step, and subclasses supply priority,
 * keys and ids and may override the size limit, trimming and ordering.
 */
package com.live.honey.live.component.productqueue;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public abstract class PriorityQueueHelper<T> {

    /**
     * Key to entry, for every entry in priorityQueue.
     */
    protected ArrayMap<String, PriorityQueueHelper<T>.QueueInfo> pool = new ArrayMap<>();
    /**
     * Entries sorted by the comparator; index 0 has the highest priority.
     */
    protected ArrayList<PriorityQueueHelper<T>.QueueInfo> priorityQueue = new ArrayList<>();
    /**
     * Last push order handed out; pushOrder breaks priority ties.
     */
    private int mCurrentPushOrder;
    private Comparator<QueueInfo> mComparator = null;

    public void removeByUniqueId(String uniqueId) {
        // Only the first entry with a matching uniqueId is removed; an empty id removes nothing.
        if (!TextUtils.isEmpty(uniqueId)) {
            for (QueueInfo queueInfo : priorityQueue) {
                if (TextUtils.equals(queueInfo.uniqueId, uniqueId)) {
                    remove(queueInfo.key);
                    return;
                }
            }
        }
    }

    public boolean containsKey(String key) {
        return pool.containsKey(key);
    }

    public abstract long getPriority(T item);

    public abstract String getUniqueId(T item);

    public abstract String getUniqueKey(T item);

    public int getMaxQueueSize() {
        // -1 means no limit, since push trims only when this is positive.
        return -1;
    }

    /**
     * 移除多余的items，只保留前size个
     */
    public void removeSurplusItems() {
        // Drops entries from the tail, where priority is lowest, until the size is at most the
        // maximum.
        while (priorityQueue.size() > getMaxQueueSize()) {
            remove(priorityQueue.get(priorityQueue.size() - 1).key);
        }
    }

    public abstract String getkey(T item);

    /**
     * @param item
     * @return true==加入显示队列 false= 丢弃此次数据
     */
    public synchronized boolean push(T item) {
        String key = getkey(item);
        if (this.pool.containsKey(key)) {
            // For a known key, only the item is replaced; priority, push order and position keep
            // their values from the first push.
            this.pool.get(key).item = item;
        } else {
            QueueInfo head = new QueueInfo();
            head.key = getkey(item);
            head.priority = getPriority(item);
            head.item = item;
            // The counter wraps with % Integer.MAX_VALUE, so after MAX_VALUE - 1 the next value is
            // 0.
            head.pushOrder = mCurrentPushOrder = (mCurrentPushOrder + 1) % Integer.MAX_VALUE;
            head.uniqueId = getUniqueId(item);
            head.uniqueKey = getUniqueKey(item);
            int idx = Collections.binarySearch(this.priorityQueue, head, getComparator());
            // Ties are broken by pushOrder, so a new entry is normally not found and binarySearch
            // returns -(insertion point) - 1; undoing that gives a slot after every equal-priority
            // entry, e.g. priorities [90, 50, 50, 10] and a new 50 insert at 3. A found match
            // gives a negative slot and falls back to appending.
            int insertPos = -idx - 1;
            if (insertPos < 0 || insertPos > priorityQueue.size()) {
                insertPos = priorityQueue.size();
            }
            this.priorityQueue.add(insertPos, head);
            this.pool.put(head.key, head);
            if (this.priorityQueue.size() > getMaxQueueSize() && getMaxQueueSize() > 0) {
                removeSurplusItems();
                // True only if the new entry survived the trim.
                return this.pool.containsKey(head.key);
            }
        }
        return true;
    }

    @Deprecated
    public synchronized void push(List<T> list) {
        // Pushes each item in order; null or empty lists are ignored.
        if (list == null || list.isEmpty()) return;
        for (T item : list) {
            push(item);
        }
    }

    public Comparator<QueueInfo> getComparator() {
        if (mComparator != null) return mComparator;
        return mComparator = new Comparator<QueueInfo>() {
            @Override
            public int compare(QueueInfo queueInfo, QueueInfo t1) {
                long priority1 = queueInfo.priority;
                long priority2 = t1.priority;
                if (priority1 == priority2) {
                    // Among equal priorities the earlier push comes first; otherwise the higher
                    // priority comes first.
                    return queueInfo.pushOrder - t1.pushOrder;
                }
                return Long.compare(priority2, priority1);
            }
        };
    }

    public T remove(String key) {
        if (TextUtils.isEmpty(key)) return null;
        PriorityQueueHelper<T>.QueueInfo removed = this.pool.remove(key);
        // List removal matches by QueueInfo.equals, that is by key; an unknown key changes nothing
        // and null is returned.
        this.priorityQueue.remove(removed);
        if (removed != null) {
            return removed.item;
        }
        return null;
    }

    public T remove(T item) {
        return remove(getkey(item));
    }

    public T remove(int index) {
        if (index >= 0 && index < priorityQueue.size()) {
            PriorityQueueHelper<T>.QueueInfo removed = this.priorityQueue.remove(index);
            if (removed != null) {
                this.pool.remove(removed.key);
                return removed.item;
            }
        }
        return null;
    }

    public T get(String key) {
        QueueInfo remove = this.pool.get(key);
        if (remove != null) {
            return remove.item;
        }
        return null;
    }

    public T get(int index) {
        if (index >= 0 && index < priorityQueue.size()) {
            return priorityQueue.get(index).item;
        }
        return null;
    }

    public int indexOf(String key) {
        QueueInfo queueInfo = pool.get(key);
        // Returns -1 when the key is absent.
        return priorityQueue.indexOf(queueInfo);
    }

    public void clear() {
        this.priorityQueue.clear();
        this.pool.clear();
    }

    public int size() {
        return this.priorityQueue.size();
    }

    /**
     * Queue entry holding the key, the cached priority and the ids fixed at first push.
     */
    public class QueueInfo {
        public String uniqueKey;
        public String uniqueId;
        public String key;
        public long priority;
        public T item;
        public int pushOrder;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            QueueInfo queueInfo = (QueueInfo) o;
            // Equality and hashCode use only key, which is what lets list removal and indexOf find
            // the entry taken from the map.
            return key.equals(queueInfo.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key);
        }
    }
}
