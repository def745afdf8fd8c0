package com.live.honey.live.event.call;

import com.live.honey.live.bean.FlyGiftPositionBean;
import com.welvavik.core.common.component.call.BaseCmpCall;

/**
 * Asks the seat table where the seats of the sender (fromId) and the receiver (toId) are.
 */
public class FlyGiftPositionCall extends BaseCmpCall<FlyGiftPositionBean> {

    private final String fromId;
    private final String toId;

    public FlyGiftPositionCall(String fromId, String toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }
}
