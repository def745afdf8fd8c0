/*
 * Event carrying the trade number used to show a treasure box.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class ShowTreasureBoxEvent extends BaseEvent {

    private String tradeNo;

    public ShowTreasureBoxEvent(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
