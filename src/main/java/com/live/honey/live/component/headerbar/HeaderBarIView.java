/*
 * Builds the header bar of a live room and keeps it in step with room data, music playback and
 * user actions. init stores the room profile, builds or reuses a cached header layout through
 * handleRoomModeView and fills it through initData. initExt later supplies the extension bean that
 * the invite icon, music strip, menu icon and super admin badge read. Taps on the header either
 * dispatch events through NotifyDispatcher or open dialogs, and the menu dialog calls back into
 * the MoreMenuListener methods here for exit, share, mute, report and lock. Open dialogs and the
 * tip panel are held in fields so that release can dismiss them on reset or detach.
 */
package com.live.honey.live.component.headerbar;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.MusicChannelList;
import com.live.honey.live.bean.RoomModeData;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.RoomSettingData;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.component.bottombar.listener.OnRoomSettingUpdateListener;
import com.live.honey.live.component.headerbar.dialog.TopMoreDialog;
import com.live.honey.live.component.lock.MasterLockDialog;
import com.live.honey.live.component.lock.UnlockRoomRequest;
import com.live.honey.live.component.onlineuser.dialog.OnlineUserListDialogFragment;
import com.live.honey.live.component.roomshare.RoomShareUserListDialogFragment;
import com.live.honey.live.component.setting.RoomCoverSettingsDialogFragment;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.CloseLiveEvent;
import com.live.honey.live.event.RemoteMuteEvent;
import com.live.honey.live.event.ShowRoomFansEvent;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.manager.mode.RoomModeStrategy;
import com.live.honey.live.repository.RoomBaseRepository;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.settings.RoomSettingActivity;
import com.live.honey.live.soundeffect.event.ShowSelectedMusicDialogEvent;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.live.utils.RoomViewCacheUtils;
import com.live.honey.live.view.RoomInfoDialog;
import com.live.honey.module.message.panel.GlobalPanel;
import com.live.honey.module.report.ReportUrlListener;
import com.live.honey.module.report.ReportUtil;
import com.live.honey.module.share.SCShareUtil;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.util.SPKeyConstants;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.RoomImageLoader;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.view.HoneyBubblePopupWindow;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.func.LightNumberView;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welvavik.core.util.utilcode.util.ViewUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the header component, as the menu callback target handed to TopMoreDialog, and as a
 * listener for room title and announcement changes.
 */
public class HeaderBarIView extends OrderIView implements IHeaderBarView, MoreMenuListener, OnRoomSettingUpdateListener {

  private static final String TAG = "HeaderBarIView";

  private View mHeaderView;
  private ImageView mRoomCoverIv;
  private ImageView mRoomLockIv;
  private SVGAImageView mRoomCoverBorderIv;
  private MasterView mMasterView;
  private ImageView mCloseView;
  private RoomHeatView mRoomHotLevelView;
  private LightNumberView mRoomIdView;
  private View mHeaderLevelLayout;
  private TextView mHeaderRoomLevelTv;
  private ImageView mHeaderRoomLevelIv;
  private ImageView mShareView;
  private TopMoreDialog mMoreDialog;

  private ImageView mSuperAdminExplanationIv;

  /**
   * Room profile set by init. Most click handlers return early while it is null, and the update
   * methods write new values back into it so that dialogs opened later see current data.
   */
  private RoomProfileFullBean mProfileBean;

  /**
   * Extension data set by initExt. It stays null until then, so the share, super admin and setting
   * list paths do nothing before it arrives.
   */
  private LiveRoomExtBean mExtBean = null;

  private ImageView mHeaderRoomFansInviteIv;

  private View mHeaderCollect;

  private SVGAImageView mHeaderCollectSvga;

  private FrameLayout musicLayout;
  private LayUpSVGAImageView svgaImageView;
  private TextView musicNameView;
  private boolean isPKStart = false;
  private RoomShareUserListDialogFragment mShareUserListDialog;
  private RoomInfoDialog mRoomInfoCardDialog;

  /**
   * Local mute flag, seeded from ConnectManager in init and flipped by clickVoice.
   */
  private boolean isRemoteMute = false;

  /**
   * Set by updateOnlineState. The music strip is visible only when this is true and the room is in
   * a normal mode.
   */
  private boolean isOnline;
  /**
   * Records whether the last showMusic call reported a playing track. A tap on the music strip
   * reports "2" when it is true and "1" otherwise.
   */
  private boolean isMusicPlay = false;

