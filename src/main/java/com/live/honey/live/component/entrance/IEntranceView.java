/*
 * Declares what the entrance column accepts: profile init, layout margins, PK state, reset and
 * detach, full or single operation updates, and room-mode and bottom-game changes.
 * EntranceComponent calls init on profile events, and EntranceView implements these.
 */
package com.live.honey.live.component.entrance;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.OperationsBean;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.event.BottomGameChangeEvent;

import java.util.LinkedHashMap;

public interface IEntranceView extends IOrderView {

    void init(OnRoomProfileInitEvent event);

    /**
     * EntranceView ignores this until init has inflated the column.
     */
    void initLayoutTopParams(int originalTopMargin, int originalBottomMargin);

    /**
     * EntranceView only stores the flag; it takes effect at the next initLayoutTopParams.
     */
    void handlePkEvent(boolean isStart);

    void onReset();

    void onDetach();

    void initOperations(LinkedHashMap<String, OperationsBean> operations, String roomId);

    void updateSingleOperations(OperationsBean operationsBean, String roomId);

    void changeRoomMode(boolean fromRequest, RoomShowMode roomShowMode);

    void bottomRoomGameChangeEvent(BottomGameChangeEvent gameChangeEvent);
}
