/*
 * Runs the multi-seat voice table of a live room. It listens for room events on the main thread,
 * keeps the current seat list inside the room profile, and pushes seat changes to the view, to the
 * voice connection manager and to other components through dispatched events. The first room
 * profile event sets up the mic manager, the socket message listener and the voice connection
 * once. After that, seat updates come from socket messages, version changes, a 60-second polling
 * timer and network recovery, and all of them go through updateLinkDataSuccess or
 * updateLinkDataDefault, which work out again whether the current user holds a seat and switch the
 * connection role to match. Leaving the room goes through closeLive, which may ask for overlay
 * permission to keep a floating window, and then onDetach, which removes listeners and timers and,
 * unless a floating window is kept, takes the user off the mic and sends the exit-room request.
 */
package com.live.honey.live.component.voiceConnection.multiVoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.ConnectionBean;
import com.live.honey.bean.EmptyResult;
import com.live.honey.bean.event.ForegroundChangeEvent;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.BaseLiveRequestParams;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.EmoticonBean;
import com.live.honey.live.bean.FlyGiftPositionBean;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.LinkDataListBean;
import com.live.honey.live.bean.LinkDataSingleBean;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.MicMenuBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.RoomComponentHelper;
import com.live.honey.live.component.voiceConnection.BigSeatTipsFragment;
import com.live.honey.live.component.voiceConnection.SeatManager;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.component.voiceConnection.media.LinkMessageManager;
import com.live.honey.live.component.voiceConnection.media.MicManager;
import com.live.honey.live.component.voiceConnection.multiVoice.view.MicDialog;
import com.live.honey.live.component.voiceConnection.multiVoice.view.MultiVoiceView;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.event.CloseAllMusicDialogEvent;
import com.live.honey.live.event.CloseLiveEvent;
import com.live.honey.live.event.CurrentUserListEvent;
import com.live.honey.live.event.FlyMicSeatGifEvent;
import com.live.honey.live.event.HandlePKEvent;
import com.live.honey.live.event.HostOnlineEvent;
import com.live.honey.live.event.NetworkTipEvent;
import com.live.honey.live.event.ReleaseFinishEvent;
import com.live.honey.live.event.RemoveMemberEvent;
import com.live.honey.live.event.RoomModeChangeEvent;
import com.live.honey.live.event.RoomSeatBgChangeEvent;
import com.live.honey.live.event.UserSeatMuteEvent;
import com.live.honey.live.event.call.FlyGiftPositionCall;
import com.live.honey.live.event.call.OnGetVideoScreenFullStatusCall;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbHugDownMicSeat;
import com.live.honey.live.proto.PbInviteMember;
import com.live.honey.live.proto.PbIsShowMicThumbs;
import com.live.honey.live.proto.PbKickOut;
import com.live.honey.live.proto.PbLinkVersion;
import com.live.honey.live.proto.PbLockMicSeat;
import com.live.honey.live.proto.PbMicRole;
import com.live.honey.live.proto.PbMicStarLight;
import com.live.honey.live.proto.PbMuteMicSeat;
import com.live.honey.live.proto.PbRoomBigSeatAlert;
import com.live.honey.live.proto.PbRoomBigSeatTips;
import com.live.honey.live.proto.PbUnMuteMicSeat;
import com.live.honey.live.repository.GameRepository;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.request.ConnectionParamsRequest;
import com.live.honey.live.request.LiveRoomExitRequest;
import com.live.honey.live.request.MemberInviteRequest;
import com.live.honey.live.request.MemberRemoveRequest;
import com.live.honey.live.request.MicMenuRequest;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.module.connection.ConnectionCallBack;
import com.live.honey.perf.MetricReport;
import com.live.honey.perf.TraceHelper;
import com.live.honey.util.AudioHelper;
import com.live.honey.util.FloatPermissionChecker;
import com.live.honey.util.PermissionHelper;
import com.live.honey.util.UIUtil;
import com.live.honey.util.VolumeChangeListener;
import com.live.honey.view.MaterialDialogFactory;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.common.component.call.annotation.OnCmpCall;
import com.welvavik.core.common.component.dispatcher.CmpDispatcher;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import live.mobile.android.track.TrackAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the listener for taps and mute toggles from MultiVoiceView, and for system volume
 * changes, which it passes on to the connection manager.
 */
public class MultiVoiceTableComponent extends OrderIComponent<MultiVoiceView> implements IMultiVoiceListener, VolumeChangeListener {

    /**
     * Also returned by getName, so it is the name under which RoomComponentHelper records attach
     * and UI-show for this component.
     */
    private static final String TAG = "MultiVoiceTableComponent";

    /**
     * Number of one-second ticks between forced seat refreshes, so a refresh runs about once a
     * minute unless a seat update restarts the countdown first.
     */
    private static final int REFRESH_TIME = 60;

    /**
     * Obtained from a static accessor rather than created here, so release and callback removal in
     * this class act on that shared instance.
     */
    private ConnectManager connectManager = ConnectManager.getConnectManager();

    /**
     * Attached in the constructor, but its listener is only set during init, once a room profile
     * is known.
     */
    private LinkMessageManager linkMessageManager = new LinkMessageManager();

    /**
     * Set to null in onDetach, which is why many callbacks check it before use.
     */
    private MicManager micManager = new MicManager(this);

    /**
     * Profile from the latest accepted init event. Its link data list is replaced on every seat
     * update, so it is what the on-seat checks and room id lookups read.
     */
    private RoomProfileFullBean fullBean;

    /**
     * Only checked for null before the hug dialog is offered; the stored value is not otherwise
     * read here.
     */
    private LiveRoomExtBean liveRoomExtBean;

    /**
     * Keeps init to a single run; onRoomReset clears it so the next profile event builds the
     * listeners and connection again.
     */
    private boolean hasInit = false;

    /**
     * True between onAttach and onDetach. Timer ticks, seat updates and connection-parameter
     * responses that arrive while it is false are dropped.
     */
    private boolean isAttach = false;

    /**
     * Copied from the close event. When it is false, showRadioFloat takes the user off the mic and
     * exits the room instead of leaving the session to a floating window.
     */
    private boolean exitHasFloatWindow = false;//退出时是否有浮窗