  /**
   * Entry source given to the constructor. The values "dramalist" and "dramaplayer" suppress the
   * share tip.
   */
  private String mSrc;

  /**
   * Kept so that a new share tip can replace an old one and release can free it.
   */
  private GlobalPanel mShareTipPanel = null;


  public HeaderBarIView(FrameLayout parent, int order, String src) {
    super(parent, order);
    this.mSrc = src;
  }

  /**
   * Takes the header for the current room mode from the view cache and inflates and caches it on a
   * miss. Key TAG+"2" holds the game layout and TAG+"1" the normal one, so switching back and
   * forth reuses each inflated view. It then sizes the header, binds every child view field and
   * attaches the listeners. It must therefore run before initData or any update that touches those
   * fields.
   */
  private void handleRoomModeView() {

    if (!this.isNormalMode()) {
      mHeaderView = RoomViewCacheUtils.INSTANCE.getView(TAG + "2");
      if (mHeaderView == null) {
        RoomViewCacheUtils.INSTANCE.putView(TAG + "2", mHeaderView = View.inflate(mParentLayout.getContext(), R.layout.layout_header_game, null));
      }
    } else {
      mHeaderView = RoomViewCacheUtils.INSTANCE.getView(TAG + "1");
      if (mHeaderView == null) {
        RoomViewCacheUtils.INSTANCE.putView(TAG + "1", mHeaderView = View.inflate(mParentLayout.getContext(), R.layout.layout_header, null));
      }
    }

    addChildView(mHeaderView);
    // The cast relies on addChildView placing the header in a FrameLayout parent, which gives it
    // FrameLayout params.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mHeaderView.getLayoutParams();
    // A strategy for the current mode supplies its own header height. Without one, the shared
    // default constant is used.
    RoomModeStrategy roomModeStrategy = RoomModeRepository.INSTANCE.getRoomModeStrategy();
    if (roomModeStrategy != null) {
      layoutParams.height = roomModeStrategy.getHeaderHeight();
    } else {
      layoutParams.height = RoomContactsKt.getROOM_HEADER_HEIGHT();
    }
    // Pushes the header below the top window inset so it does not sit under the system bar.
    layoutParams.topMargin = applyWindowInsetsTop(0);
    mHeaderView.setLayoutParams(layoutParams);

    mHeaderCollect = mHeaderView.findViewById(R.id.header_collect);
    mHeaderCollectSvga = mHeaderView.findViewById(R.id.header_collect_svga);
    mHeaderRoomFansInviteIv = mHeaderView.findViewById(R.id.header_room_fans_invite_iv);
    mRoomCoverIv = mHeaderView.findViewById(R.id.room_cover_iv);
    mRoomLockIv = mHeaderView.findViewById(R.id.room_lock_iv);
    mRoomCoverBorderIv = mHeaderView.findViewById(R.id.room_cover_border_iv);
    mMasterView = mHeaderView.findViewById(R.id.header_master);
    mCloseView = mHeaderView.findViewById(R.id.header_close);
    mRoomHotLevelView = mHeaderView.findViewById(R.id.room_hot_level_view);
    mRoomIdView = mHeaderView.findViewById(R.id.header_room_id);
    // Shows the room id text at size 10 with a 12dp id tag icon.
    mRoomIdView.setIdTextSize(10f);
    mRoomIdView.setImageId(R.drawable.icon_tag_16_pt_id);
    mRoomIdView.setImageSize(UIUtil.dpToPx(12));
    mHeaderLevelLayout = mHeaderView.findViewById(R.id.header_level_layout);
    mHeaderRoomLevelTv = mHeaderView.findViewById(R.id.header_room_level_tv);
    mHeaderRoomLevelIv = mHeaderView.findViewById(R.id.header_room_level_iv);

    mShareView = mHeaderView.findViewById(R.id.share_view);
    musicLayout = mHeaderView.findViewById(R.id.music_layout);
    svgaImageView = mHeaderView.findViewById(R.id.svga_view);
    musicNameView = mHeaderView.findViewById(R.id.music_name_view);
    mSuperAdminExplanationIv = mHeaderView.findViewById(R.id.super_admin_explanation_iv);

    // Listeners are attached to the freshly bound views, because a rebuilt or newly chosen layout
    // has none of its own.
    initListener();
  }

