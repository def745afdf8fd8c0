/*
 * Call object whose result type is a raw HashSet. It is built from a map of GiftInfoBean values
 * keyed by string, a top size and a queue mode. The class itself just stores these inputs and
 * exposes them through getters. The constructor's queueModel argument is stored as queueMode.
 */
package com.live.honey.live.event.call;

import com.live.honey.live.bean.GiftInfoBean;
import com.welvavik.core.common.component.call.BaseCmpCall;

import java.util.HashMap;
import java.util.HashSet;

public class OnGetCalcTopGiftIdsCall extends BaseCmpCall<HashSet> {
    /**
     * Constants for queueMode covering all, high and low queues. The constructor accepts any int
     * and does not check it against these.
     */
    public static final int GIFT_QUEUE_ALL = 0;
    public static final int GIFT_QUEUE_HIGH = 1;
    public static final int GIFT_QUEUE_LOW = 2;

    public HashMap<String, GiftInfoBean> getOthers() {
        return this.others;
    }

    public int getQueueMode() {
        return this.queueMode;
    }

    public int getTopSize() {
        return this.topSize;
    }

    private HashMap<String, GiftInfoBean> others;


    private int queueMode;

    public OnGetCalcTopGiftIdsCall(HashMap<String, GiftInfoBean> others, int topSize, int queueModel) {
        this.others = others;
        this.topSize = topSize;
        this.queueMode = queueModel;
    }

    private int topSize;

}
