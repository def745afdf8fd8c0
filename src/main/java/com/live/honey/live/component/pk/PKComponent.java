/*
 * Runs the PK overlay of a live room, feeding PK stage updates from three sources into
 * handlePKStage: the room extension snapshot, socket PbRoomPK messages and the PK setup dialog.
 * Room id, PK config, support URLs and the layout offset are gathered first from room events, and
 * socket messages are dropped until TableChangeEvent has set a positive topMargin. Stages 1 and 2
 * set up the PK view, stage 3 shows the result dialog once per PK id, and stage 4 clears the view.
 * Each accepted update is written to RoomModeRepository and broadcast through PKStateEvent or
 * HandlePKEvent. When the view reports the end through IPKListener, the result is fetched after a
 * delay unless it was already shown.
 */
package com.live.honey.live.component.pk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.PKDataBean;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.event.ClosePkDialogEvent;
import com.live.honey.live.event.ClosePkEvent;
import com.live.honey.live.event.HandlePKEvent;
import com.live.honey.live.event.HandlePKStateEvent;
import com.live.honey.live.event.PKStateEvent;
import com.live.honey.live.event.TableChangeEvent;
import com.live.honey.live.proto.PbRoomPK;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.request.ClosePKRequest;
import com.live.honey.live.request.GetPkResultRequest;
import com.live.honey.view.MaterialDialogFactory;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 1、进场初始化
 * 监听OnRoomExtEvent，初始化PK配置
 * 监听PbRoomPK, 处理PK状态
 * <p>
 * 2、开启PK
 * 点击开启pk，弹出pk设置弹窗
 * <p>
 * 3、pk开始，更新pk数据
 * 监听PbRoomPK
 * <p>
 * 4、pk结束，显示pk结果
 * 监听PbRoomPK,显示pk结果
 * 监听pk动画结束，请求pk result接口，显示pk结果
 * </p>
 */
public class PKComponent extends OrderIComponent<PKView> implements IPKListener {
    /**
     * Result codes for a PK outcome: red side wins, tie, blue side wins.
     */
    public static final int PK_RED_WIN = 1;
    public static final int PK_TIE = 2;
    public static final int PK_BLUE_WIN = 3;
    /**
     * Holds the delayed result fetch posted by onPKFinish; reset and onDetach cancel it.
     */
    private final Handler handler = new Handler();
    private PKDialog mPkDialog;
    private String roomId;
    private int topMargin;
    private LiveRoomExtBean.PKConfig pkConfig;
    private String redContributeUrl, blueContributeUrl;
    /**
     * pkId is the PK currently on screen; showResultPKId is the PK whose result has already been
     * shown, so each result dialog appears only once.
     */
    private String pkId, showResultPKId;
    /**
     * Last accepted stage 1 or 2; stages 3 and 4 do not change it, and it is used to detect the
     * move from stage 1 to stage 2.
     */
    private int stage = 0;
    /**
     * Server timestamp of the latest accepted update, used to drop updates that arrive out of
     * order.
     */
    private long serverTime = 0;


    public PKComponent(Activity context, PKView view) {
        super(context, view);
    }

    @Override
    public String getName() {
        return "PKComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * Tears down the view, the setup dialog and pending callbacks, and forgets room and PK data so
     * that a later room starts without stale ids.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        getView().onDetach();
        dismissPkDialog(null);
        handler.removeCallbacksAndMessages(null);
        roomId = null;
        pkConfig = null;
        redContributeUrl = null;
        blueContributeUrl = null;
        pkId = null;
        showResultPKId = null;
    }

