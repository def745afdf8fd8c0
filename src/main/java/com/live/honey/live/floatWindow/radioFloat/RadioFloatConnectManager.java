/*
 * Keeps the voice link of a minimized audio room in step with server seat messages. The
 * constructor takes the shared ConnectManager, attaches a LinkMessageManager and registers a
 * connection callback. Seat-list updates store the list in the room profile, switch the role (1
 * when the current user holds a seat, 2 otherwise) and apply the user's own mute flag. Hug-down,
 * seat lock, kick-out and connection errors make the user leave the seat through a
 * UserFinishRequest, but only once setProfileFullBean has supplied a profile. close and release
 * undo the registrations, and release also releases the shared ConnectManager.
 */
package com.live.honey.live.floatWindow.radioFloat;

import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.component.voiceConnection.media.LinkMessageManager;
import com.live.honey.live.component.voiceConnection.media.PlayVolumeHelper;
import com.live.honey.live.floatWindow.base.listener.IConnectListener;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbHugDownMicSeat;
import com.live.honey.live.proto.PbInviteMember;
import com.live.honey.live.proto.PbKickOut;
import com.live.honey.live.proto.PbLinkVersion;
import com.live.honey.live.proto.PbLockMicSeat;
import com.live.honey.live.proto.PbMicStarLight;
import com.live.honey.live.proto.PbMuteMicSeat;
import com.live.honey.live.proto.PbUnMuteMicSeat;
import com.live.honey.live.request.UserFinishRequest;
import com.live.honey.module.connection.ConnectionCallBack;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.toast.Toaster;

import java.util.List;

/**
 *
 * 音频悬浮管理器链接处理
 */
public class RadioFloatConnectManager {

  /**
   * Built at field initialisation so init can attach it. close and release detach it but never set
   * it to null.
   */
  private LinkMessageManager messageManager = new LinkMessageManager();
  /**
   * Set through setProfileFullBean and cleared by close and release. While it is null,
   * userDownSeat sends nothing and isCurrentUserOnline returns false.
   */
  private RoomProfileFullBean profileFull;
  private ConnectManager connectManager;
  private PlayVolumeHelper playVolumeHelper;

  /**
   * Field initialisers run before this body, so connectionCallBack and messageManager already
   * exist when init registers and attaches them.
   */
  public RadioFloatConnectManager() {
    init();
  }

  /**
   * onError, onSeriousError and onSocketIoError each call userDownSeat with seat -1 and
   * sendRequest true, which switches the role to 2 and asks the server to free the seat. All other
   * events are ignored except the volume of other users.
   */
  ConnectionCallBack connectionCallBack = new ConnectionCallBack() {
    @Override
    public void onFinish() {

    }

    @Override
    public void onError(int errorType, String msg) {
      userDownSeat(-1, true);
    }

    @Override
    public void onSeriousError(int errorCode, String errorType) {
      userDownSeat(-1, true);
      //数据打点
      LiveReport.INSTANCE
          .reportRoomExceptionStatus("im_connect_time_out");
      Toaster.show(
          UIUtil.getString(R.string.error_msg_network));
      // A serious error also tears down the whole screen float, not just this link.
      ScreenFloatManager.getInstance().release();
    }

    @Override
    public void onSocketIoError(int errorType, String msg) {
      userDownSeat(-1, true);
      LiveReport.INSTANCE.reportRoomExceptionStatus("im_socket_io_exception");
      Toaster.show(
          UIUtil.getString(R.string.error_msg_network));
    }

    @Override
    public void onThrowError(int errorType, String msg) {

    }

    @Override
    public void onRtcError(int errorType) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void joinSuccess(int uid) {
    }

    @Override
    public void onNetworkQuality(int quality, int txQuality, int rxQuality) {
    }

    @Override
    public void retrySuccess() {
    }

    @Override
    public void onAudioQuality(int uid, int quality) {
    }

    @Override
    public void audioVolumeChange(boolean onMicVolume, AudioVolumeWeight micVolumeWeight) {

    }

    @Override
    public void audioVolumeChange(AudioVolumeWeight[] others) {
      // The callback is registered in init before playVolumeHelper is created, and close and
      // release null the helper, so this check covers both gaps.
      if (playVolumeHelper != null) {
        playVolumeHelper.setVolume(others);
      }
    }
  };

