/*
 * Contract the tray component uses on its view: tray lists for GiftTrayLogic, plus layout changes
 * driven by room and gift panel events.
 */
package com.live.honey.live.component.producttray;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.RoomShowMode;

import java.util.List;

public interface IProductTrayView extends IOrderView {
    List<GiftTrayViewMix> getHighGiftTrayViews();
    List<GiftTrayViewMix> getLowGiftTrayViews();
    /**
     * A height of 0 returns the trays to their resting position.
     */
    void giftPanelShow(int height);
    void heightChange(int heightSize);
    void changeRoomMode(boolean isWing, RoomShowMode model);
    void init(OnRoomProfileInitEvent event);
    void setGiftTrayVisibility(boolean visibility);
}