    /**
     * Last network state seen, so a seat fetch fires only on the change from no network to
     * network.
     */
    private boolean hasNetwork = true;

    /**
     * Source tag given at construction; the big-seat alert is suppressed when it equals
     * "dramalist" or "dramaplayer".
     */
    private final String mSrc;

    /**
     * Kept so onDetach can dismiss an open seat menu; the dialog's dismiss listener clears it.
     */
    private MicDialog micDialog = null;

    /**
     * Set once closeLive gets past its early dialog returns. From then on, profile init events no
     * longer update the table.
     */
    private boolean exitRoom = false;

    /**
     * Cleared each time a hug-up dialog opens, so the dismiss listener reports a refusal only when
     * neither button has already reported.
     */
    private boolean hasReportHugUp = false;//抱上麦弹窗是否已处理上报

    /**
     * Decremented once per timer tick, starting from REFRESH_TIME.
     */
    private int refreshTime = REFRESH_TIME;

    /**
     * Main-looper handler used as a one-second timer. Each message decrements refreshTime and
     * posts the next message through startMessage.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ticks that arrive while detached do nothing and post no next tick.
            if(!isAttach) return;
            refreshTime--;
            // Example: starting from 60, the sixtieth tick brings the counter to 0, so it is set
            // back to 60 and a forced seat fetch runs about 60 seconds after the last reset.
            if(refreshTime == 0) {
                resetRefreshTime();
                if(micManager != null) {
                    // Passes true and no version message, unlike linkVersionChange, which passes
                    // false and the message. The result comes back through the mic manager
                    // listener's getLinkData.
                    micManager.getLinkData(true, null);
                }
            }
            startMessage();
        }
    };

    /**
     * Toggling from the view mutes or unmutes the local microphone on the shared connection.
     */
    @Override
    public void muteState(boolean mute) {
        //设置自己声音开启或关闭
        connectManager.micMute(mute);
    }

    /**
     * Starts the socket message manager and the one-second timer right away, before any room
     * profile exists, and registers a volume listener that onDetach removes.
     */
    public MultiVoiceTableComponent(Activity activity, MultiVoiceView view, String src) {
        super(activity, view);
        this.mSrc = src;
        //集中处理socket消息
        linkMessageManager.attach();
        view.setMultiVoiceListener(this);
        resetRefreshTime();
        startMessage();
        AudioHelper.INSTANCE.addVolumeChangeListener(this);
    }

    /**
     * Runs on the first accepted profile event after construction or a reset. initConnect reads
     * fullBean, so this must run after fullBean is set.
     */
    private void init() {
        if(!hasInit) {
            //连麦管理器初始化
            initMicManager();
            //消息监听
            initMessageManager();
            //im连接初始化
            initConnect();
            hasInit = true;
        }
    }

    /**
     * Each handler that receives a link version stores it through pushLinkVersion before acting,
     * so later requests carry the newest version.
     */
    private void initMessageManager() {
        linkMessageManager.setMessageListener(new LinkMessageManager.IMessageListener() {
            @Override
            public void hugUp(Live.HugUpMicSeat bean) {
                if(bean == null) return;
                pushLinkVersion(bean.getLinkVersion());
                // Offers the user a dialog to accept or refuse being pulled onto the seat named in
                // the message.
                showHugUpDialog(bean);
            }

            @Override
            public void hugDown(PbHugDownMicSeat bean) {
                if(micManager != null) {
                    pushLinkVersion(bean.getMsg().getLinkVersion());
                    // Ends the link for the seat named in the message in the current room.
                    micManager.userFinish(fullBean.getRoomId(),bean.getMsg().getSeatNo() , true);
                }
            }

            @Override
            public void updateLinkData(List<LinkDataBean> linkDataBean, long version, boolean isRefresh) {
                // Updates that arrive after detach are dropped, version included.
                if(!isAttach) return;
                pushLinkVersion(version);
                // Updates that are not refreshes only record the version and leave the table
                // unchanged.
                if(isRefresh) {
                    updateLinkDataSuccess(linkDataBean);
                }
            }

            @Override
            public void inviteMember(PbInviteMember bean) {
                getView().showInviteMemberDialog(bean.getRoomId());
            }

            @Override
            public void kickOut(PbKickOut bean) {
                Toaster.show(R.string.text_kick_out);
                // Cleared so that showRadioFloat, reached from onDetach, treats a kick-out as a
                // full exit rather than keeping a floating window.
                exitHasFloatWindow = false;
                getActivity().finish();
            }

            @Override
            public void lockMic(PbLockMicSeat bean) {
                // Locking a seat ends the link for that seat, but only when a profile is loaded.
                if(micManager != null && fullBean != null) {
                    micManager.userFinish(fullBean.getRoomId(), bean.getMsg().getSeatNo(), true);
                }
            }

            @Override
            public void micStarLight(PbMicStarLight bean) {
                getView().micStarLight(bean);
            }

            @Override
            public void muteSeat(PbMuteMicSeat bean) {
                if(connectManager != null) {
                    pushLinkVersion(bean.getMsg().getLinkVersion());
                    // Mutes the local mic and marks the seat muted in the view; the unmute handler
                    // below does the reverse with false.
                    connectManager.micMute(true);
                    getView().muteSelf(bean.getMsg().getSeatNo(), true);
                }
            }

            @Override
            public void unMuteMicSeat(PbUnMuteMicSeat bean) {
                if(connectManager != null) {
                    pushLinkVersion(bean.getMsg().getLinkVersion());
                    connectManager.micMute(false);
                    getView().muteSelf(bean.getMsg().getSeatNo(), false);
                }
            }

            @Override
            public void userOffline(String userId, int seatNo) {
                if(connectManager != null && fullBean != null) {
                    //有离开音频房间
                    micManager.userFinish(fullBean.getRoomId(),seatNo, true);
                    // Reports leave_mic, together with AdminManager's identity check against the
                    // room master id.
                    LiveReport.INSTANCE.reportRoomBaseIdentity("leave_mic", AdminManager.getInstance().isIdentity(fullBean.getMasterId()));
                }
            }

            @Override
            public void linkVersionChange(PbLinkVersion pbLinkVersion) {
                // Fetches seats only when the version message names the room currently shown;
                // messages for any other room id are ignored.
                if(micManager != null && fullBean != null && !TextUtils.isEmpty(fullBean.getRoomId())){
                    if(fullBean.getRoomId().equals(pbLinkVersion.getRoomId())){
                        micManager.getLinkData(false, pbLinkVersion);
                    }
                }
            }
        });
    }