    /**
     * Cancels a pending result fetch and clears the PK view, but keeps pkId and showResultPKId, so
     * a result that was already shown stays suppressed.
     */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        getView().resetPKView();
    }

    /**
     * Single entry point for stage updates from the snapshot, the socket and the dialog; it keeps
     * updates in order and dispatches on the stage value.
     */
    private void handlePKStage(PKDataBean data) {
        // Only strictly older updates are dropped: after an update at 1000 has been applied, one
        // at 990 is ignored and one at 1000 is applied again.
        if (data.getServerTime() < serverTime) {
            return;
        }
        // The repository gets every accepted stage, including values that match no branch below.
        RoomModeRepository.INSTANCE.setPkState(data.getStage());
        serverTime = data.getServerTime();
        if (data.getStage() == 1) {
            stage = data.getStage();
            initPKView(data);
        } else if (data.getStage() == 2) {
            // The start animation plays only when the previous accepted stage was 1, so a viewer
            // who joins while stage 2 is already running gets no animation.
            if (stage == 1) {
                getView().showStartPKAnim(topMargin);
            }
            stage = data.getStage();
            initPKView(data);
            getView().setPKData(data);
        } else if (data.getStage() == 3) {
            showPKResult(data);
        } else if (data.getStage() == 4) {
            NotifyDispatcher.dispatchEvent(new PKStateEvent(false));
            getView().resetPKView();
        }
    }

    /**
     * Records the PK id that the result fetch and de-duplication refer to, and registers this
     * component so that onPKFinish can trigger the fetch.
     */
    private void initPKView(PKDataBean data) {
        pkId = data.getPkId();
        getView().init(topMargin, data.getOwnerId(), roomId);
        getView().setPkListener(this);
        getView().setContributeUrl(redContributeUrl, blueContributeUrl);
        NotifyDispatcher.dispatchEvent(new HandlePKEvent(true, stage));
    }

    /**
     * Does nothing without a PK id; a successful response goes through showPKResult and its
     * once-per-PK check.
     */
    public void getPKResult() {
        if (!TextUtils.isEmpty(pkId)) {
            new GetPkResultRequest(pkId)
                    .holdBy(this)
                    .executeSingleFirst(new RequestCallback<PKDataBean>() {
                        @Override
                        public void onSuccess(int requestId, PKDataBean data) {
                            super.onSuccess(requestId, data);
                            showPKResult(data);
                        }
                    });
        }
    }

    /**
     * Both socket stage 3 and the delayed fetch end here; for example, if pkId and showResultPKId
     * are both "a", the second arrival returns without a second dialog.
     */
    private void showPKResult(PKDataBean data) {
        if (!TextUtils.isEmpty(showResultPKId) && showResultPKId.equals(pkId)) {
            return;
        }
        NotifyDispatcher.dispatchEvent(new PKStateEvent(false));
        getView().resetPKView();
        // Marked before the dialog is built so that any later arrival for the same PK is skipped.
        showResultPKId = pkId;
        showPKResultDialog(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPKDialog(HandlePKStateEvent event) {
        if (!event.isOpen) {
            LiveReport.INSTANCE.send("click_startpk");
            showPkDialog();
        } else {
            try {
                LiveReport.INSTANCE.send("click_closepk");
                MaterialDialog mMaterialDialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(), materialDialog -> {
                    closePkRequest(new ClosePkEvent());
                    // The confirm callback must return a value, so null is returned after
                    // requesting the close.
                    return null;
                });
                if (mMaterialDialog != null) {
                    mMaterialDialog.message(R.string.text_confirm_close_pk,null,null);
                    mMaterialDialog.show();
                }
            } catch (Throwable e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePkRequest(ClosePkEvent event) {
        new ClosePKRequest(pkId, roomId)
                .holdBy(this)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int requestId, BaseApiBean data) {
                        super.onSuccess(requestId, data);
                        NotifyDispatcher.dispatchEvent(new PKStateEvent(false));
                        getView().resetPKView();
                        RoomModeRepository.INSTANCE.setPkState(RoomContactsKt.PK_DEFAULT);
                    }
                });
    }

    /**
     * Any earlier setup dialog is dismissed first, so at most one exists; it needs roomId from the
     * room profile and pkConfig from the room extension.
     */
    private void showPkDialog() {
        Activity context = getActivity();
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }
        dismissPkDialog(null);
        if (TextUtils.isEmpty(roomId) || pkConfig == null) {
            return;
        }
        try {
            mPkDialog = new PKDialog();
            mPkDialog.setPkData(roomId, pkConfig);
            // A PK started from the dialog runs through the same stage handling as server updates,
            // then announces the running state.
            mPkDialog.setPkListener(pkBean -> {
                handlePKStage(pkBean);
                NotifyDispatcher.dispatchEvent(new PKStateEvent(true));
            });
            // Clears the reference on dismiss so that dismissPkDialog never acts on a closed
            // dialog.
            mPkDialog.setOnDismissListener(() -> {
                if (mPkDialog != null) {
                    mPkDialog = null;
                }
            });
            mPkDialog.show((FragmentActivity) context);
            RoomModeRepository.INSTANCE.setPkState(RoomContactsKt.PK_NONE);
        } catch (Exception e) {
            // If showing fails, no dialog reference is kept.
            mPkDialog = null;
            e.printStackTrace();
        }
    }

    public void showPKResultDialog(PKDataBean data) {
        Activity context = getActivity();
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }
        // Marks the room as out of PK once a result is displayed.
        RoomModeRepository.INSTANCE.setPkState(RoomContactsKt.PK_DEFAULT);
        PKResultDialog dialog = new PKResultDialog();
        dialog.setPkData(data);
        dialog.show((FragmentActivity) context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissPkDialog(ClosePkDialogEvent event) {
        if (mPkDialog != null) {
            if (mPkDialog.isShowing()) {
                mPkDialog.dismiss();
            }
            mPkDialog = null;
        }
    }

    @Override
    public void onPKFinish() {
        // Checked before posting and again after the 3000 ms delay, since socket stage 3 may show
        // the result during the wait.
        if (!TextUtils.isEmpty(showResultPKId) && showResultPKId.equals(pkId)) {
            return;
        }
        handler.postDelayed(() -> {
            // The activity may have closed during the delay.
            if (!ActivityUtils.isActivityAlive(getActivity())) {
                return;
            }
            if (!TextUtils.isEmpty(showResultPKId) && showResultPKId.equals(pkId)) {
                return;
            }
            getPKResult();
        }, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micNumHeightChangeEvent(TableChangeEvent event) {
        if (event == null) {
            return;
        }
        // Offset below the online bar: room top margin, the table's current offset, the online bar
        // height and the PK margin, added together. A positive value also enables socket PK
        // handling.
        topMargin = RoomContactsKt.getROOM_ONLINE_TOP_MARGIN() + event.topMargin + RoomContactsKt.getROOM_ONLINE_HEIGHT() + RoomContactsKt.getPK_TOP_MARGIN();
        getView().initLayoutParams(topMargin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent event) {
        // Without a PK config nothing is stored, which keeps the setup dialog from opening.
        if (event == null || event.getmExtBean() == null || event.getmExtBean().getPkConfig() == null) {
            return;
        }
        pkConfig = event.getmExtBean().getPkConfig();
        redContributeUrl = pkConfig.getRedSupportUrl();
        blueContributeUrl = pkConfig.getBlueSupportUrl();
        if (event.getmExtBean() != null && event.getmExtBean().getPkDataBean() != null) {
            // A snapshot stage of 0 is skipped, so a room without a PK leaves the view as it is.
            if (event.getmExtBean().getPkDataBean().getStage() != 0) {
                handlePKStage(event.getmExtBean().getPkDataBean());
            }
        }
    }

    /**
     * 普通房间模式下或PK结束时，处理PK消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPK(PbRoomPK pbRoomPK) {
        if (pbRoomPK == null || pbRoomPK.getMsg() == null) {
            return;
        }
        // An end message (stage 4) is always handled; other stages are handled only in normal room
        // mode.
        if (pbRoomPK.getMsg().getStage() != 4 && !RoomModeRepository.INSTANCE.isNormalRoomMode()) {
            return;
        }
        // The running state is announced even when the topMargin check below then drops the
        // message.
        if (pbRoomPK.getMsg() != null && (pbRoomPK.getMsg().getStage() == 1 || pbRoomPK.getMsg().getStage() == 2)) {
            NotifyDispatcher.dispatchEvent(new PKStateEvent(true));
        }
        if (topMargin > 0) {
            handlePKStage(PKDataBean.PbPkDataToPKData(pbRoomPK.getMsg()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomProfileFull(OnRoomProfileInitEvent event) {
        if (event == null || event.getBean() == null) {
            return;
        }
        // An empty room id keeps the previous one.
        if (!TextUtils.isEmpty(event.getBean().getRoomId())) {
            roomId = event.getBean().getRoomId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent event) {
        // Only the setup dialog is closed; the PK view and its ids are left untouched.
        dismissPkDialog(null);
    }
}
