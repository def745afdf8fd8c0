package com.live.honey.module.voice.contract;

import android.app.Activity;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.bean.FollowResult;
import com.live.honey.bean.User;
import com.live.honey.bean.call.CallInfoBean;
import com.live.honey.bean.call.CallResult;
import com.live.honey.bean.event.NetworkEvent;
import com.live.honey.bean.im.MessageBody;
import com.live.honey.module.connection.ConnectionCallBack;
import com.live.honey.module.connection.ConnectionUtil;
import com.live.honey.module.me.presenter.OtherInfoPresenter;
import com.live.honey.module.me.presenter.PersonalRepository;
import com.live.honey.module.message.MessageReport;
import com.live.honey.module.voice.VoiceCallTimeHelper;
import com.live.honey.module.voice.api.GetCallLinkRequest;
import com.live.honey.module.voice.api.RefreshCallTaskRequest;
import com.live.honey.module.voice.api.RefuseCallRequest;
import com.live.honey.module.voice.api.StopCallRequest;
import com.live.honey.module.voice.event.CallEvent;
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager;
import com.live.honey.module.voice.state.CallingEndState;
import com.live.honey.module.voice.state.base.CallState;
import com.live.honey.util.MediaPlayerUtil;
import com.live.honey.util.datatrack.DataTrackHelper;
import com.live.honey.util.timer.SimpleCountDownTimer;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.lifeholder.WeakObject;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.toast.Toaster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one call's state. start() registers the event bus and connection callback, and
 * detachView() undoes both. The activity is held weakly so the presenter does not keep it alive.
 */
public abstract class AbsVoiceCallPresenter<T extends IVoiceCallingView> extends MVPPresenter<T> implements IVoiceCallContract {

    public AbsVoiceCallPresenter(Activity activity) {
        this.activityRef = new WeakObject<>(activity);
    }

    private static final String TAG = "VoiceCallTag";
    public String callId;
    public String targetUserId;
    public String callType;
    public User remoteUser;

    public SimpleCountDownTimer countDownTimer;

    public boolean autoAnswered;

    /**
     * Set when the screen takes over a call that is already running; such a call neither rings
     * nor starts the answer timeout again.
     */
    public boolean isCaller;

    public boolean isMuted;

    //channel id
    public String channelId;

    public WeakObject<Activity> activityRef;


    /**
     * 连接状态回调
     */
    public ConnectionCallBack connectionCallBack = new ConnectionCallBack() {

        // Every callback here returns early once the view is detached, so late connection events
        // do nothing after the screen is gone.
        @Override
        public void onError(int code, String msg) {
            HJLOG.INSTANCE.error(TAG, "[ConnectionUtil]--> onError : code = " + code + "  , msg = " + msg);
            if (getMvpView() == null) {
                return;
            }
            getMvpView().onCallEnd(CallingEndState.FAILED);
        }

        @Override
        public void onFinish() {
            HJLOG.INSTANCE.debug(TAG, "[ConnectionUtil]--> onFinish");
            if (getMvpView() == null) {
                return;
            }

            //上报停止推流
            ConnectionUtil.getInstance().reportStatusStop(callId);
            // The stop status is reported before the view is told to end, using the callId held at
            // that moment.
            getMvpView().onCallEnd(CallingEndState.HANG_UP);
        }

        @Override
        public void audioVolumeChange(boolean localToTalker, AudioVolumeWeight message) {
            if (getMvpView() == null) {
                return;
            }
            getMvpView().onVolumeChange(localToTalker, message);
        }

        @Override
        public void audioVolumeChange(AudioVolumeWeight[] messages) {

        }

        @Override
        public void onSocketIoError(int code, String msg) {

        }

        @Override
        public void onThrowError(int code, String msg) {

        }

        @Override
        public void onRtcError(int error) {

        }

        @Override
        public void onNetworkQuality(int remoteUid, int localQuality, int remoteQuality) {

        }

        @Override
        public void onSeriousError(int code, String msg) {

        }

        @Override
        public void retrySuccess() {

        }

        @Override
        public void joinSuccess(int error) {

        }


        @Override
        public void onSuccess() {
            HJLOG.INSTANCE.debug(TAG, "[ConnectionUtil]--> onSuccess");

            if (getMvpView() == null) {
                return;
            }
            // This guard keeps a repeated onSuccess from resetting the state or redrawing call
            // info. The info shown is whatever initLink last stored in the float manager.
            if (getMvpView().getState() != CallState.Type.CONNECTED) {
                getMvpView().setCallState(CallState.Type.CONNECTED);
                //更新下状态
                getMvpView().showCallInfo(ScreenVoiceFloatManager.getInstance().getCallInfo());
            }
        }

        @Override
        public void onAudioQuality(int type, int quality) {

        }
    };

