/*
 * Event carrying a single integer count, set at construction and read with getNum.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class UpdateBackpackNumEvent extends BaseEvent {
    private int num;

    public UpdateBackpackNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