  /**
   * Order matters: the callback is added before the volume helper exists (see the null check in
   * audioVolumeChange), and the message listener is installed last.
   */
  private void init() {
    connectManager = ConnectManager.getConnectManager();
    messageManager.attach();
    connectManager.addConnectionCallback(connectionCallBack);
    playVolumeHelper = new PlayVolumeHelper();
    messageManager.setMessageListener(new LinkMessageManager.IMessageListener() {
      @Override
      public void updateLinkData(List<LinkDataBean> linkData, long version, boolean isUpdateAll) {
        // version and isUpdateAll are ignored, so every list is treated as the full seat list.
        updateLink(linkData);
      }

      @Override
      public void hugUp(Live.HugUpMicSeat msg) {

      }

      @Override
      public void hugDown(PbHugDownMicSeat msg) {
        if (msg.getMsg() != null) {
          // sendRequest true, so the role drops to 2 before the finish request for this seat
          // number.
          userDownSeat(msg.getMsg().getSeatNo(), true);
        }
      }

      @Override
      public void muteSeat(PbMuteMicSeat msg) {
        if (connectManager != null) {
          // A server-side seat mute is applied directly to the local microphone. The unmute
          // handler below mirrors it.
          connectManager.micMute(true);
        }
      }

      @Override
      public void unMuteMicSeat(PbUnMuteMicSeat msg) {
        if (connectManager != null) {
          connectManager.micMute(false);
        }
      }

      @Override
      public void userOffline(String uid, int reason) {

      }

      @Override
      public void lockMic(PbLockMicSeat msg) {
        if (msg.getMsg() != null) {
          userDownSeat(msg.getMsg().getSeatNo(), true);
        }
      }

      @Override
      public void inviteMember(PbInviteMember msg) {

      }

      @Override
      public void linkVersionChange(PbLinkVersion msg) {

      }

      @Override
      public void kickOut(PbKickOut msg) {
        Toaster.show(R.string.text_kick_out);
        if (isCurrentUserOnline()) {
          // sendRequest false, so the role is not switched here; the finish request is sent only
          // if the stored profile shows the user seated, and the screen float is then released
          // either way.
          userDownSeat(msg.getMsg().getSeatNo(), false);
        }
        ScreenFloatManager.getInstance().release();
      }

      @Override
      public void micStarLight(PbMicStarLight msg) {

      }

    });
  }


  /**
   * Checks the stored profile using LinkDataBean.isSelf, whereas isOnline compares the user id of
   * a supplied list.
   */
  private boolean isCurrentUserOnline() {
    if (profileFull != null && profileFull.getLinkData() != null) {
      for (LinkDataBean linkDataBean : profileFull.getLinkData()) {
        if (linkDataBean.isSelf()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Role and mute are applied even when no profile is stored yet; only the profile update needs
   * it.
   */
  private void updateLink(List<LinkDataBean> linkData) {
    //处理连麦态
    if (profileFull != null) {
      profileFull.setLinkData(linkData);
    }
    changeRole(linkData);
    muteState(linkData);
  }

  /**
   * Example: for seats [other, self with mute true], micMute(true) is called. With no self entry,
   * the mic state is left unchanged.
   */
  private void muteState(List<LinkDataBean> seat) {
    for (int i = 0; i < seat.size(); i++) {
      LinkDataBean linkDataBean = seat.get(i);
      if (linkDataBean.isSelf()) {
        connectManager.micMute(linkDataBean.isSelfMute());
      }
    }
  }

  /**
   * Example: an empty seat list makes isOnline false, so switchRole(2), the same value
   * userDownSeat uses when leaving a seat.
   */
  private void changeRole(List<LinkDataBean> seats) {
    if (isOnline(seats)) {
      connectManager.switchRole(1);
    } else {
      connectManager.switchRole(2);
    }
  }

  /**
   * Compares against SimpleUser.getUid(). Seats with no user never match.
   */
  private boolean isOnline(List<LinkDataBean> seats) {
    for (LinkDataBean linkDataBean : seats) {
      if (linkDataBean.getUser() != null &&
          SimpleUser.getUid().equals(linkDataBean.getUser().getUid())) {
        return true;
      }
    }
    return false;
  }

  /**
   * seatNo is -1 on connection errors. sendRequest only controls the role switch: the
   * UserFinishRequest is sent whenever profileFull is set.
   */
  private void userDownSeat(int seatNo, boolean sendRequest) {
    if (profileFull == null) {
      return;
    }
    if (connectManager != null && sendRequest) {
      connectManager.switchRole(2);
    }

    // Both request callbacks only delegate to the base class, so the outcome does not change any
    // state here.
    new UserFinishRequest(profileFull.getRoomId(), seatNo)
        .executeSingleFirst(new RequestCallback<BaseApiBean>() {

          @Override
          public void onError(int code, String error) {
            super.onError(code, error);
          }

          @Override
          public void onSuccess(int code, BaseApiBean data) {
            super.onSuccess(code, data);
          }

        });

  }

  /**
   * 关闭房间或者推出房间
   */
  public void close() {
    // Unlike release, this leaves the shared ConnectManager running and only removes this
    // manager's hooks from it.
    if (connectManager != null) {
      connectManager.removeConnectionCallback(connectionCallBack);
    }
    if (playVolumeHelper != null) {
      playVolumeHelper.release();
    }
    if (messageManager != null) {
      messageManager.detach();
    }
    profileFull = null;
    connectManager = null;
    playVolumeHelper = null;
  }

  /**
   * Same teardown as close, plus connectManager.release() on the shared instance.
   */
  public void release() {
    if (connectManager != null) {
      connectManager.removeConnectionCallback(connectionCallBack);
      connectManager.release();
    }
    if (playVolumeHelper != null) {
      playVolumeHelper.release();
    }
    if (messageManager != null) {
      messageManager.detach();
    }
    profileFull = null;
    connectManager = null;
    playVolumeHelper = null;
  }

  public void setConnectListener(IConnectListener connectListener) {
    // Must run before close or release, since both set playVolumeHelper to null.
    playVolumeHelper.setConnectListener(connectListener);
  }

  public void setProfileFullBean(RoomProfileFullBean bean) {
    this.profileFull = bean;
    // A null bean clears the profile but leaves the message manager's room id unchanged.
    if (messageManager != null && profileFull != null) {
      messageManager.setRoomId(profileFull.getRoomId());
    }
  }
}