  /**
   * Returns quietly while the views are not bound. Otherwise the badge is shown only when the
   * extension bean carries super admin data, and its icon comes from that data.
   */
  private void handleSuperAdmin() {
    if(mSuperAdminExplanationIv == null) {
      return;
    }
    if (mExtBean == null || mExtBean.superAdmin == null) {
      mSuperAdminExplanationIv.setVisibility(View.GONE);
    } else {
      mSuperAdminExplanationIv.setVisibility(View.VISIBLE);
      ImgLoadUtil.loadIntoViewNone(getActivity(), mSuperAdminExplanationIv, mExtBean.superAdmin.getIcon());
    }
  }


  /**
   * Copies the stored profile onto the bound views. Without a profile or its room info, nothing
   * changes. The cover border is applied only when non-empty, so an empty value leaves whatever
   * border the possibly cached view already shows.
   */
  private void initData() {
    if (mProfileBean == null || mProfileBean.getRoomInfo() == null) {
      return;
    }
    setRoomInfo(mProfileBean);
    updateCover(mProfileBean.getRoomInfo().getCover());
    updateTitle(mProfileBean.getRoomInfo().getTitle());
    updateCollectState(mProfileBean.getRoomInfo().isCollect());
    updateLock(mProfileBean.isLock());
    if (!TextUtils.isEmpty(mProfileBean.getRoomInfo().getRoomCoverBorder())) {
      updateCoverBorder(mProfileBean.getRoomInfo().getRoomCoverBorder());
    }
  }

  /**
   * Each handler checks the profile or activity at tap time, because those can change between
   * binding and the tap.
   */
  private void initListener() {
    mShareView.setOnClickListener(it -> {
      if (mProfileBean == null) {
        return;
      }
      // Sharing is not handled here; the tap only broadcasts an event tagged with the share
      // source.
      NotifyDispatcher.dispatchEvent(new ShowRoomFansEvent(ShowRoomFansEvent.SHARE_ROOM_SRC));

    });
    mHeaderRoomFansInviteIv.setOnClickListener(it -> {
      if (mProfileBean == null || !ActivityUtils.isActivityAlive(mParentLayout.getContext())) {
        return;
      }
      // Only the room master opens the fan list, and for anyone else the tap does nothing. initExt
      // also keeps this icon hidden unless the master may call fans.
      if (mProfileBean.isMaster()) {
        OnlineUserListDialogFragment.Companion.showFans(mParentLayout.getContext(), mProfileBean.getRoomId(), mProfileBean.isMaster(), mProfileBean.getRoomInfo());
        LiveReport.INSTANCE.send("click_roomcard_roomfans");
      }
    });
    mHeaderCollect.setOnClickListener(it -> {
      if (mProfileBean == null) {
        return;
      }
      // The collect animation plays once and hides itself in onFinished. The collect request below
      // is sent at once without waiting for the animation.
      mHeaderCollectSvga.setVisibility(View.VISIBLE);
      mHeaderCollectSvga.startSVGAAnimWithListener("room_collect.svga", 1, new SvgaLoaderCallback() {
        @Override
        public void onFinished() {
          super.onFinished();
          mHeaderCollectSvga.setVisibility(View.GONE);
        }
      });
      // Reports the viewer's identity relative to the master with the click, then sends the
      // collect request tied to this component's lifecycle holder.
      String isRoomAdmin = AdminManager.getInstance().isIdentity(mProfileBean.getMasterId());
      LiveReport.INSTANCE.reportClickCollectRoom(isRoomAdmin, 3, mProfileBean.getMasterId());
      RoomBaseRepository.INSTANCE.collectRoom(getLifeHoldable());
    });
    mCloseView.setOnClickListener(it -> {
      if (!ActivityUtils.isActivityAlive(mParentLayout.getContext())) {
        return;
      }
      // The close icon opens the more menu rather than leaving the room. Leaving goes through
      // clickExit or clickMinimize from that menu.
      showMoreDialog();
    });
    // The cover and the master view both open the same room info card.
    mRoomCoverIv.setOnClickListener(it -> showRoomInfo());
    mMasterView.setOnClickListener(it -> showRoomInfo());

    musicLayout.setOnClickListener(v -> {
      LiveReport.INSTANCE.reportClickRoomMusic(isMusicPlay ? "2" : "1");
      NotifyDispatcher.dispatchEvent(new ShowSelectedMusicDialogEvent(true));
    });

    mSuperAdminExplanationIv.setOnClickListener(v -> {
      // Opens the super admin action only when the badge data is present and its action is
      // non-empty.
      if (mExtBean != null && mExtBean.superAdmin != null && !TextUtils.isEmpty(mExtBean.superAdmin.getAction())) {
        GotoHelper.openGoto(getActivity(), mExtBean.superAdmin.getAction());
      }
    });
  }

