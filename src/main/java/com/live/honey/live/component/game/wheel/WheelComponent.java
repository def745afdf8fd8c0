/*
 * Connects a wheel game view to room events and server requests. Room profile init supplies roomId
 * and the master flag, and roomId is then sent with every request. Pushed PbWheelData or a
 * ShowWheelEvent passes through handleWheelData, which records the game id and registers this
 * component as the view's IWheelListener, so join, start and close actions in the view come back
 * here as requests. Request callbacks check isAttach, which onAttach sets and onDetach clears, so
 * responses that arrive after detach do not touch the view or open goto links. Action and
 * play-again responses open the goto string the server returns.
 */
package com.live.honey.live.component.game.wheel;

import android.app.Activity;

import com.elmelin.hiui.HJLOG;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.WheelActionBean;
import com.live.honey.live.bean.WheelBean;
import com.live.honey.live.bean.WheelDataBean;
import com.live.honey.live.component.game.RoomBottomGameManager;
import com.live.honey.live.event.CloseWheelDialogSettingEvent;
import com.live.honey.live.event.CloseWheelEvent;
import com.live.honey.live.event.CreateWheelEvent;
import com.live.honey.live.event.GotoLuckWheelEvent;
import com.live.honey.live.event.HideWheelEvent;
import com.live.honey.live.event.PlayAgainEvent;
import com.live.honey.live.event.ShowWheelEvent;
import com.live.honey.live.proto.PbWheelData;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.request.CloseWheelRequest;
import com.live.honey.live.request.GetWheelActionRequest;
import com.live.honey.live.request.JoinWheelRequest;
import com.live.honey.live.request.PlayAgainRequest;
import com.live.honey.live.request.StartWheelRequest;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.innergoto.GotoHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WheelComponent extends OrderIComponent<WheelView> implements IWheelListener {


    /**
     * Set from the room profile and passed into every request; it stays null until an
     * OnRoomProfileInitEvent arrives.
     */
    private String roomId;
    /**
     * Id of the last wheel that handleWheelData accepted. A CloseWheelEvent closes this id, so
     * before any wheel data arrives it sends null.
     */
    private String mGameId;
    /**
     * Non-null only after profile init; playAgainEvent uses it as the sign that the room profile
     * is known.
     */
    private RoomProfileFullBean fullBean;
    /**
     * Read by the async callbacks so that work arriving after onDetach is skipped.
     */
    private boolean isAttach = false;


    public WheelComponent(Activity activity, WheelView activityView) {
        super(activity, activityView);
    }


    @Override
    public String getName() {
        return "WheelComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideWheel(HideWheelEvent hideWheelEvent) {
        if (getView() != null) {
            getView().hideWheel();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        isAttach = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWheel(CloseWheelEvent mCloseWheelEvent) {
        // The bus event carries no id, so the tracked mGameId is passed on to the IWheelListener
        // overload below, which sends the close request.
        onCloseWheel(mGameId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWheelDialogSetting(CloseWheelDialogSettingEvent mCloseWheelDialogSettingEvent) {
        getView().dismissSettingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWheel(CreateWheelEvent mCreateWheelEvent) {
        getView().showRouletteSettingDialog(1);
    }

    @Override
    public void onDetach() {
        // The view is detached first, then the base. Clearing isAttach makes pending callbacks
        // skip their work, and the shared RoomBottomGameManager data is reset on every detach.
        if (getView() != null) {
            getView().onDetach();
        }
        super.onDetach();
        isAttach = false;
        RoomBottomGameManager.INSTANCE.resetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWheelData(PbWheelData wheelData) {
        if (wheelData != null && wheelData.getMsg() != null) {
            HJLOG.instance.debug("PbWheelData", "PbWheelData = " + wheelData.getMsg());
            WheelDataBean wheelDataBean = WheelDataBean.pbToWheelData(wheelData.getMsg());
            // Data is handled only when its stage is 4 or the room is in normal mode. For example,
            // stage 2 in a room that is not in normal mode is dropped, while stage 4 is handled in
            // any mode.
            if (wheelDataBean.getStage() == 4 || RoomModeRepository.INSTANCE.isNormalRoomMode()) {
                handleWheelData(wheelDataBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoLuckWheel(GotoLuckWheelEvent mGotoLuckWheelEvent) {
        // Asks the server for the wheel action; on success getWheelAction opens the goto string it
        // returns.
        getWheelAction();
    }

    /**
     * Called by the view through IWheelListener with the wheel's group id, after handleWheelData
     * has registered this component.
     */
    @Override
    public void onJoinWheel(String groupId) {
        new JoinWheelRequest(groupId, roomId)
                .holdBy(this)
                .execute(new RequestCallback<WheelBean>() {
                    @Override
                    public void onError(int errorCode, String errMsg) {
                        // Error code 20405, while attached and with a view present, shows the
                        // recharge prompt instead of the default handling; every other error falls
                        // through to the base callback.
                        if (isAttach && errorCode == 20405 && getView() != null) {
                            getView().showRecharge();
                        } else {
                            super.onError(errorCode, errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(int resultCode, WheelBean result) {
                        super.onSuccess(resultCode, result);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomExtEvent(OnRoomExtEvent event) {
        if (getView() != null && event != null && event.getmExtBean() != null) {
            getView().setWheelConfig(event.getmExtBean().getWheelConfig());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomProfileFull(OnRoomProfileInitEvent onRoomProfileFullEvent) {
        if (onRoomProfileFullEvent != null) {
            this.fullBean = onRoomProfileFullEvent.getBean();
            // roomId is stored before the view check, so requests carry the room id even when no
            // view is present.
            roomId = fullBean.getRoomId();
            if (getView() != null) {
                getView().setRoomProfileFullBean(fullBean);
                getView().setIsMaster(fullBean.isMaster());
                getView().setRoomId(roomId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent onRoomResetEvent) {
        if (getView() != null) {
            getView().reset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWheel(ShowWheelEvent mShowWheelEvent) {
        WheelDataBean wheelDataBean = mShowWheelEvent.getTurnTableBean();
        // Clears the view's display set before handing over the data. The pushed path in
        // onEventWheelData does not clear it and is also gated by stage and room mode.
        getView().clearDisplaySet();
        handleWheelData(wheelDataBean);
    }

    @Override
    public void onStartWheel(String groupId) {
        // No callback is passed, so neither success nor failure is observed here.
        new StartWheelRequest(groupId, roomId)
                .holdBy(this)
                .execute(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playAgainEvent(PlayAgainEvent playAgainEvent) {
        // Playing again needs both the profile and a view; otherwise the event is ignored.
        if (fullBean != null && getView() != null) {
            playAgain();
        }
    }


    @Override
    public void onCloseWheel(String groupId) {
        new CloseWheelRequest(roomId, groupId)
                .holdBy(this)
                .execute(new RequestCallback<WheelBean>() {
                    @Override
                    public void onSuccess(int resultCode, WheelBean result) {
                        super.onSuccess(resultCode, result);
                        // The wheel is hidden on success only while the component is still
                        // attached.
                        if (isAttach && getView() != null) {
                            getView().hideWheel();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errMsg) {
                        super.onError(errorCode, errMsg);
                    }
                });
    }

    private void getWheelAction() {
        new GetWheelActionRequest(roomId)
                .holdBy(this)
                .execute(new RequestCallback<WheelActionBean>() {
                    @Override
                    public void onError(int errorCode, String errMsg) {
                        super.onError(errorCode, errMsg);
                    }

                    @Override
                    public void onSuccess(int resultCode, WheelActionBean bean) {
                        super.onSuccess(resultCode, bean);
                        if (isAttach && bean != null) {
                            GotoHelper.openGoto(AppContext.getContext(), bean.getGotoStr());
                        }
                    }
                });
    }

    private void handleWheelData(WheelDataBean wheelDataBean) {
        // Null data or a missing view returns before mGameId changes, so the previous id stays the
        // target for closing.
        if (wheelDataBean == null || getView() == null) {
            return;
        }
        mGameId = wheelDataBean.getGameId();
        // The listener is set before handleWheel, so any listener call the view makes while
        // handling the data reaches this component.
        getView().setWheelListener(this);
        getView().handleWheel(wheelDataBean);
    }

    private void playAgain() {
        new PlayAgainRequest(roomId)
                .holdBy(this)
                .execute(new RequestCallback<WheelActionBean>() {
                    @Override
                    public void onError(int errorCode, String errMsg) {
                        // The same code 20405 branch as in joining, but here showRechargeDialog
                        // receives the server's message.
                        if (errorCode == 20405 && getView() != null) {
                            getView().showRechargeDialog(errMsg);
                        } else {
                            super.onError(errorCode, errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(int resultCode, WheelActionBean bean) {
                        super.onSuccess(resultCode, bean);
                        // Opens the returned goto only while attached and only when the response
                        // has a body.
                        if (isAttach && bean != null) {
                            GotoHelper.openGoto(AppContext.getContext(), bean.getGotoStr());
                        }
                    }
                });
    }
}
