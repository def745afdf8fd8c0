/*
 * View contract driven by HeaderBarComponent. init and initExt set the starting state, each update
 * method pushes one changed field, and onReset and onDetach follow the room lifecycle.
 */
package com.live.honey.live.component.headerbar;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.RoomSettingData;
import com.live.honey.live.bean.RoomShowMode;

import java.util.List;

public interface IHeaderBarView extends IOrderView {

    void changeRoomMode(boolean changeUi, RoomShowMode roomShowMode);

    void handleInvite(boolean show);

    void init(RoomProfileFullBean roomProfileFullBean);

    void initExt(LiveRoomExtBean liveRoomExtBean);

    void onDetach();

    void onReset();

    void setPKState(boolean isStart);

    void showMusic(boolean show, String musicName);

    void updateCollectState(boolean isCollect);


    void updateCover(String cover);

    /**
     * Receives the component's remembered border, which may be null when no URL has been stored
     * yet.
     */
    void updateCoverBorder(String coverBorder);

    void updateLock(boolean isLock);

    void updateOnlineState(boolean isOnline);

    /**
     * rank and value come straight from a room heat message, without any room id filter.
     */
    void updateRoomHeat(String rank, int value);

    /**
     * Called from the component's timer helper rather than directly from the message handler.
     */
    void updateRoomLevel(String roomLevel);

    void updateRoomSettingList(List<RoomSettingData> list);

    void updateTitle(String title);

    void updateUserStealth(boolean isInvisibility);
}
