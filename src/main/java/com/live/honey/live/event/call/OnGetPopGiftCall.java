/*
 * Call whose result type is GiftInfoBean, carrying a gift id string that is set at construction
 * and read through getmGiftId.
 */
package com.live.honey.live.event.call;

import com.live.honey.live.bean.GiftInfoBean;
import com.welvavik.core.common.component.call.BaseCmpCall;

public class OnGetPopGiftCall extends BaseCmpCall<GiftInfoBean> {

    public String getmGiftId() {
        return this.mGiftId;
    }

    private String mGiftId;

    public OnGetPopGiftCall(String giftId) {
        this.mGiftId = giftId;
    }
}
