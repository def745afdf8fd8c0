/*
 * Call whose result type is GiftInfoBean, carrying a set of gift ids and an isMastHeight flag,
 * both fixed at construction. The set is stored by reference, so later changes made by the caller
 * show through the getter.
 */
package com.live.honey.live.event.call;

import com.live.honey.live.bean.GiftInfoBean;
import com.welvavik.core.common.component.call.BaseCmpCall;

import java.util.Set;

public class OnGetTopGiftCall extends BaseCmpCall<GiftInfoBean> {

    public Set<String> getEcludeGiftIds() {
        return this.ecludeGiftIds;
    }

    public boolean isMastHeight() {
        return this.isMastHeight;
    }

    private Set<String> ecludeGiftIds;
    private boolean isMastHeight;

    public OnGetTopGiftCall(Set<String> ecludeGiftIds, boolean isMastHeight) {
        this.ecludeGiftIds = ecludeGiftIds;
        this.isMastHeight = isMastHeight;
    }
}