  /**
   * Chooses the music label for the header. The online player is checked before the local one, and
   * the first that is playing decides. A playing track with a title shows that title with the
   * playing animation. A missing or empty title, or no playback at all, shows the default text
   * with the static icon.
   */
  private void initMusic() {

    if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
      MusicChannelList.MusicInfo musicInfo = NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().getPlayingMusicInfo();
      if (musicInfo != null && !TextUtils.isEmpty(musicInfo.getTitle())) {
        showMusic(true, musicInfo.getTitle());
      } else {
        showMusic(false, UIUtil.getString(R.string.text_default_music));
      }
      return;
    }
    if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
      LiveMusicInfo musicInfo = NewLiveMusicManager.getInstance().getMusicPlayHelper().getPlayingMusicInfo();
      if (musicInfo != null && !TextUtils.isEmpty(musicInfo.getTitle())) {
        showMusic(true, musicInfo.getTitle());
      } else {
        showMusic(false, UIUtil.getString(R.string.text_default_music));
      }
      return;
    }
    showMusic(false, UIUtil.getString(R.string.text_default_music));
  }

  /**
   * The normal layout applies when the current room mode is 1 or 4. Every other mode uses the game
   * header layout.
   */
  private boolean isNormalMode() {
    return RoomModeRepository.INSTANCE.isCurrentRoomMode(1) || RoomModeRepository.INSTANCE.isCurrentRoomMode(4);
  }

  /**
   * 切换房间模式 流程 1.清除原来View 2.重新绘制当前模式View 3.刷新数据
   */
  @Override
  public void changeRoomMode(boolean isGameMode, RoomShowMode roomProfileFullBean) {
    // Selection flags in the mode list are refreshed on every call, even when the layout is kept.
    refreshExtModeList(roomProfileFullBean);
    if (isGameMode) {
      // Only when isGameMode is set is the header rebuilt. It is then refilled from the
      // mProfileBean and mExtBean already held, so no data is requested again.
      removeChildView(mHeaderView);
      mHeaderView = null;
      handleRoomModeView();
      initData();
      initExt(mExtBean);
      // Uses the same rule as init: the drama entry sources skip the share tip.
      boolean isFromConcertList = TextUtils.equals("dramalist", mSrc) || TextUtils.equals("dramaplayer", mSrc);
      if (!isFromConcertList) {
        showShareTipPanel();
      }
    }

  }

  @Override
  public void changeBackGround() {
    // Opens the cover settings sheet only while the host activity is alive.
    if (!ActivityUtils.isActivityAlive(getActivity())) {
      return;
    }
    LiveReport.INSTANCE.send("click_changebackground");
    RoomCoverSettingsDialogFragment.Companion.newInstance().show(getActivity().getSupportFragmentManager(), "RoomCoverSettingsDialogFragment");
  }

  @Override
  public void clickExit() {
    if (!ActivityUtils.isActivityAlive(mParentLayout.getContext())) {
      return;
    }
    if (mProfileBean != null) {
      HJLOG.instance.debug("LIVE_FLOAT","close:roomId = "+mProfileBean.getRoomId());
    }
    // Exit dispatches CloseLiveEvent(false), while clickMinimize dispatches CloseLiveEvent(true,
    // false). The two paths differ only in these arguments and in their report names.
    NotifyDispatcher.dispatchEvent(new CloseLiveEvent(false));
    LiveReport.INSTANCE.send("click_room_exit");
  }

  @Override
  public void clickMinimize() {
    if (!ActivityUtils.isActivityAlive(mParentLayout.getContext())) {
      return;
    }
    LiveReport.INSTANCE.send("click_room_keep");
    NotifyDispatcher.dispatchEvent(new CloseLiveEvent(true, false));
  }

  @Override
  public void settingShow() {
    if (!ActivityUtils.isActivityAlive(getActivity())) {
      return;
    }
    // Opening settings also requires a loaded profile.
    if (mProfileBean == null || mParentLayout == null) {
      return;
    }
    LiveReport.INSTANCE.send("click_roompage_bar_settings");
    RoomSettingActivity.Companion.start(getActivity());
  }

  @Override
  public void clickShareFriend() {
    if (!ActivityUtils.isActivityAlive(getActivity())) {
      return;
    }
    LiveReport.INSTANCE.send("click_share_room");
    // The reference clears itself on dismiss, so release only dismisses a dialog that is still
    // open.
    mShareUserListDialog = RoomShareUserListDialogFragment.Companion.newInstance();
    mShareUserListDialog.setOnDismissListener(() -> mShareUserListDialog = null);
    mShareUserListDialog.setRoomProfileFull(mProfileBean);
    mShareUserListDialog.show(getActivity().getSupportFragmentManager(), "RoomShareUserListDialogFragment");
  }

  @Override
  public void clickShareWhatsApp() {
    if (!ActivityUtils.isActivityAlive(mParentLayout.getContext())) {
      return;
    }
    // The report is sent before the share data check, so a tap without share data is still counted
    // but shares nothing.
    LiveReport.INSTANCE.send("click_shareroom_whatsapp");
    if (mExtBean == null || mExtBean.getShare() == null) {
      return;
    }
    // WhatsApp receives the image plus text built as title, newline and url. For example, title
    // "Join" and url u give "Join\nu".
    SCShareUtil.getInstance().shareWhatsappPhotoAsync(mParentLayout.getContext(), mExtBean.getShare().getImg(), mExtBean.getShare().getTitle() + "\n" + mExtBean.getShare().getUrl());
  }

  @Override
  public void clickShareMore() {
    if (!ActivityUtils.isActivityAlive(mParentLayout.getContext())) {
      return;
    }
    LiveReport.INSTANCE.send("click_shareroom_link");
    if (mExtBean == null || mExtBean.getShare() == null) {
      return;
    }
    // The system share receives the title and the url as separate values.
    SCShareUtil.getInstance().shareSystemLink(mParentLayout.getContext(), mExtBean.getShare().getTitle(), mExtBean.getShare().getUrl());
  }

  @Override
  public void clickVoice() {
    // Flips the flag, syncs the open menu's switch, then broadcasts the new state. The report uses
    // 1 for muted and 2 for unmuted.
    isRemoteMute = !isRemoteMute;
    if (mMoreDialog != null) {
      mMoreDialog.setVoiceOn(isRemoteMute);
    }
    NotifyDispatcher.dispatchEvent(new RemoteMuteEvent(isRemoteMute));
    LiveReport.INSTANCE.reportMute(isRemoteMute ? 1 : 2);
  }

  @Override
  public void clickReport() {
    if (!ActivityUtils.isActivityAlive(getActivity()) || mProfileBean == null) {
      return;
    }
    LiveReport.INSTANCE.send("click_roommore_report");
    // The report payload is a JSON object holding the room id. If put throws, the stack trace is
    // printed and "{}" is sent instead.
    JSONObject messageData = new JSONObject();
    try {
      messageData.put("roomId", mProfileBean.getRoomId());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // ReportUtil resolves a report page for this room's master, and the resulting url opens in a
    // web view with a toolbar.
    new ReportUtil(ReportUtil.ReportType.ROOM, mProfileBean.getMasterId(), messageData.toString(), null, new ReportUrlListener() {
      @Override
      public void onReceiveUrl(String url) {
        WebViewActivity.startWithToolbar(getActivity(), url, true);
      }
    });
  }

  @Override
  public void lockClick() {
    if (mProfileBean == null) {
      return;
    }
    // An unlocked room opens the lock dialog with its id and cover. A locked room instead asks for
    // confirmation before unlocking.
    if (!mProfileBean.isLock()) {
      MasterLockDialog.start(getActivity(), mProfileBean.getRoomId(), mProfileBean.getRoomCover());
      return;
    }
    MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(), materialDialog -> {
      // Runs the unlock request under the lifecycle holder. On success it shows a toast and clears
      // the profile's lock flag. The lambda returns null because the confirm callback must return
      // a value.
      new UnlockRoomRequest().holdBy(getLifeHoldable()).execute(new RequestCallback<BaseApiBean>() {
        @Override
        public void onSuccess(int statusCode, BaseApiBean response) {
          Toaster.show(R.string.unlock_success);
          mProfileBean.setLock(false);
          LiveReport.INSTANCE.send("unlockroom_success");
        }
      });
      return null;
    });
    // The factory may return null, and then no dialog appears.
    if (dialog != null) {
      dialog.message(R.string.dialog_unlock_content,null, null);
      dialog.show();
    }
  }

  @Override
  public void init(RoomProfileFullBean bean) {
    // init may run again with a new profile. The header is built only when none exists, such as
    // the first time or after onReset, while the data is refilled every time.
    mProfileBean = bean;
    if (mHeaderView == null) {
      handleRoomModeView();
    }
    initData();
    // Seeds the mute flag from the connection manager so that the menu toggle starts at the
    // current state.
    isRemoteMute = ConnectManager.getConnectManager().remoteMute;
    // 点击剧集 或 播放器 不展示
    boolean isFromConcertList = TextUtils.equals("dramalist", mSrc) || TextUtils.equals("dramaplayer", mSrc);
    if (!isFromConcertList) {
      showShareTipPanel();
    }
  }

  @Override
  public void initExt(LiveRoomExtBean bean) {
    // A null bean is ignored and the previous one is kept.
    if (bean == null) {
      return;
    }
    mExtBean = bean;
    // The invite icon shows only for the master when the extension allows calling fans. A missing
    // profile hides it.
    handleInvite(mProfileBean != null && mProfileBean.isMaster() && bean.isCanCallFans());
    initMusic();
    if (mExtBean != null) {
      // The stealth flag swaps the menu icon and its size.
      updateUserStealth(mExtBean.isStealth);
    }
    handleSuperAdmin();
  }

  @Override
  public void showMusic(boolean isOnline, String name) {
    if (musicLayout == null) {
      return;
    }
    // The field isOnline, set by updateOnlineState, decides visibility together with the room
    // mode. The parameter of the same name shadows it here. It is stored in isMusicPlay and
    // chooses between the animation and the static icon.
    isMusicPlay = isOnline;
    musicLayout.setVisibility(isNormalMode() && this.isOnline ? View.VISIBLE : View.GONE);
    musicNameView.setText(name);
    if (isOnline) {
      svgaImageView.startSVGAAnim("room_live_online.svga", 0);
    } else {
      svgaImageView.setImageResource(R.drawable.icon_16_pt_room_music);
    }

  }

  @Override
  public void setPKState(boolean isStart) {
    isPKStart = isStart;
  }

  @Override
  public void updateOnlineState(boolean isOnline) {
    this.isOnline = isOnline;
    // Online state feeds the strip's visibility, so the music label is recomputed.
    initMusic();
  }

  @Override
  public void updateCollectState(boolean isCollect) {
    // Visibility first follows isCollect alone. When a profile is loaded, it is overridden so the
    // collect button is hidden for the master as well as after collecting. An open room info card
    // is then refreshed with the profile.
    mHeaderCollect.setVisibility(isCollect ? View.GONE : View.VISIBLE);
    if (mProfileBean != null) {
      mProfileBean.getRoomInfo().setCollect(isCollect);
      mHeaderCollect.setVisibility(mProfileBean.isMaster()||isCollect?View.GONE:View.VISIBLE);
    }
    if (mRoomInfoCardDialog != null) {
      mRoomInfoCardDialog.updateCollect(mProfileBean);
    }
  }

  @Override
  public void updateRoomHeat(String level, int hotNum) {
    // Forwarded only once the heat view is bound.
    if (mRoomHotLevelView != null) {
      mRoomHotLevelView.updateRoomHeat(level, hotNum);
    }
  }

  @Override
  public void updateRoomLevel(String levelName) {
    if (mHeaderRoomLevelTv != null) {
      mHeaderRoomLevelTv.setText(levelName);
    }
  }

  @Override
  public void updateRoomSettingList(List<RoomSettingData> settingList) {
    // The setting list is kept only when an extension bean exists; otherwise it is dropped.
    if (mExtBean == null) {
      return;
    }
    mExtBean.settingList = settingList;
  }

  @Override
  public void updateCover(String cover) {
    // Stores the new cover in the profile so dialogs opened later show it, then loads it into the
    // header.
    if (mProfileBean != null) {
      mProfileBean.getRoomInfo().setCover(cover);
    }
    RoomImageLoader.cover(getActivity(), mRoomCoverIv, cover, UIUtil.dpToPx(5));
  }

  @Override
  public void updateCoverBorder(String coverBorder) {
    // An empty value hides the frame. A non-empty one shows the view and starts its animation
    // under the scene name "room.coverFrame".
    if (!TextUtils.isEmpty(coverBorder)) {
      mRoomCoverBorderIv.setVisibility(View.VISIBLE);
      mRoomCoverBorderIv.startSVGAAnimWithListener(coverBorder,0, new SvgaLoaderCallback(){
        @NonNull
        @Override
        public String getScene() {
          return "room.coverFrame";
        }
      });
    } else {
      mRoomCoverBorderIv.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateLock(boolean isLock) {
    // Keeps the profile's lock flag in step with the icon, because lockClick decides between
    // locking and unlocking from that flag.
    if (mProfileBean != null) {
      mProfileBean.setLock(isLock);
    }
    if (mRoomLockIv != null) {
      mRoomLockIv.setVisibility(isLock ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void updateTitle(String title) {
    if (mMasterView != null) {
      mMasterView.updateTitle(title);
    }
    if (mProfileBean != null) {
      mProfileBean.getRoomInfo().setTitle(title);
    }
  }

  @Override
  public void updateUserStealth(boolean isStealth) {
    if (mCloseView == null) {
      return;
    }
    // Stealth uses the stealth icon at 32dp and otherwise the menu icon at 24dp. The params are
    // changed and then set again so the new size takes effect.
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCloseView.getLayoutParams();
    if (isStealth) {
      layoutParams.width = UIUtil.dpToPx(32);
      layoutParams.height = UIUtil.dpToPx(32);
      mCloseView.setImageResource(R.drawable.icon_room_header_stealth);
    } else {
      mCloseView.setImageResource(R.drawable.ic_action_menu_dark);
      layoutParams.width = UIUtil.dpToPx(24);
      layoutParams.height = UIUtil.dpToPx(24);
    }
    mCloseView.setLayoutParams(layoutParams);
  }

  @Override
  public void onRoomSettingUpdate(String title, String announce) {
    // Only the stored room info is updated here; the header title view is not redrawn.
    if (mProfileBean != null && mProfileBean.getRoomInfo() != null) {
      mProfileBean.getRoomInfo().setTitle(title);
      mProfileBean.getRoomInfo().setAnnounce(announce);
    }
  }

  @Override
  public void handleInvite(boolean show) {
    // Checked because this can be called before the header views are bound.
    if (mHeaderRoomFansInviteIv != null) {
      mHeaderRoomFansInviteIv.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onDetach() {
    // Besides closing dialogs, this drops both cached layouts, so a later attach inflates fresh
    // ones. onReset keeps the cache, and the next handleRoomModeView reuses the detached view.
    release();
    RoomViewCacheUtils.INSTANCE.removeView(TAG + "1");
    RoomViewCacheUtils.INSTANCE.removeView(TAG + "2");
  }

  @Override
  public void onReset() {
    release();
    removeChildView(mHeaderView);
    mHeaderView = null;
  }

  /**
   * Clears every selection, then marks the entries whose mode, type and game id all match the
   * shown mode. For example, shown mode 2, type 1 and game id "a" select only entries whose detail
   * has mode 2, type 1 and game id "a". A null detail on either side leaves the entry unselected.
   */
  private void refreshExtModeList(RoomShowMode roomShowMode) {
    if (mExtBean == null || mExtBean.modeList == null) {
      return;
    }
    List<RoomModeData> modeList = mExtBean.modeList;
    for (RoomModeData modeData : modeList) {
      modeData.setSelected(false);
      if (modeData.getModeDetail() != null && roomShowMode.getDetail() != null) {
        if (roomShowMode.getMode() == modeData.getModeDetail().getMode() && roomShowMode.getType() == modeData.getModeDetail().getType() && TextUtils.equals(roomShowMode.getDetail().getGameId(), modeData.getModeDetail().getGameId())) {
          modeData.setSelected(true);
        }
      }
    }

  }

  /**
   * Dismisses any open dialogs and clears their references. The heat view is released but kept,
   * because the header view it lives in can be reused from the cache.
   */
  private void release() {
    if (mRoomInfoCardDialog != null) {
      mRoomInfoCardDialog.dismiss();
      mRoomInfoCardDialog = null;
    }
    if (mMoreDialog != null) {
      mMoreDialog.dismiss();
      mMoreDialog = null;
    }
    if (mShareUserListDialog != null) {
      mShareUserListDialog.dismiss();
      mShareUserListDialog = null;
    }

    if (mRoomHotLevelView != null) {
      mRoomHotLevelView.release();
    }

    if(mShareTipPanel != null) {
      mShareTipPanel.release();
      mShareTipPanel = null;
    }

    OnlineUserListDialogFragment.Companion.dismissDialog();

  }

  private void setRoomInfo(RoomProfileFullBean profileBean) {
    if (mRoomIdView != null) {
      // The light number is drawn at the room info light id height from dimens.
      mRoomIdView.bindLightNumber(UIUtil.getDimensionPixelSize(R.dimen.room_info_light_id_height),profileBean.getDisplayRoomId(), profileBean.getRoomLightNumber());
    }
    // The level row is shown only when the room info carries a level, and it takes both the title
    // and the icon from it.
    if (profileBean.getRoomInfo() != null && profileBean.getRoomInfo().getRoomLevel() != null) {
      mHeaderLevelLayout.setVisibility(View.VISIBLE);
      updateRoomLevel(profileBean.getRoomInfo().getRoomLevel().title);
      ImgLoadUtil.loadIntoViewNone(getActivity(), mHeaderRoomLevelIv, profileBean.getRoomInfo().getRoomLevel().icon);
    } else {
      ViewUtils.setVisible(false, mHeaderLevelLayout);
    }
    if (mRoomHotLevelView != null) {
      mRoomHotLevelView.setRoomInfo(profileBean);
    }
  }


  /**
   * Any showing menu is dismissed and a new one is built each time, so it always gets the current
   * profile, extension bean and this listener. No menu opens without a profile and a live
   * activity.
   */
  private void showMoreDialog() {
    if (mMoreDialog != null && mMoreDialog.isShowing()) {
      mMoreDialog.dismiss();
    }
    mMoreDialog = null;
    if (mProfileBean == null || !ActivityUtils.isActivityAlive(getActivity())) {
      return;
    }
    mMoreDialog = TopMoreDialog.Companion.newInstance();
    mMoreDialog.setOnDismissListener(() -> mMoreDialog = null);
    mMoreDialog.setData(mProfileBean, mExtBean, HeaderBarIView.this);
    // Guards against showing the same fragment twice.
    if (!mMoreDialog.isShowing() && !mMoreDialog.isAdded()) {
      mMoreDialog.show(getActivity().getSupportFragmentManager(), "TopMoreDialog");
    }
  }

  private void showRoomInfo() {
    if (mProfileBean == null) {
      return;
    }
    LiveReport.INSTANCE.send("click_roomcard");
    // A new card is made on each tap. Its reference clears on dismiss, so updateCollectState
    // refreshes only a card that is open.
    mRoomInfoCardDialog = new RoomInfoDialog();
    mRoomInfoCardDialog.setOnDismissListener(() -> mRoomInfoCardDialog = null);
    mRoomInfoCardDialog.setData(mProfileBean);
    if (getActivity() != null) {
      mRoomInfoCardDialog.show(getActivity().getSupportFragmentManager(), "RoomInfoDialog");
    }
  }


  private void showShareTipPanel() {
    // Posted to the close view's queue so it runs after the header is laid out and the anchor has
    // a position. The tip is shown only to the room master, and only while the stored flag is
    // false; the flag is set true right after showing. Any earlier panel is dismissed first, and
    // confirming the tip opens the more menu.
    mCloseView.post(() -> {
      boolean hasShowed = SPUtils.getInstance().getBoolean(SPKeyConstants.ROOM_FIRST_CREATED_KEY, false);
      boolean isRoomMaster = mProfileBean != null ? mProfileBean.isMaster() : false;
      if (isRoomMaster && !hasShowed && ActivityUtils.isActivityAlive(getActivity())) {
        if (null != mShareTipPanel) {
          mShareTipPanel.dismiss();
          mShareTipPanel = null;
        }
        mShareTipPanel = new GlobalPanel(getActivity())
            .setAnchorView(mCloseView)
            .setBackgroundColor(UIUtil.getColor(R.color.color_06bd4b))
            .setPosition(HoneyBubblePopupWindow.Position.BOTTOM)
            .setBubbleMargins(UIUtil.dpToPx(8), UIUtil.dpToPx(0), UIUtil.dpToPx(8), UIUtil.dpToPx(8))
            .setText(UIUtil.getString(R.string.text_room_share_tips))
            .setIconRes(R.drawable.icon_24_pt_share_whatsapp)
            .setIconSize(UIUtil.dpToPx(20))
            .setIconMargins(0, 0, UIUtil.dpToPx(4), 0)
            .setConfirmListener(() -> {
              showMoreDialog();
              LiveReport.INSTANCE.send("click_roomshare_tips");
            })
            .buildPopup()
            .show();
        LiveReport.INSTANCE.send("show_roomshare_tips");
        SPUtils.getInstance().put(SPKeyConstants.ROOM_FIRST_CREATED_KEY, true);

      }
    });
  }
}
