/*
 * Component event whose single constructor-set flag, read through isShow, tells subscribers
 * whether the roulette should show.
 */
package com.live.honey.live.event;

import com.welvavik.core.common.component.evet.BaseCmpEvent;

public class ShowRouletteEvent extends BaseCmpEvent {

    private boolean isShow;

    public ShowRouletteEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