    /**
     * 修改连麦管理器监听
     */
    private void initMicManager() {
        // The mic manager is attached before its listener is set.
        micManager.attach();
        micManager.setMicManagerListener(new MicManager.IMicManagerListener() {

            @Override
            public void userFinish() {
                if(connectManager != null) {
                    // Leaving a seat switches to role 2, the role changeRole also uses when the
                    // user holds no seat. It then tells other components the user is off the mic,
                    // using seat -1.
                    connectManager.switchRole(2);
                    NotifyDispatcher.dispatchEvent(new HostOnlineEvent(false, -1));
                }
            }

            @Override
            public void getLinkData(String roomId, LinkDataListBean bean) {
                // Drops results that arrive after detach or that belong to a different room id.
                if(isAttach && fullBean != null && fullBean.getRoomId().equals(roomId)) {
                    updateLinkDataSuccess(bean.getLinkData());
                }
            }

            @Override
            public void applyLink(int seatNo) {
                // A self-apply passes 0 in the agree slot and marks the request as coming from the
                // current user.
                apply(seatNo, 0, true);
            }

            @Override
            public void applySuccess(LinkDataSingleBean bean) {
                // Ignored when the stored seat list already shows the user on a seat, so a
                // repeated success neither switches role again nor fires the online event twice.
                if(!isCurrentUserOnline()) {
                    if(connectManager != null) {
                        connectManager.switchRole(1);
                    }
                    if(isAttach) {
                        getView().applySuccess(bean.getLinkData());
                        NotifyDispatcher.dispatchEvent(new HostOnlineEvent(true, bean.getLinkData().getSeatNo()));
                    }
                }
            }

            @Override
            public void hug(int seatNo) {
                // The hug dialog is offered only once both the ext data and the profile have
                // arrived.
                if(liveRoomExtBean != null && fullBean != null) {
                    micManager.showHugDialog(getActivity(), seatNo, fullBean.getRoomId());
                }
            }

            @Override
            public void menuList(String roomId, int seatNo) {
                handleEmptySeat(roomId, seatNo);
            }

            @Override
            public void micEmoji(EmoticonBean bean) {
                getView().micEmoji(bean);
            }

            @Override
            public void muteSelf(boolean mute) {
                connectManager.localMute(mute);
            }

            @Override
            public void remoteMute(boolean mute) {
                connectManager.remoteMute(mute);
            }

            @Override
            public void operateMember(int type, String remoteId) {
                // Only type codes 24 and 25 are handled; any other value is ignored.
                switch (type) {
                    case 24:
                        //发送连麦邀请
                        inviteMember(remoteId);
                        break;
                    case 25:
                        //移除用户
                        MaterialDialog removeMemberDialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(),R.string.text_remove,(o) -> {
                            removeMember(remoteId);
                            return null;
                        });
                        if (removeMemberDialog != null){
                            removeMemberDialog.message(R.string.dialog_content_remove_memeber,null,null);
                            removeMemberDialog.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 上麦请求处理
     * @param seatNo 座位序号
     * @param isAgreen 是否是邀请上麦的同意
     */
    private void apply(int seatNo, int isAgreen, boolean isCurrentUserId) {
        // Does nothing without a profile, or after onDetach has nulled micManager. When
        // RECORD_AUDIO is already granted, it applies at once; otherwise the same applyLink call
        // runs only if checkPermission reports that every permission was granted. The applyLink
        // listener passes 0 in the agree slot, while clickEmptySeat passes the seat type there.
        if(micManager != null && fullBean != null) {
            //需要确认权限
            if (PermissionX.isGranted(getActivity(), "android.permission.RECORD_AUDIO")) {
                //受邀上麦
                micManager.applyLink(fullBean.getRoomId(), seatNo, isAgreen, isCurrentUserId, "");
                return ;
            }
            // A denied request never reaches this callback, so the apply is dropped and a settings
            // prompt is shown instead.
            checkPermission((b, list1, list2) -> {
                //受邀上麦
                micManager.applyLink(fullBean.getRoomId(), seatNo, isAgreen, isCurrentUserId,"");
            });
        }
    }

    /**
     * 点击空座位回调
     * @param seatNo 座位序号
     * @param seatType 座位类型
     */
    @Override
    public void clickEmptySeat(int seatNo, int seatType) {
        // Taps that arrive before the profile is loaded are ignored.
        if(fullBean != null) {
            //判断是否是房管 或者 主播 是则 展示上麦菜单
            if (fullBean.isMaster() || AdminManager.getInstance().isAdmin()){
                if(micManager != null) {
                    // For the master or an admin, asks the mic manager for the seat menu. The mic
                    // manager answers through menuList, which fetches the menu items in
                    // handleEmptySeat.
                    micManager.micMenuSeat(fullBean.getRoomId(), seatNo);
                }
            } else {
                //发起连麦请求
                apply(seatNo, seatType, true);
            }
        }
    }

    /**
     * Decides the role by matching uids in isOnline, not by the isSelf flag that
     * isCurrentUserOnline reads.
     */
    private void changeRole(List<LinkDataBean> linkDataBeans) {
        //角色的创建
        if (isOnline(linkDataBeans)) {
            //需要确认权限
            if (PermissionX.isGranted(getActivity(), "android.permission.RECORD_AUDIO")) {
                // Role 1 is used whenever the current user's uid appears on a seat and recording
                // is allowed.
                connectManager.switchRole(1);
                return ;
            }
            checkPermission((b, list1, list2) -> {
                connectManager.switchRole(1);
            });
        } else {
            // Off the seat, it switches to role 2, closes music dialogs, clears the seat mute and
            // stops music. This runs on every seat update that does not contain the user, not only
            // when the user first leaves.
            connectManager.switchRole(2);
            NotifyDispatcher.dispatchEvent(new CloseAllMusicDialogEvent());
            NotifyDispatcher.dispatchEvent(new UserSeatMuteEvent(false));
            NewLiveMusicManager.getInstance().stopMusic();
        }
    }

    /**
     * When the activity is not a live FragmentActivity, it returns silently and the callback never
     * runs.
     */
    private void checkPermission(RequestCallback callback) {
        FragmentActivity fragmentActivity = getActivity() instanceof FragmentActivity ? (FragmentActivity) getActivity() : null;
        if(!ActivityUtils.isActivityAlive(fragmentActivity)) return;
        PermissionX.init(fragmentActivity)
                .permissions("android.permission.RECORD_AUDIO")
                .onForwardToSettings((forwardScope, deniedList) -> {
                    // When the library forwards a permanent denial, the app's settings page is
                    // opened.
                    PermissionHelper.openAppDetailsSettings();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if(allGranted) {
                        // The callback runs only when every permission is granted. Otherwise a
                        // confirm dialog offers the settings page and the pending action is
                        // dropped.
                        callback.onResult(allGranted, grantedList, deniedList);
                    } else {
                        MaterialDialog materialDialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(),R.string.text_open_audio,(o) -> {
                            PermissionHelper.openAppDetailsSettings();
                            return null;
                        });
                        if(materialDialog != null) {
                            materialDialog.message(R.string.text_apply_audio_permission_tip,null,null);
                            materialDialog.show();
                        }
                    }
                });
    }

    /**
     * room页面关闭处理
     * @param closeLiveEvent room页面退出处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLive(CloseLiveEvent closeLiveEvent) {
        // Read before any branch, because a missing profile counts as not being the master.
        boolean isMaster = fullBean != null && fullBean.isMaster();
        //此处是退出房间的通知 需要判断是否需要显示浮窗
        exitHasFloatWindow = closeLiveEvent.isHasFloatWindow();
        //判断是否为视频直播房
        //视频直播间，房主退出后需要弹窗，不管有没有连麦都必须弹
        if(RoomModeRepository.INSTANCE.isCurrentRoomMode(3) && exitHasFloatWindow) {
            //判断是否在观看视频全屏模式
            if(CmpDispatcher.getInstance().sendCall(new OnGetVideoScreenFullStatusCall())) return ;
            // Reached in room mode 3 with a floating window requested and no full-screen video
            // reported. A master with a live activity gets a confirm dialog and the method returns
            // before exitRoom is set. Anyone else falls through to the general exit path.
            if(isMaster) {
                //是房主 弹窗确认
                if(ActivityUtils.isActivityAlive(getActivity())) {
                    // Confirming releases the floating window and finishes the activity;
                    // cancelling leaves the user in the room.
                    MaterialDialog materialDialogVideoMaster = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(),R.string.text_continue,(o) -> {
                        ScreenFloatManager.getInstance().release();
                        if(ActivityUtils.isActivityAlive(getActivity())) {
                            getActivity().finish();
                        }
                        return null;
                    });
                    if(materialDialogVideoMaster != null) {
                        materialDialogVideoMaster.message(R.string.text_room_video_master_mim_room_tip, null, null);
                        materialDialogVideoMaster.show();
                    }
                    return ;
                }
            }
        }

        // From here on, profile events are ignored even if no exit follows.
        exitRoom = true;
        boolean canExit = closeLiveEvent.isCanExit();
        // When a floating window is wanted and a seat list exists (even an empty one), the overlay
        // permission decides what happens. Otherwise a mode-3 master gets the exit dialog, and
        // everyone else has the floating window released and the activity finished at once.
        if(fullBean != null && exitHasFloatWindow && fullBean.getLinkData() != null) requestFloatPermission(canExit);
        else {
            if(isMaster && RoomModeRepository.INSTANCE.isCurrentRoomMode(3)) {
                //是房主 弹窗确认
                MaterialDialog materialDialogVideoMaster = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(),R.string.text_continue,(o) -> {
                    ScreenFloatManager.getInstance().release();
                    if(ActivityUtils.isActivityAlive(getActivity())) {
                        getActivity().finish();
                    }
                    return null;
                });
                if(materialDialogVideoMaster != null) {
                    materialDialogVideoMaster.message(R.string.text_room_video_master_exit_room_tip, null, null);
                    materialDialogVideoMaster.show();
                }
            } else {
                ScreenFloatManager.getInstance().release();
                if(ActivityUtils.isActivityAlive(getActivity())) {
                    getActivity().finish();
                }
            }
        }
        // Logs the floating-window decision after every path except the early returns.
        HJLOG.INSTANCE.debug("LIVE_FLOAT", "exitHasFloatWindow = "+exitHasFloatWindow +", canExit = "+canExit);
    }

    /**
     * 请求浮窗权限，如不需要浮窗，则主动退出房间
     *
     * @param canExit 是否主动退出房间:true:是
     */
    private void requestFloatPermission(boolean canExit) {
        HJLOG.INSTANCE.debug("LIVE_FLOAT", "fullBean not null");
        // The permission callbacks reach the component through this reference and stop if it has
        // been cleared.
        WeakReference<MultiVoiceTableComponent> weakComponent = new WeakReference<>(this);
        FloatPermissionChecker.requestOverlayPermission(getActivity(), new FloatPermissionChecker.PermissionCallback() {
            // Nothing is done here; only onNegative and hasPermission act.
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
                MultiVoiceTableComponent component = weakComponent.get();
                if (component == null) {
                    return;
                }
                //没有浮窗权限
                if (canExit) {
                    // Without overlay permission, it exits only when canExit is true; otherwise
                    // the user stays in the room.
                    ScreenFloatManager.getInstance().release();
                    if (ActivityUtils.isActivityAlive(component.getActivity())) {
                        component.getActivity().finish();
                    }
                }
            }

            @Override
            public void hasPermission() {
                MultiVoiceTableComponent component = weakComponent.get();
                if (component != null) {
                    //有权限则直接展示浮窗
                    component.createFloat();
                    if (ActivityUtils.isActivityAlive(component.getActivity())) {
                        component.getActivity().finish();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePkEvent(HandlePKEvent handlePKEvent) {
        if(handlePKEvent == null) return;
        if(getView() == null) return ;
        // Passes the PK open flag and state straight to the view.
        getView().handlePk(handlePKEvent.isOpen(), handlePKEvent.getState());
    }

    /**
     * 收到房间重置回调
     * @param roomResetEvent event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent roomResetEvent) {
        // After the reset, hasInit is cleared so the next profile event runs init again with new
        // listeners and a new connection.
        reset();
        hasInit = false;
    }

    /**
     * Removes the connection callback first, then resets the mic and message managers and releases
     * the connection. It also restores the countdown value and clears every pending tick, so the
     * timer stays stopped until something posts again.
     */
    private void reset() {
        getView().reset();
        connectManager.removeConnectionCallback(connectionCallBack);
        micManager.reset();
        //集中处理socket消息
        linkMessageManager.reset();
        connectManager.release();
        resetRefreshTime();
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 收到房间初始化的回调
     * @param roomProfileInitEvent event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomProfileFull(OnRoomProfileInitEvent roomProfileInitEvent) {
        // Once closeLive has set exitRoom, events are dropped, but the UI-show report below still
        // runs, with hasEvent false.
        boolean hasEvent = roomProfileInitEvent != null && !exitRoom;
        if(hasEvent) {
            this.fullBean = roomProfileInitEvent.getBean();
            getView().setLinkData(roomProfileInitEvent.getBean());
            MetricReport.INSTANCE.reportLiveStage(TrackAction.SUCCESS, "show_seat", ConnectManager.getConnectManager().isInRoom());
            if (this.fullBean != null) {
                // Broadcasts the initial seat list and the user's online state before the
                // connection is set up.
                sendConnectRelationEvent(this.fullBean.getLinkData());
                getView().setMasterId(this.fullBean.getMaster().getUid());
                init();
                // The mic manager is given the profile on every accepted event, not only on the
                // first one.
                micManager.init(fullBean);
                // The role is chosen from the initial seats only when the profile has a seat list.
                if(fullBean.getLinkData() != null) changeRole(fullBean.getLinkData());
                if(linkMessageManager != null) linkMessageManager.setRoomId(fullBean.getRoomId());
            }
        }
        // The trace and UI-show report run whether or not the event was used.
        RoomComponentHelper.INSTANCE.onUiShow(getName(), hasEvent);
        TraceHelper.INSTANCE.stopTrace("t_live_RoomUiShow");
    }

    /**
     * Called from onDetach. Without a floating window, it takes the user off any seat, clears game
     * data, sends the exit request, and releases the connection and floating-window sources. When
     * a floating window is kept, it does nothing. Without a profile, it releases the floating
     * window entirely.
     */
    private void showRadioFloat() {
        if(fullBean != null) {
            if(!exitHasFloatWindow){
                //在麦上的需要先下麦
                if(!TextUtils.isEmpty(fullBean.getRoomId()) && isCurrentUserOnline()) {
                    //是麦上用户 进行下麦
                    micManager.userFinish(fullBean.getRoomId(), -1, false);
                }
                //调用退出房间接口
                if(!TextUtils.isEmpty(fullBean.getRoomId())){
                    GameRepository.INSTANCE.clearRoomData();
                    doExitRoom(fullBean.getRoomId());
                }
                HJLOG.INSTANCE.debug("LIVE_FLOAT", "showRadioFloat:roomId = " +fullBean.getRoomId());
                // The connection is released even when the room id is empty and no exit request
                // was sent.
                connectManager.release();
                ScreenFloatManager.getInstance().releaseSource();
                return ;
            }
            return;
        }
        HJLOG.INSTANCE.debug("LIVE_FLOAT", "fullBean = null");
        //直接释放浮窗
        ScreenFloatManager.getInstance().release();
    }

    private void doExitRoom(String roomId) {
        LiveRoomExitRequest liveRoomExitRequest = new LiveRoomExitRequest(roomId);
        // Runs without a callback, so the result of the exit request is never observed.
        liveRoomExitRequest.executeSingleFirst(null);
    }

    /**
     * Relies on each seat's isSelf flag, while isOnline and sendHostOnlineEvent compare uids with
     * SimpleUser.getUid().
     */
    private boolean isCurrentUserOnline() {
        //是否在麦上
        boolean isOnline = false;
        // A missing or empty seat list counts as off the mic.
        if(fullBean != null && fullBean.getLinkData() != null) {
            for(int i =0; i < fullBean.getLinkData().size(); i++) {
                LinkDataBean linkDataBean = fullBean.getLinkData().get(i);
                if(linkDataBean.isSelf()) {
                    isOnline = true;
                    break;
                }
            }
        }
        return isOnline;
    }

    private void sendConnectRelationEvent(List<LinkDataBean> linkDataBeans) {
        // A null list sends no events, so other components keep their last seat state.
        if(linkDataBeans == null) return ;
        //发送当前已上麦的用户信息
        NotifyDispatcher.dispatchEvent(new CurrentUserListEvent(linkDataBeans));
        sendHostOnlineEvent(linkDataBeans);
    }

    private boolean isOnline(List<LinkDataBean> linkDataBeans) {
        boolean isOnline = false;
        // Seats without a user are skipped; an empty list gives false.
        for(LinkDataBean bean : linkDataBeans) {
            if(bean.getUser() != null && SimpleUser.getUid().equals(bean.getUser().getUid())) {
                isOnline = true;
                break;
            }
        }
        return isOnline;
    }

    private void sendHostOnlineEvent(List<LinkDataBean> linkDataBeans) {
        //当前用户是否在麦上
        boolean isHostOnline = false;
        // Stays -1 when the user is not found, so an off-mic state is always sent with seat -1.
        int seatNo = -1;
        for(int i = 0; i < linkDataBeans.size(); i++) {
            LinkDataBean bean = linkDataBeans.get(i);
            // Seats with an empty uid are skipped, so they never match the current user.
            if(bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getUid())) {
                if(SimpleUser.getUid().equals(bean.getUser().getUid())) {
                    isHostOnline = true;
                    seatNo = bean.getSeatNo();
                    break;
                }
            }
        }

        NotifyDispatcher.dispatchEvent(new HostOnlineEvent(isHostOnline ,seatNo));
    }

    /**
     * Applies the user's stored self-mute flag to the microphone; joinSuccess calls it after the
     * join.
     */
    private void handleMuteState() {
        if(fullBean != null && fullBean.getLinkData() != null) {
            List<LinkDataBean> linkDataBeans = fullBean.getLinkData();
            for(int i = 0; i < linkDataBeans.size(); i++) {
                LinkDataBean linkDataBean = linkDataBeans.get(i);
                if(linkDataBean.isSelf()) {
                    connectManager.micMute(linkDataBean.isSelfMute());
                }
            }
        }
    }

    /**
     * appid选择 这个绑定的id是 902
     */
    private void initConnect() {
        // Reuses the profile's link session when it has a room id. Otherwise it requests
        // connection parameters with the channel, app id 902 and room id, and connects only if the
        // component is still attached when the response arrives.
        if(fullBean.getLinkSession() != null && !TextUtils.isEmpty(fullBean.getLinkSession().getRoomId())) {
            initConnectManager(fullBean.getLinkSession());
        } else {
            //进行im连接初始化
            ConnectionParamsRequest request = new ConnectionParamsRequest(fullBean.getChannelId(), 902, fullBean.getRoomId());
            request.holdBy(this).execute(new com.welvavik.core.api.base.RequestCallback<ConnectionBean>() {
                @Override
                public void onSuccess(int code, ConnectionBean connectionBean) {
                    super.onSuccess(code, connectionBean);
                    //通过接口拿到token 然后进行im连接
                    if(isAttach) {
                        initConnectManager(connectionBean);
                    }
                }
            });
        }
    }

    /**
     * Registered in initConnectManager; reset and onDetach remove it.
     */
    private final ConnectionCallBack connectionCallBack = new ConnectionCallBack() {

        @Override
        public void onSeriousError(int error, String msg) {
            //出现不能修正的错误
            if(micManager != null) {
                // An unrecoverable error ends the link, reports a timeout status, resets
                // everything, shows a network toast and finishes the activity. With no view, it
                // stops after the report.
                micManager.userFinish(fullBean.getRoomId(), -1, true);
            }
            LiveReport.INSTANCE.reportRoomExceptionStatus("im_connect_time_out");
            if(getView() == null) return ;
            // reset also removes this callback, so no later connection events reach the component.
            reset();
            Toaster.show(UIUtil.getString(R.string.error_msg_network));
            getActivity().finish();
        }

        @Override
        public void onError(int error, String msg) {
            // A recoverable error only ends the link; the user stays in the room.
            if(micManager != null) {
                micManager.userFinish(fullBean.getRoomId(), -1, true);
            }
        }

        @Override
        public void onThrowError(int error, String msg) {
            // Passes the error code and message to the view, unlike onError, which ends the link.
            if(getView() == null) return ;
            getView().imConnectError(error, msg);
        }

        @Override
        public void onSuccess() {
            //进行连接成功的处理
            if(getView() != null) {
                getView().imConnectSuccess();
            }
        }

        @Override
        public void retrySuccess() {
            // After a reconnect, it fetches the current seats so the table catches up with changes
            // missed while disconnected.
            if(micManager != null) {
                //重试请求下当前麦位信息
                micManager.getLinkData(true, null);
            }
        }

        @Override
        public void joinSuccess(int duration) {
            // Only a duration of 1 applies the stored mute state; other values are ignored.
            if(duration == 1) {
                handleMuteState();
            }
        }

        @Override
        public void audioVolumeChange(boolean isHistory, AudioVolumeWeight audioVolumeWeight) {
            //音量回调的处理
        }

        @Override
        public void onSocketIoError(int code, String msg) {
            if(micManager != null) {
                // A socket error ends the link and shows a network toast, but unlike
                // onSeriousError it does not leave the room.
                micManager.userFinish(fullBean.getRoomId(), -1, true);
            }
            LiveReport.INSTANCE.reportRoomExceptionStatus("im_socket_io_exception");
            Toaster.show(UIUtil.getString(R.string.error_msg_network));
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            //网络信号情况
        }

        @Override
        public void onAudioQuality(int uid, int quality) {
            //声音的信号情况
        }

        @Override
        public void onRtcError(int error) {

        }

        @Override
        public void onFinish() {

        }

        // This array form forwards volume levels to the view, while the single-weight form above
        // ignores them.
        @Override
        public void audioVolumeChange(AudioVolumeWeight[] audioVolumeWeights) {
            //音量回调的处理
            getView().audioVolumeChange(audioVolumeWeights);
        }
    };

    /**
     * Called from initConnect and from onReleaseFinishEvent. It initialises the connection,
     * registers the callback, then passes the connection bean on as join parameters.
     */
    private void initConnectManager(ConnectionBean connectionBean) {
        connectManager.init(connectionBean, fullBean.getMasterId(), fullBean.getChannelId(), fullBean.getShowId(), 902, fullBean.getRoomId(), 2, fullBean.getRoomTitle());

        //监听连接结果
        connectManager.addConnectionCallback(connectionCallBack);
        //初始化入会参数
        connectManager.initConnectParams(connectionBean);
    }

    /**
     * 消息监听时间处理，1S检测下倒计时
     */
    private void startMessage() {
        // Posts what=0 after one second; the handler re-posts from each tick, which gives the
        // one-second countdown.
        mHandler.sendEmptyMessageDelayed(0, 1 * 1000L);
    }

    private void removeMember(String remoteId) {
        // On success, shows a toast and, when a profile is loaded, dispatches RemoveMemberEvent
        // with the room id and the removed id.
        MemberRemoveRequest memberRemoveRequest = new MemberRemoveRequest(remoteId);
        memberRemoveRequest.holdBy(this).execute(new com.welvavik.core.api.base.RequestCallback<EmptyResult>() {
            @Override
            public void onSuccess(int code, EmptyResult emptyResult) {
                super.onSuccess(code, emptyResult);
                Toaster.show(R.string.tips_msg_member_removed);
                if(fullBean != null) NotifyDispatcher.dispatchEvent(new RemoveMemberEvent(fullBean.getRoomId(), remoteId));
            }
        });
    }

    private void inviteMember(String remoteId) {
        // Only success gives feedback; a failed invite shows nothing here.
        MemberInviteRequest memberInviteRequest = new MemberInviteRequest(remoteId);
        memberInviteRequest.holdBy(this).execute(new com.welvavik.core.api.base.RequestCallback<EmptyResult>() {
            @Override
            public void onSuccess(int code, EmptyResult emptyResult) {
                super.onSuccess(code, emptyResult);
                Toaster.show(R.string.tips_msg_member_invited);
            }
        });
    }

    private void handleEmptySeat(String roomId, int seatNo) {
        // Sends the seat number as a string. A successful response with a non-null menu opens the
        // seat menu, and errors get only the base class's handling.
        MicMenuRequest request = new MicMenuRequest(roomId, String.valueOf(seatNo));
        request.holdBy(this).executeSingleFirst(new com.welvavik.core.api.base.RequestCallback<MicMenuBean>() {

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(int code, MicMenuBean micMenuBean) {
                super.onSuccess(code, micMenuBean);
                if(micMenuBean != null && micMenuBean.getMicMenu() != null) {
                    showMicDialog(micMenuBean.getMicMenu(), seatNo);
                }
            }
        });
    }

    private void showHugUpDialog(Live.HugUpMicSeat huBean) {
        // Reset before the dialog is built, so a report flag left from an earlier dialog cannot
        // suppress this one's refusal report.
        hasReportHugUp = false;
        MaterialDialog dialog =  MaterialDialogFactory.INSTANCE.createDialog(getActivity());
        if(dialog != null) {
            // The message text comes straight from the socket payload.
            dialog.message(null, huBean.getMsg(), null);
            dialog.negativeButton(R.string.btn_cancel, null, c -> {
                hasReportHugUp = true;
                LiveReport.INSTANCE.reportClickRoomMic("refuse_takemic",null, huBean.getType());
                return null;
            });
            dialog.positiveButton(R.string.btn_take_mic, null, c -> {
                hasReportHugUp = true;
                //上麦流程
                if(micManager != null && fullBean != null) micManager.applyLink(fullBean.getRoomId(), huBean.getSeatNo(), 1, false, huBean.getType());
                return null;
            });
            // Dismissal follows either button too, hence the flag. Closing the dialog any other
            // way reports one refusal.
            dialog.setOnDismissListener(dialogInterface -> {
                if(!hasReportHugUp){
                    LiveReport.INSTANCE.reportClickRoomMic("refuse_takemic", null, huBean.getType());
                }
            });
            dialog.show();
        }
    }

    private void showMicDialog(List<MicMenuBean.Menu> menus, int seatNo) {
        // Also skipped after detach, so a late menu response opens no dialog.
        if(!ActivityUtils.isActivityAlive(getActivity()) || !isAttach) return ;
        FragmentActivity fragmentActivity = getActivity() instanceof FragmentActivity ? (FragmentActivity) getActivity() : null;
        if(!ActivityUtils.isActivityAlive(fragmentActivity)) return;
        // A new dialog is built on each call and replaces the stored reference.
        micDialog = new MicDialog();
        micDialog.setOnDismissListener(() -> {
            micDialog = null;
        });
        micDialog.setData(menus, seatNo);
        micDialog.show(fragmentActivity.getSupportFragmentManager(), "MicDialog");
    }

    @Override
    public void onDetach() {
        // Order matters here. showRadioFloat runs while micManager still exists because it may
        // call userFinish; after that the mic manager is reset, detached and nulled, the timer is
        // cleared, any open menu is dismissed and SeatManager data is reset.
        if(getView() != null) getView().onDetach();
        super.onDetach();
        connectManager.removeConnectionCallback(connectionCallBack);
        AudioHelper.INSTANCE.removeVolumeChangeListener(this);
        // Marked detached before teardown, so late seat updates and connection responses are
        // dropped.
        isAttach = false;
        //集中处理socket消息
        linkMessageManager.detach();
        showRadioFloat();
        micManager.reset();
        micManager.detach();
        // Nulled last among the mic manager steps; callbacks and events that arrive later check
        // for null and skip.
        micManager = null;
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
        if(ActivityUtils.isActivityAlive(getActivity())) {
            if(micDialog != null) {
                micDialog.dismiss();
                micDialog = null;
            }
        }
        SeatManager.INSTANCE.resetData();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        RoomComponentHelper.INSTANCE.onUiAttach(getName());
        // Once attached, the timer countdown and seat updates take effect.
        isAttach = true;
    }

    /**
     * 1秒倒计时 ，60秒更新麦位
     */
    private void resetRefreshTime() {
        // Called after every seat update, so any update pushes the next timed refresh a full 60
        // ticks away.
        refreshTime = REFRESH_TIME;
    }

    /**
     * Stores the version in the shared request params, so later requests carry the newest link
     * version.
     */
    private void pushLinkVersion(long version) {
        //更新连麦版本
        BaseLiveRequestParams.getInstance().updateLinkVersion(version);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onEventRoomMicRole(PbMicRole pbMicRole) {
        if (pbMicRole == null) return;
        if (getView() == null) return;
        // The mic role from a socket message replaces the one set from the ext data.
        getView().setMicRole(pbMicRole.getMsg().getMicRole());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomExt(OnRoomExtEvent event) {
        // Stored even when the event carries null, which then blocks hug dialogs until new ext
        // data arrives.
        liveRoomExtBean = event.getmExtBean();
        if (liveRoomExtBean == null) return;
        if (getView() == null) return;
        getView().setMicRole(liveRoomExtBean.getMicRole());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomMode(RoomModeChangeEvent roomModeChangeEvent) {
        if(roomModeChangeEvent == null) return ;
        if (getView() == null) return;
        // The view is updated before the new seat list is checked; a mode without seats changes
        // only the UI.
        getView().changeRoomMode(roomModeChangeEvent.isChangeUi(), roomModeChangeEvent.getRoomShowMode());
        if(roomModeChangeEvent.getRoomShowMode() == null || roomModeChangeEvent.getRoomShowMode().getLinkDatas() == null) return ;
        // Goes through the default path, which updates role and events but does not redraw seats
        // through updateLinkData.
        updateLinkDataDefault(roomModeChangeEvent.getRoomShowMode().getLinkDatas());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBigSeatAlert(PbRoomBigSeatAlert bean) {
        if(bean == null) return;
        if(getView() == null) return;
        // Shown only in room mode 1 and when the source is neither drama screen.
        if (RoomModeRepository.INSTANCE.isCurrentRoomMode(1) && !TextUtils.equals(mSrc, "dramalist") && !TextUtils.equals(mSrc, "dramaplayer")) {
            getView().showBigSeatAlert();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBigSeatTips(PbRoomBigSeatTips bean) {
        if (bean == null) return;
        if(bean.getMsg() == null) return;
        if(getView() == null) return;
        if(!ActivityUtils.isActivityAlive(getActivity())) return;
        if (getActivity() instanceof FragmentActivity) {
            // Shown only on a live FragmentActivity; otherwise the tips are skipped.
            BigSeatTipsFragment tips = BigSeatTipsFragment.Companion.newInstance();
            tips.setData(bean.getMsg().getTitle(), bean.getMsg().getContent(), bean.getMsg().getBtnText(), bean.getMsg().getImage());
            tips.show((FragmentActivity) getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMicSeatFlyGiftGif(FlyMicSeatGifEvent flyMicSeatGifEvent) {
        if (flyMicSeatGifEvent == null) return;
        if (getView() == null) return;
        if (TextUtils.isEmpty(flyMicSeatGifEvent.getUserId())) return;
        getView().micGiftGif(flyMicSeatGifEvent.getUserId(), flyMicSeatGifEvent.getGif());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSeatBgChange(RoomSeatBgChangeEvent roomSeatBgChangeEvent) {
        if(roomSeatBgChangeEvent == null) return ;
        if(getView() == null) return ;
        getView().setSeatConfig(roomSeatBgChangeEvent.isPreview(), roomSeatBgChangeEvent.getSeatConfig());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIsShowMicThumbs(PbIsShowMicThumbs bean) {
        if (getView() == null) return;
        if(bean == null || bean.getMsg() == null) return ;
        getView().setStarVisibility(bean.getMsg().getIsShowMicThumbs() ? View.VISIBLE : View.GONE);//图标隐藏展开
    }

    @OnCmpCall
    public FlyGiftPositionBean getSeatPosition(FlyGiftPositionCall call) {
        if(call == null) return null;
        // A missing position map leaves that side of the bean unset. Values are read under the
        // keys positionX, positionY and expand.
        Map<String, Integer> fromPosition = getView().getPosition(call.getFromId());
        Map<String, Integer> toPosition = getView().getPosition(call.getToId());
        FlyGiftPositionBean gift = new FlyGiftPositionBean();

        if(fromPosition != null) {
            gift.setFromX(fromPosition.get("positionX"));
            gift.setFromY(fromPosition.get("positionY"));
            gift.setFromExpand(fromPosition.get("expand"));
        }

        if(toPosition != null) {
            gift.setToX(toPosition.get("positionX"));
            gift.setToY(toPosition.get("positionY"));
            gift.setToExpand(toPosition.get("expand"));
        }

        return gift;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomRoomGameChangeEvent(BottomGameChangeEvent event) {
        if(getView() == null) return;
        getView().bottomRoomGameChangeEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseFinishEvent(ReleaseFinishEvent event) {
        // A fresh connection bean after a release runs the full connection setup again, callback
        // registration included.
        initConnectManager(event.getConnectionBean());
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventForegroundChange(ForegroundChangeEvent event) {
        changeAppBackground(event);
    }

    private void changeAppBackground(ForegroundChangeEvent event) {
        Context context = AppContext.getContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //判断屏幕是否为关闭状态,因为按home键时，屏幕是亮着的，所以首先判断屏幕是否关闭，
        //如果屏幕是关闭的，则是划屏幕或按电源键退到后台，所以不弹出浮窗
        if(!event.isAppOnForeground() && powerManager.isInteractive()) {
            // The preference defaults to true when unset, so a floating window appears unless it
            // was turned off.
            boolean canLaunch = SPUtils.getInstance().getBoolean("KEY_HOME_LAUNCH_APP1", true);
            Activity currentActivity = AppManager.getInstance().getCurrentActivity();
            HJLOG.INSTANCE.debug("LIVE_FLOAT", "canLaunch = "+canLaunch +", activity = "+currentActivity);
            // Only a result of 1 from the overlay check leads to a floating window.
            if(FloatPermissionChecker.checkOverlayPermission(currentActivity) == 1) {
                if (canLaunch) {
                    createFloat();
                }
            }
        }
    }

    @Override
    public void onVolumeChange(int volume) {
        HJLOG.INSTANCE.debug(TAG, "onVolumeChange: volume = " +volume);
        // Each system volume change is logged and passed to the connection manager.
        if(connectManager != null) connectManager.onVolumeChange(volume);
    }

    public void createFloat() {
        if(fullBean != null) {
            // Does nothing before a profile exists; the floating view is built with type 0 from
            // the profile.
            ScreenFloatManager.getInstance().createFloatView(0, fullBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(NetworkTipEvent event) {
        // The connection manager gets every network state, not just the changes.
        if(connectManager != null) connectManager.setHasNetwork(event.isHasNetwork());
        //判断是否是无网络
        if(event.isHasNetwork() && micManager != null) {
            // Example: a stored false followed by true triggers a fetch, true followed by true
            // does not, and losing the network is only recorded.
            if(event.isHasNetwork() != hasNetwork) {
                //有网络，则获取下
                micManager.getLinkData(true, null);
            }
        }
        hasNetwork = event.isHasNetwork();
    }

    /**
     * Stores the list in the profile, broadcasts it, recomputes the role and restarts the 60-tick
     * countdown, so any socket or version update postpones the next timed refresh.
     */
    private void updateLinkDataDefault(List<LinkDataBean> linkDataBeans) {
        if(fullBean != null) fullBean.setLinkData(linkDataBeans);
        //连麦用户表格数据修改
        sendConnectRelationEvent(linkDataBeans);
        changeRole(linkDataBeans);
        resetRefreshTime();
    }

    private void updateLinkDataSuccess(List<LinkDataBean> linkDataBeans) {
        // A null list is ignored entirely; otherwise the stored state and role are updated before
        // the view redraws the seats.
        if(linkDataBeans == null) return;
        updateLinkDataDefault(linkDataBeans);
        getView().updateLinkData(linkDataBeans);
    }

}
