/*
 * Declares the callbacks that ChatComponent forwards room events to: margin changes, PK and bottom
 * game changes, profile init, reset and detach.
 */
package com.live.honey.live.component.chat;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.event.BottomGameChangeEvent;

public interface IRoomChatView extends IOrderView {

    void bottomRoomGameChangeEvent(BottomGameChangeEvent event);

    void initLayoutParams(int topMargin, int bottomMargin);

    void handlePkEvent(boolean isOpen);

    void onDetach();

    void onReset();

    void init(RoomProfileFullBean event);

}
