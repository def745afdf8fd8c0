/*
 * Specialises the priority queue for gift animations. Priority is the gift's weight plus fixed
 * boosts for high-tier gifts and for gifts sent by the current user, and ties fall back to the
 * order in which createKey was called. createKey gives each gift its display key and join order,
 * and it remembers the latest key per comboKey for getKey to read back. push refuses a repeated
 * high-tier gift by uniqueId, trimming drops a batch of items near the capacity limit, and
 * calcTopGifts merges the head of the queue with a caller's map to pick what to show.
 */
package com.live.honey.live.component.productqueue;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.elmelin.hiui.HJLOG;
import com.live.honey.account.SimpleUser;
import com.live.honey.live.bean.GiftInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class GiftQueueHelper extends PriorityQueueHelper<GiftInfoBean> {

    /**
     * High-tier boost (500,000,000) exceeds the own-gift boost (100,000,000), so another user's
     * high-tier gift outranks the current user's ordinary gift unless the own gift's weight is at
     * least 400,000,000 larger.
     */
    public static final long MY_GIFT_PRIORITY = 100000000;
    public static final long HIGH_GIFT_PRIORITY = 500000000;
    /**
     * Number of items removeSurplusItems drops per trim; zero or less drops one.
     */
    private final int mDelQueueSize;
    private final int mMaxQueueSize;

    //最新一次显示的动画是唯一标识
    private final ArrayMap<String, String> mCurrentGiftQueueKey = new ArrayMap<>();
    private Comparator<QueueInfo> mComparator = null;
    /**
     * Bumped by every createKey call and copied into the gift's joinQueueOrder, so later gifts
     * lose priority ties.
     */
    private int mCurrentGiftTrayId = 0;

    public GiftQueueHelper(int maxNumSize, int delQueueSize) {
        mMaxQueueSize = maxNumSize;
        mDelQueueSize = delQueueSize;
    }

    /**
     * 礼物的品类归属 hash = 品类的唯一key，礼物的索引id.
     *
     * @param info
     * @return 返回完整的礼物key，品类的唯一key，礼物的索引id  动画id
     * <p>
     * showAnimId = hash_hashcode
     */
    public String createKey(GiftInfoBean info) {
        // The counter rises before use, so the first gift gets join order 1.
        mCurrentGiftTrayId++;
        String hash = getKeyId(info);
        // The key joins comboKey with this helper's hashCode. Effect gifts also add the tray
        // counter and count, so combo "a", tray 7 and count 3 give "a_<hash>_7_3", and each effect
        // gift gets its own key. Other gifts with the same comboKey share one key.
        String pkey = hash + "_" + this.hashCode();
        if (info.isShowEffectGift()) {
            pkey = pkey + "_" + mCurrentGiftTrayId + "_" + info.count;
        }
        // The join order and the comboKey-to-key entry are recorded on every call; a later call
        // for the same comboKey replaces the entry that getKey returns.
        info.joinQueueOrder = mCurrentGiftTrayId;
        //保存进入队列的动画id，用于维持队列的时序
        mCurrentGiftQueueKey.put(hash, pkey);
        return pkey;
    }

    /**
     * key = 品类的唯一key + 礼物的索引id
     *
     * @param info
     * @return
     */
    private String getKeyId(GiftInfoBean info) {
        return info.comboKey;
    }

    /**
     * Returns the key most recently created for this gift's comboKey, or null if createKey has not
     * seen that comboKey since the last clear.
     */
    public String getKey(GiftInfoBean info) {
        String hash = getKeyId(info);
        return mCurrentGiftQueueKey.get(hash);
    }

    private boolean isContainsUniqueId(GiftInfoBean info) {
        String unique = getUniqueId(info);
        for (QueueInfo queueInfo : priorityQueue) {
            // An empty uniqueId never matches, so gifts without one are not treated as duplicates.
            if (!TextUtils.isEmpty(unique)
                    && TextUtils.equals(queueInfo.uniqueId, unique)) {
                return true;
            }
        }
        return false;
    }

    public boolean isContainsUniqueKey(GiftInfoBean info) {
        String hash = getKeyId(info);
        String uniqueKey = getUniqueKey(info);

        HJLOG.instance.e("GIFT_QUEUE", "PriorityQueueHelper ==> isContainsUniqueKey: comboKey = " + hash + ", uniqueKey = " + uniqueKey);

        for (QueueInfo queueInfo : priorityQueue) {
            String hashTemp = getKeyId(queueInfo.item);
            // A match needs the comboKey and the uniqueKey both non-empty and both equal on the
            // same queued entry.
            boolean compareHash = !TextUtils.isEmpty(hash)
                    && TextUtils.equals(hashTemp, hash);
            boolean compareUniqueKey =!TextUtils.isEmpty(uniqueKey)
                    && TextUtils.equals(queueInfo.uniqueKey, uniqueKey);
            if (compareHash && compareUniqueKey) {
                HJLOG.instance.e("GIFT_QUEUE", "PriorityQueueHelper ==> contains comboKey = " + hash + ", uniqueKey = " + uniqueKey);
                return true;
            }
        }
        HJLOG.instance.e("GIFT_QUEUE", "PriorityQueueHelper ==> not contains comboKey = " + hash + ", uniqueKey = " + uniqueKey);
        return false;
    }

    /**
     * 只显示前showItemCount个礼物
     *
     * @param map
     * @param showItemCount
     * @return
     */

    public List<GiftInfoBean> calcTopGifts(HashMap<String, GiftInfoBean> map, int showItemCount) {

        // A zero or negative count yields an empty list without reading the map.
        if (showItemCount <= 0) {
            return new ArrayList<>();
        }
        // The caller's map is copied, then the first showItemCount queue items are laid over it by
        // key, so a queued gift replaces a map entry with the same key.
        HashMap<String, GiftInfoBean> map2 = new HashMap<>(map);
        for (int i = 0; i < showItemCount && i < size(); i++) {
            GiftInfoBean queueItem = get(i);
            map2.put(queueItem.key, queueItem);//高礼物数据按照队列顺序显示
        }
        List<GiftInfoBean> giftList = new ArrayList<>(map2.values());
        Collections.sort(giftList, new Comparator<GiftInfoBean>() {
            @Override
            public int compare(GiftInfoBean o1, GiftInfoBean o2) {
                // Highest boosted priority first; equal priorities are ordered by join order,
                // earliest first.
                long weight1 = getPriority(o1);
                long weight2 = getPriority(o2);
                if (weight1 == weight2) {
                    return (int) (o1.joinQueueOrder - o2.joinQueueOrder);
                }
                return Long.compare(weight2, weight1);
            }
        });
        // When trimmed, the result is a subList view of the sorted copy.
        if (showItemCount < giftList.size()) {
            return giftList.subList(0, showItemCount);
        } else {
            return giftList;
        }
    }

    @Override
    public void clear() {
        super.clear();
        // The key map is reset together with the queue, but the tray counter keeps counting.
        mCurrentGiftQueueKey.clear();
    }


    @Override
    public long getPriority(GiftInfoBean giftInfoBean) {
        // Example: weight 20, high-tier, sent by the current user gives 20 + 500,000,000 +
        // 100,000,000 = 600,000,020. userId must be non-null because equals is called on it.
        long priority = giftInfoBean.weight;
        if (giftInfoBean.isHighGift()) {
            priority += HIGH_GIFT_PRIORITY;
        }
        //用户自己发的礼物优先级更高
        if (giftInfoBean.userId.equals(SimpleUser.getUid())) {
            priority += MY_GIFT_PRIORITY;
        }
        return priority;
    }

    @Override
    public String getUniqueId(GiftInfoBean giftInfoBean) {
        return giftInfoBean.uniqueId;
    }

    @Override
    public String getUniqueKey(GiftInfoBean giftInfoBean) {
        return giftInfoBean.uniqueKey;
    }

    @Override
    public String getkey(GiftInfoBean giftInfoBean) {
        return giftInfoBean.key;
    }

    @Override
    public synchronized boolean push(GiftInfoBean giftInfoBean) {
        //高礼物有需求只会保留第一次的
        if (giftInfoBean.isHighGift() && isContainsUniqueId(giftInfoBean)) {
            // A rejected duplicate returns false and leaves the queued copy untouched.
            return false;
        }
        return super.push(giftInfoBean);
    }

    @Override
    public int getMaxQueueSize() {
        return mMaxQueueSize;
    }

    @Override
    public void removeSurplusItems() {
        // Removes max(mDelQueueSize, 1) items, looking each up by index counting down from
        // getMaxQueueSize() - 1. With max 10 and batch 3, after a push has made the size 11, the
        // items at indices 9, 8 and 7 go, and the entry that was at index 10 shifts down and
        // stays.
        for (int i = 1; i <= (mDelQueueSize > 0 ? mDelQueueSize : 1); i++) {
            remove(get(getMaxQueueSize() - i));
        }
    }

    @Override
    public Comparator<QueueInfo> getComparator() {
        // The base push calls this in place of its pushOrder comparator, so insert position ties
        // are ranked by createKey order.
        if (mComparator != null) return mComparator;
        return new Comparator<QueueInfo>() {
            @Override
            public int compare(QueueInfo queueInfo, QueueInfo t1) {
                long priority1 = queueInfo.priority;
                long priority2 = t1.priority;
                if (priority1 == priority2) {
                    // Equal priorities are ordered by join order, earlier first; if either item is
                    // null, the pair compares equal.
                    if (queueInfo.item != null && t1.item != null) {
                        return (int) (queueInfo.item.joinQueueOrder - t1.item.joinQueueOrder);
                    }
                }
                return Long.compare(priority2, priority1);
            }
        };
    }
}
