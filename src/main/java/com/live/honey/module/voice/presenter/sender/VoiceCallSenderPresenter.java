/*
 * Runs the calling side of a voice call. On start it shows a call notification, built on a
 * low-priority thread from the remote user's avatar and name. Unless the call is auto-answered or
 * isCaller is set, it then plays a looping ringtone and starts the no-answer timer. Type 2 events
 * move the call to linking, and type 4 events end it. On timeout it reports the ring timeout,
 * cancels the call with "2" and ends the view as NOT_ANSWERED.
 */
package com.live.honey.module.voice.presenter.sender;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.bean.User;
import com.live.honey.module.connection.ConnectionUtil;
import com.live.honey.module.message.MessageReport;
import com.live.honey.module.notification.NotificationUtil;
import com.live.honey.module.voice.contract.AbsVoiceCallPresenter;
import com.live.honey.module.voice.contract.IVoiceCallContract;
import com.live.honey.module.voice.contract.IVoiceCallSenderView;
import com.live.honey.module.voice.state.CallingEndState;
import com.live.honey.module.voice.state.base.CallState;
import com.live.honey.util.MediaPlayerUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.UserImageLoader;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.SafeRunnable;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

public class VoiceCallSenderPresenter extends AbsVoiceCallPresenter<IVoiceCallSenderView>
    implements IVoiceCallContract.Sender {
  public VoiceCallSenderPresenter(Activity activity) {
    super(activity);
  }

  private void stopBackgroundMusic() {
    MediaPlayerUtil.INSTANCE.release("VoiceCallSenderPresenter:stopBGM");
  }

  public final void showCallNotification(){
    final Context context = activityRef.get();
    // The method returns before scheduling any work if the activity is no longer alive.
    if (!ActivityUtils.isActivityAlive(context)) {
      return;
    }

    MoliveThreadUtils.execute(ThreadType.Low, new SafeRunnable(context) {
      @Override public void startRun(@NonNull Context context) {
        // remoteUser is read once into a local, and a null user produces no notification.
        final User user = remoteUser;
        if (user == null) {
          return;
        }

        Bitmap bitmap = UserImageLoader.avatarAsBitmap(context, user.getAvatar());
        NotificationUtil.getInstance().showNotification(AppContext.getContext(),2,
            remoteUser.getName(),
            UIUtil.getString(R.string.text_audioing_notice_tips),
            bitmap);
      }
    });
  }

  public void startCall() {
    showCallNotification();
    // The notification is shown even when ringing and the timer are skipped.
    if(autoAnswered || isCaller){
      return;
    }

    MediaPlayerUtil.INSTANCE.play
("sound_call.mp3", true, "VoiceCallSenderPresenter:startCall");
    startTimer();
  }

  @Override
  public void detachView() {
    super.detachView();
    // callId is reset to empty after the base detach. The ringtone is released whether or not
    // sound was muted.
    callId = "";
    stopBackgroundMusic();
  }

  @Override
  public void handleCallType(int type) {

    HJLOG.instance.debug("VoiceCallTag", "[CallingEventSubscriber] Sender： type = " + type);
    // 2: call answered, 4: call hung up
    switch (type) {
      case 2: {
        Toaster.show(R.string.tips_msg_on_call_answered);
        // The current callId goes to onCallAnswered, which cancels the timer and starts linking.
        onCallAnswered(callId);
        stopBackgroundMusic();
        break;
      }
      case 4: {
        if (null != getMvpView()) {
          // Already connected: end the call and report the stop.
          if(getMvpView().isConnected()){
            getMvpView().onCallEnd(CallingEndState.HANG_UP);
            Toaster.show(R.string.tips_msg_hangup_call);
            stopBackgroundMusic();
            ConnectionUtil.getInstance().reportStatusStop(callId);
            return;
          }

          getMvpView().onSenderCallEnded(CallingEndState.HANG_UP, true);
        }
        break;
      }
    }
  }

  @Override public void onTimeout() {
    // The ring timeout is reported before the cancel request is sent.
    reportUserIdentity();
    cancelCall(callId,"2", null);
    if(getMvpView() != null){
      getMvpView().onSenderCallEnded(CallingEndState.NOT_ANSWERED, true);
    }

    stopBackgroundMusic();
  }

  @Override public void onTimerTick(long countDownInterval, long millisUntilFinished) {
    // The check is an exact match, so the toast appears only if a tick lands on 15000 ms
    // remaining. For example, ticks every 1000 ms counting down from 60000 hit it, but a tick at
    // 15003 does not.
    if(millisUntilFinished == 15 * 1000){
      Toaster.show(R.string.tip_msg_call_phone_absent);
    }
  }

  @Override public void start() {
    super.start();
    startCall();
  }

  /**
   * The null check covers a timer that was never created. Linking is then tagged "answerIm".
   */
  public final void onCallAnswered(String callId) {
    if (null != countDownTimer) {
      countDownTimer.cancel();
    }
    if (getMvpView() != null) {
      getMvpView().setCallState(CallState.Type.CONNECTING);
    }
    // 连接接口
    requestCallLink(callId, "answerIm");
  }

  public final void reportUserIdentity() {
    // userSex is filled from identify and userIdentity from userIdentity. Both stay 0 when
    // remoteUser is null.
    int userSex = 0;
    int userIdentity = 0;
    final User user = remoteUser;

    if(user != null){
      userSex = user.identify;
      userIdentity = user.userIdentity;
    }

    MessageReport.instance.reportCallRingTimeout(userSex,
        userIdentity);
  }
}
