/*
 * Keeps a list of timestamped JSON entries in which entries the supplied handler reports as having
 * the same key are collapsed into one. mergeEntity looks for the first existing entry with the
 * same key and either replaces it in place with the handler's merge result or appends the new
 * entry. It then re-sorts the list by ascending timestamp. drainSince hands out the entries at or
 * after a given time and empties the list. Each method here locks on the list itself.
 */
package com.live.honey.gift.giftdata.giftcache;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 合并的数据队列
 */
public class MergeDataQueue {

    /**
     * Holds one queued JSON payload, the key used for merging and the timestamp that orders it.
     */
    public static class DataEntity {

        public long timestamp;
        public JsonObject data;
        public String key;

        public DataEntity(String key, JsonObject data, long timestamp) {
            this.key = key;
            this.data = data;
            this.timestamp = timestamp;
        }
    }


    /**
     * After every mergeEntity call this list is sorted by ascending timestamp.
     */
    public List<DataEntity> entities = new LinkedList<>();

    public MergeHandler handler;

    public interface MergeHandler {

        //合并两个项目
        DataEntity mergeEntities(DataEntity e1, DataEntity e2);

        //两个项目是同一个Key，属于同一个合并
        boolean isSameKey(DataEntity e1, DataEntity e2);
    }

    public MergeDataQueue(MergeHandler h) {
        handler = h;
    }

    public void clear() {
        synchronized (entities) {
            entities.clear();
        }
    }

    /**
     * Every entry is removed, and those older than fromTime are discarded. For example, timestamps
     * 5, 10 and 15 with fromTime 10 return 10 and 15 and leave the list empty.
     */
    public List<DataEntity> drainSince(long fromTime) {

        LinkedList<DataEntity> result = new LinkedList<>();

        synchronized (entities) {

            for (DataEntity e : entities) {

                if (e.timestamp >= fromTime) {

                    result.add(e);
                }
            }

            entities.clear();
        }

        return result;
    }

    public void mergeEntity(DataEntity e) {

        synchronized (entities) {

            // Only the first matching entry is merged. The handler receives the existing entry
            // first and the new one second.
            int index = -1;
            for (int i = 0; i < entities.size(); ++i) {
                DataEntity e2 = entities.get(i);

                if (handler.isSameKey(e2, e)) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                DataEntity e2 = entities.remove(index);

                e = handler.mergeEntities(e2, e);

                entities.add(index, e);
            } else {
                entities.add(entities.size(), e);
            }

            // The merged entry may carry a different timestamp from the one it replaced, so the
            // list is re-sorted. Collections.sort is stable, so entries with equal timestamps keep
            // their relative order.
            Collections.sort(entities, new Comparator<DataEntity>() {
                @Override
                public int compare(DataEntity e1, DataEntity e2) {

                    //按时间升序
                    if (e1.timestamp > e2.timestamp) {
                        return 1;
                    } else if (e1.timestamp == e2.timestamp) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
    }

}
