/*
 * View contract for the game entrance: it is initialised from the profile, updated with entrance
 * beans, reset, and told to launch the game.
 */
package com.live.honey.live.component.gameentrance;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.BunchGameBean;
import com.live.honey.live.bean.RoomProfileFullBean;

public interface IGameEntranceView extends IOrderView {
    void init(RoomProfileFullBean roomProfileFullBean);

    void launchGame();

    void onReset();

    /**
     * isUpdate is false for the room ext seed and true for pushed messages.
     */
    void updateBunchGameEntrance(BunchGameBean bunchGameBean, boolean isUpdate);
}