    //请求呼叫接口信息
    public void requestCallLink(String callId, String callType) {
        HJLOG.INSTANCE.debug(TAG, "startConnect : callId=  " + callId);
        // The request is bound to the activity's life holder. A null response is ignored, so no
        // connection is started.
        new GetCallLinkRequest(callId, callType)
                .holdBy(getLifeHolder())
                .execute(new RequestCallback<CallInfoBean>() {
                    @Override
                    public void onSuccess(int httpCode, CallInfoBean response) {
                        super.onSuccess(httpCode, response);
                        if (getMvpView() == null) {
                            return;
                        }
                        if (response != null) {//拿到呼叫信息
                            startConnection(AbsVoiceCallPresenter.this, response);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                    }
                });
    }

    /**
     * 连接流程
     */
    public static void startConnection(AbsVoiceCallPresenter presenter, CallInfoBean callInfoBean) {
        presenter.initLink(callInfoBean);
    }

    /**
     * 关注用户
     */
    private void followUser() {
        DataTrackHelper.trackFollowClick(8, targetUserId);
        // Sends "1" only for verified users, and null otherwise.
        String extra = SimpleUser.isVerified() ? "1" : null;
        PersonalRepository.INSTANCE.doFollow(targetUserId, extra, callId, true, getLifeHolder(), new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int httpCode, FollowResult response) {
                super.onSuccess(httpCode, response);
                if (getMvpView() != null) {
                    getMvpView().setFollow(true);
                }
            }
        });

    }

    /**
     * 取消关注用户
     */
    private void unfollowUser() {
        DataTrackHelper.trackUnfollowClick(8);
        PersonalRepository.INSTANCE.doUnFollow(targetUserId, new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int httpCode, FollowResult response) {
                super.onSuccess(httpCode, response);
                if (getMvpView() != null) {
                    getMvpView().setFollow(false);
                }
            }
        }, getLifeHolder());
    }

    /**
     * Returns null after detachView clears the reference. The cast assumes the activity implements
     * ILifeHoldable and fails with ClassCastException if it does not.
     */
    public ILifeHoldable getLifeHolder() {
        if (activityRef == null) {
            return null;
        } else {
            return (ILifeHoldable) activityRef.get();
        }
    }

    /**
     * When true, detachView leaves the connection, the call timer helper and the float window's
     * call info in place, so the call outlives this screen.
     */
    public boolean keepAlive = false;

    public abstract void handleCallType(int type);

    @Override
    public void detachView() {
        super.detachView();

        // Teardown of the call itself is skipped when keepAlive is set. Event and callback
        // unregistering always run, so a detached presenter gets no more events.
        if (!keepAlive) {
            endConnect(channelId);
            VoiceCallTimeHelper.INSTANCE.release();
            ScreenVoiceFloatManager.getInstance().setCallInfo(null);
        }
        BaseEventSubscriber.unregister(this);
        ConnectionUtil.getInstance().removeCallBack(connectionCallBack);

        // After this, getLifeHolder() returns null for any request made later.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        //倒计时相关
        releaseTimer();
    }

    public abstract void onTimeout();

    public void onTimerTick(long countDownInterval, long millisUntilFinished) {

    }

    /**
     * 接听通话
     */
    public void answerCall(String callId, String callType, String channelId) {
        // Stops the ringing before connecting. releaseTimer() then cancels the countdown so
        // onTimeout cannot fire after the call is answered.
        MediaPlayerUtil.INSTANCE.release("VoiceCallReceiverPresenter:answerAutoCall");
        if (getMvpView() != null) {
            getMvpView().setCallState(CallState.Type.CONNECTING);
        }
        requestCallLink(callId, channelId);
        releaseTimer();
    }

    /**
     * 接收方或主动发起方 取消发起会话
     */
    public void cancelCall(String channelId, String callId, OnCancelCallSucceed callback) {
        // Only a successful stop calls the callback; a failure is silent here.
        new StopCallRequest(channelId, callId)
                .holdBy(getLifeHolder())
                .execute(new RequestCallback<CallResult>() {
                    @Override
                    public void onSuccess(int httpCode, CallResult response) {
                        super.onSuccess(httpCode, response);
                        if (callback != null) {
                            callback.onCancelSucceed();
                        }
                    }
                });
    }

    /**
     * 关注用户或者取消关注
     */
    public void toggleFollow(boolean status) {
        // status is the current follow state: true means already followed, so this unfollows.
        if (status) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    public void endConnect(String chanelId) {
        HJLOG.INSTANCE.debug(TAG, getClass().getSimpleName() + "#EndConnect : [ ConnectionUtil#release ]");
        ConnectionUtil.getInstance().release();
        ConnectionUtil.getInstance().resetAudioState();
    }

    public final void initLink(CallInfoBean callInfoBean) {
        // The presenter's callId overwrites the one in the bean. The bean is published to the
        // float manager even when channelId is empty, but the connection is only initialized when
        // a channel id is present.
        callInfoBean.setCallId(callId);
        channelId = callInfoBean.getChannelId();
        ScreenVoiceFloatManager.getInstance().setCallInfo(callInfoBean);
        if (TextUtils.isEmpty(channelId)) {
            HJLOG.INSTANCE.debug(TAG, "channelId is Null");
            return;
        }

        HJLOG.INSTANCE.debug(TAG, "init link");
        ConnectionUtil.getInstance().init(getLifeHolder(), 901, callInfoBean);
    }

    public final void loadUserInfo() {
        // A cached remote user is shown straight away. Otherwise it is loaded asynchronously and
        // delivered through setRemoteUser.
        if (remoteUser == null) {
            new OtherInfoPresenter(targetUserId).loadUserInfo(this::setRemoteUser);
        } else {
            if (getMvpView() != null) {
                getMvpView().showUser(remoteUser);
            }
        }
    }

    public final void setRemoteUser(User user) {
        remoteUser = user;
        if (getMvpView() != null) {
            getMvpView().showUser(remoteUser);
        }
    }

    public void startTimer() {
        // The timer is created once and reused, so calling startTimer again restarts the same
        // instance. The log prints whole seconds: 29500 ms left shows as 29s.
        if (countDownTimer == null) {
            countDownTimer = new SimpleCountDownTimer(1000, 30000) {
                @Override
                public void onTick(long countDownInterval, long millisUntilFinished) {
                    HJLOG.INSTANCE.debug(TAG, "[ onTick ] time left : " + millisUntilFinished / 1000 + "s");
                    AbsVoiceCallPresenter.this.onTimerTick(countDownInterval, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    onTimeout();
                }
            };
        }
        countDownTimer.start();
    }

    public void releaseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.release();
            countDownTimer = null;
        }
    }

    /**
     * Each registration here has a matching removal in detachView(); calling start twice without
     * detaching registers the callback again.
     */
    public void start() {
        //拿用户信息 绑定事件 绑定音频声音变化
        loadUserInfo();
        BaseEventSubscriber.register(this);
        ConnectionUtil.getInstance().addCallBack(connectionCallBack);
    }

    /**
     * 通过EventBus 接收CallEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCalling(CallEvent event) {
        if (getMvpView() == null) {
            return;
        }
        if (event == null || event.getMessage() == null) {
            return;
        }
        MessageBody call = event.getMessage().getCall();
        if (call == null) {
            return;
        }
        //初始化call id
        if (TextUtils.isEmpty(callId)
                || TextUtils.equals(callId, call.getCallId())) {
            callId = call.getCallId();

            //处理类型
            int type = event.getMessage().getType();
            handleCallType(type);

            // Type 9 events also show the call's text in addition to the type handling.
            if (type == 9) {
                getMvpView().showCallMessage(call.getText());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetworkStatus(NetworkEvent event) {
        if (event == null) {
            return;
        }
        // Only loss of network is acted on; regaining it is ignored.
        if (!event.isHasNetwork()) {
            MessageReport.instance.send("status_call_abort");
            Toaster.show(R.string.request_network_error);
        }
    }

    /**
     * 刷新通话任务
     */
    public void refreshCallTask() {
        // Nothing is refreshed until a call id is known.
        if (TextUtils.isEmpty(callId)) {
            return;
        }
        new RefreshCallTaskRequest(callId).holdBy(getLifeHolder())
                .executeSingleLast(new RequestCallback<CallInfoBean>() {
                    @Override
                    public void onSuccess(int httpCode, CallInfoBean response) {
                        super.onSuccess(httpCode, response);
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().showCrystalTask(response.getCrystalTask());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                    }
                });
    }

    /**
     * 拒绝通话
     */
    public void refuseCall(String channelId, OnCancelCallSucceed callback) {
        // Unlike cancelCall, a failed refuse ends the call on the view as FAILED.
        new RefuseCallRequest(channelId).holdBy(getLifeHolder())
                .execute(new RequestCallback<CallResult>() {
                    @Override
                    public void onSuccess(int httpCode, CallResult response) {
                        super.onSuccess(httpCode, response);
                        if (callback != null) {
                            callback.onCancelSucceed();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                        if (getMvpView() != null) {
                            getMvpView().onCallEnd(CallingEndState.FAILED);
                        }
                    }
                });
    }

    public void disconnectInBackground() {
        MoliveThreadUtils.execute(ThreadType.High, () -> ConnectionUtil.getInstance().updateSpeakerState());
    }

    public void stopConnection() {
        ConnectionUtil.getInstance().applyPublishEnabled();
    }
}
