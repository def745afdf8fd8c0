/*
 * Keeps the room's game entrance view in step with room events. Profile init stores the room id
 * and initialises the view. Room ext data seeds the entrance with isUpdate false. Pushed
 * PbBunchGameEntrance messages for this room pass a room check and an age check, may broadcast a
 * business mode change, and then update the entrance with isUpdate true. Reset and start events
 * are forwarded to the view.
 */
package com.live.honey.live.component.gameentrance;

import android.app.Activity;
import android.text.TextUtils;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.BunchGameBean;
import com.live.honey.live.event.StartBunchGameEvent;
import com.live.honey.live.event.UpdateBusinessModeEvent;
import com.live.honey.live.proto.PbBunchGameEntrance;
import com.live.honey.live.proto.PbRoomMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameEntranceComponent extends OrderIComponent<IGameEntranceView> {

    /**
     * Set by updateProfile; updateCheck compares each message's room id against it.
     */
    private String mRoomId;

    /**
     * msgTime of the newest accepted entrance message; it starts at 0, so the first message always
     * passes.
     */
    private long mPbBunchGameEntranceMillis;

    public GameEntranceComponent(Activity mActivity, IGameEntranceView mIView) {
        super(mActivity, mIView);
    }

    /**
     * Returns true when the message must be ignored: null message, no payload, another room, or no
     * view. Before updateProfile, mRoomId is null, so any message that carries a room id is
     * dropped.
     */
    private boolean updateCheck(PbRoomMessage message) {
        return message == null || message.getMsg() == null || !TextUtils.equals(mRoomId, message.getRoomId()) || getView() == null;
    }

    @Override
    public String getName() {
        return "GameEntranceComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent event) {
        if (getView() != null && event != null && event.getmExtBean() != null && event.getmExtBean().getBunchGame() != null) {
            getView().updateBunchGameEntrance(event.getmExtBean().getBunchGame(), false);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBunchGameEntrance(PbBunchGameEntrance bunchGameEntrance) {
        if (updateCheck(bunchGameEntrance)) {
            return;
        }

        // Drops messages older than the last accepted one, while equal times pass. For example,
        // after accepting time 1000, a message at 900 is dropped and another at 1000 is handled.
        if (mPbBunchGameEntranceMillis > bunchGameEntrance.getMsgTime()) {
            return;
        }
        mPbBunchGameEntranceMillis = bunchGameEntrance.getMsgTime();

        // Only business ids 2 and 3 change the room mode. The mode is the id when open and 0 when
        // closed, so id 3 closed dispatches (false, 0).
        if (bunchGameEntrance.getMsg().getBusinessId() == 3 || bunchGameEntrance.getMsg().getBusinessId() == 2) {
            int roomFunctionMode = 0;
            if (bunchGameEntrance.getMsg().getIsOpen()) {
                roomFunctionMode = bunchGameEntrance.getMsg().getBusinessId();
            }

            NotifyDispatcher.dispatchEvent(new UpdateBusinessModeEvent(bunchGameEntrance.getMsg().getIsOpen(), roomFunctionMode));
        }
        // Every accepted message refreshes the entrance, whatever its business id.
        getView().updateBunchGameEntrance(new BunchGameBean(bunchGameEntrance.getMsg()), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent event) {
        if (event != null && getView() != null) {
            getView().onReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBunchGame(StartBunchGameEvent event) {
        getView().launchGame();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        if (getView() != null && event != null && event.getBean() != null) {
            mRoomId = event.getBean().getRoomId();
            getView().init(event.getBean());
        }
    }

}
