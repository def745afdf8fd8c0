/*
 * Call whose result type is GiftInfoBean, carrying a set of gift ids and an isHeight flag, both
 * fixed at construction. The set is stored by reference, so later changes made by the caller show
 * through the getter.
 */
package com.live.honey.live.event.call;

import com.live.honey.live.bean.GiftInfoBean;
import com.welvavik.core.common.component.call.BaseCmpCall;

import java.util.Set;

public class OnGetPopTopGiftCall extends BaseCmpCall<GiftInfoBean> {

    public Set<String> getEcludeGiftIds() {
        return this.ecludeGiftIds;
    }

    public boolean isHeight() {
        return this.isHeight;
    }

    private Set<String> ecludeGiftIds;
    private boolean isHeight;

    public OnGetPopTopGiftCall(Set<String> ecludeGiftIds, boolean isHeight) {
        this.ecludeGiftIds = ecludeGiftIds;
        this.isHeight = isHeight;
    }
}
