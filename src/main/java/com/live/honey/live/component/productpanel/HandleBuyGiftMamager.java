/*
 * Routes a finished product purchase by its buy type: NORMAL needs no follow-up, JOIN_MEMBER
 * broadcasts a MemberStatusEvent marking membership active for the event's star id, and any other
 * type is ignored.
 */
package com.live.honey.live.component.productpanel;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.live.event.BuyProductEvent;
import com.live.honey.live.event.MemberStatusEvent;

/**
 * 送礼 业务处理分发
 */
public class HandleBuyGiftMamager {
    public static final int NORMAL = 0;
    public static final int JOIN_MEMBER = 1 ;


    public static void handleBuyResultEvent(BuyProductEvent event){
        int buyType = event.getBuyType();
        switch (buyType){
            case NORMAL:
                break;

            case JOIN_MEMBER:
                NotifyDispatcher.dispatchEvent(new MemberStatusEvent(true, null, event.getStarId()));
                break;
        }
    }
}
