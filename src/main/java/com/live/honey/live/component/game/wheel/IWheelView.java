/*
 * Contract for a wheel view. It takes wheel data and room context (master flag, room profile, room
 * id, wheel config). It answers whether a wheel exists, and supports reset, hiding, clearing
 * display settings, showing recharge, and cleanup on detach.
 */
package com.live.honey.live.component.game.wheel;

import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.WheelDataBean;

public interface IWheelView {
    void handleWheel(WheelDataBean wheelDataBean);

    void reset();

    /**
     * 是否存在转盘
     */
    boolean hasWheel();

    /**
     * 隐藏轮盘
     */
    void hideWheel();

    void onDetach();

    void setIsMaster(boolean isMaster);

    void setRoomProfileFullBean(RoomProfileFullBean roomProfileFullBean);

    void setRoomId(String roomId);

    void clearDisplaySet();

    void showRecharge();

    void setWheelConfig(LiveRoomExtBean.WheelConfig wheelConfig);

}
