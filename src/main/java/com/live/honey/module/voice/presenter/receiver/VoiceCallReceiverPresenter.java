/*
 * Runs the answering side of a voice call. While ringing, it plays a looping ringtone unless muted
 * and starts the base timer. When the user answers, it stops both, verifies the call through
 * VoiceCallRepository, calls the answer API, and then links the call with the id that comes back.
 * Server events reaching handleCallType end the call as hang-up, cancel or not answered. A failure
 * at either network step ends the view with FAILED.
 */
package com.live.honey.module.voice.presenter.receiver;

import android.app.Activity;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.bean.call.CallCheckInfo;
import com.live.honey.bean.call.CallResult;
import com.live.honey.module.connection.ConnectionUtil;
import com.live.honey.module.voice.VoiceCallRepository;
import com.live.honey.module.voice.api.AnswerCallRequest;
import com.live.honey.module.voice.contract.AbsVoiceCallPresenter;
import com.live.honey.module.voice.contract.IVoiceCallContract;
import com.live.honey.module.voice.contract.IVoiceCallReceiverView;
import com.live.honey.module.voice.state.CallingEndState;
import com.live.honey.module.voice.state.base.CallState;
import com.live.honey.util.MediaPlayerUtil;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.toast.Toaster;

/**
 * Call receiver presenter.
 */
public class VoiceCallReceiverPresenter extends AbsVoiceCallPresenter<IVoiceCallReceiverView>
    implements IVoiceCallContract.Receiver {
  public VoiceCallReceiverPresenter(Activity activity) {
    super(activity);
  }

  /**
   * Forwards to requestAnswer, and answerCall's check callback calls it with the verified id.
   */
  public static void answerFromCallback(VoiceCallReceiverPresenter presenter, String channelId) {
    presenter.requestAnswer(channelId);
  }

  public final void requestAnswer(String callId) {
    new AnswerCallRequest(callId).holdBy(getLifeHolder()).execute(new RequestCallback<CallResult>() {
      @Override
      public void onSuccess(int code, CallResult data) {
        super.onSuccess(code, data);
        // Linking uses the id from the answer response rather than the one passed in, tagged
        // "answerApi", while the sender side uses "answerIm".
        requestCallLink(data.callId, "answerApi");
      }

      @Override public void onError(int code, String msg) {
        super.onError(code, msg);
        if(getMvpView() != null){
          getMvpView().onCallEnd(CallingEndState.FAILED);
        }
      }
    });
  }

  public final void stopBackgroundMusic() {
    MediaPlayerUtil.INSTANCE.release("VoiceCallReceiverPresenter:stopBGM");
  }

  @Override public void detachView() {
    super.detachView();
    // This matches start, which only plays the ringtone when not muted.
    if(!isMuted){
      stopBackgroundMusic();
    }
  }

  @Override public void handleCallType(int type) {
    HJLOG.instance.debug("VoiceCallTag", "[CallingEventSubscriber] Receiver： type = " + type);
    // 4: call hung up or cancelled, 3: not answered
    switch (type) {
      // If connected, type 4 is a hang-up and a stop is reported for the current callId. Otherwise
      // it is a cancel and nothing is reported. Both cases release the timer and the ringtone.
      case 4: {
        Toaster.show(R.string.tips_msg_hangup_call);
        getMvpView().onCallEnded(getMvpView().isConnected() ? CallingEndState.HANG_UP : CallingEndState.CANCEL);
        if(getMvpView().isConnected()){
          ConnectionUtil.getInstance().reportStatusStop(callId);
        }
        releaseTimer();
        stopBackgroundMusic();
        break;
      }
      case 3:{
        Toaster.show(R.string.tips_msg_not_responding);
        getMvpView().onCallEnded(CallingEndState.NOT_ANSWERED);
        releaseTimer();
        break;
      }
    }
  }

  /**
   * Timeout ends the call through onCallEnd, whereas type 3 in handleCallType goes through
   * onCallEnded with the same NOT_ANSWERED state.
   */
  @Override public void onTimeout() {
    Toaster.show(R.string.tips_msg_not_responding);
    if(getMvpView() != null){
      getMvpView().onCallEnd(CallingEndState.NOT_ANSWERED);
    }
  }

  @Override public void start() {
    super.start();
    // An auto-answered call, or one where this side is the caller, neither rings nor starts the
    // no-answer timer.
    if(autoAnswered || isCaller){
      return;
    }

    if(!isMuted){
      MediaPlayerUtil.INSTANCE.play("sound_call.mp3", true, "VoiceCallReceiverPresenter:start");
    }
    startTimer();
  }

  public void answerCall(String callId, String imCallId) {
    HJLOG.instance.debug("VoiceCallTag", "answerCall ");
    // The ringtone and timer are stopped before the network check, so ringing does not continue
    // while the check and answer requests run.
    stopBackgroundMusic();
    releaseTimer();
    if(getMvpView() != null) {
      getMvpView().setCallState(CallState.Type.CONNECTING);
    }

    VoiceCallRepository.INSTANCE.checkCall(callId
, imCallId, new RequestCallback<CallCheckInfo>() {
      @Override public void onSuccess(int code, CallCheckInfo data) {
        super.onSuccess(code, data);
        if(data != null && getMvpView() != null) {
          // The check counts only with code 0 and a non-empty callId. The verified id then
          // replaces the shared callId, so later hang-up reporting uses it. With code 0 and an
          // empty id, the call ends as FAILED. With null data or no view, nothing happens and the
          // view stays CONNECTING.
          if(code == 0 && !TextUtils.isEmpty(data.callId)) {
            //Check success
            VoiceCallReceiverPresenter.this.callId = data.callId;
            VoiceCallReceiverPresenter.answerFromCallback(VoiceCallReceiverPresenter.this, VoiceCallReceiverPresenter.this.callId);
            return;
          }

          //Check failed
          getMvpView().onCallEnd(CallingEndState.FAILED);
        }
      }

      @Override public void onError(int code, String msg) {
        super.onError(code, msg);
        if(getMvpView() != null) {
          getMvpView().onCallEnd(CallingEndState.FAILED);
        }
      }
    });
  }
}
