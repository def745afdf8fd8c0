/*
 * Call whose result type is Integer, carrying one isHigh flag set at construction.
 */
package com.live.honey.live.event.call;

import com.welvavik.core.common.component.call.BaseCmpCall;

public class OnGetGiftQueueSizeCall extends BaseCmpCall<Integer> {
    public boolean isHigh() {
        return this.isHigh;
    }

    private boolean isHigh;

    public OnGetGiftQueueSizeCall(boolean isHigh) {
        this.isHigh = isHigh;
    }
}
