/*
 * Loads a live room's profile from the server, keeps the room version, admin flag and room mode in
 * sync, and broadcasts the results as events for other components. The constructor sends the first
 * profile request. A successful response stores the room id and versions and seeds the shared
 * request parameters. It then either shows a password dialog or dispatches an init or update
 * event; non-update loads are followed by an extension request. Password entry, smooth-change
 * events and version pushes all re-enter the same request path with a different type.
 * mTemporarilyVersion gates version pushes so that only a newer version triggers a reload.
 */
package com.live.honey.live.component.liveprofile;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.BaseLiveRequestParams;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomProfileUpdateEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.component.lock.AudienceLockDialog;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.OnSmoothChangeEvent;
import com.live.honey.live.event.RoomModeChangeEvent;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.proto.PbRoomAdmin;
import com.live.honey.live.proto.PbRoomModeChange;
import com.live.honey.live.proto.PbVersion;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.request.LiveRoomExtRequest;
import com.live.honey.live.request.LiveRoomProfileRequest;
import com.live.honey.perf.MetricReport;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.ActivityUtils;

import live.mobile.android.track.TrackAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveProfileComponent extends AbstractComponent implements AudienceLockDialog.IResult {

    /**
     * Request types sent with the profile request; on success they also decide which events and
     * follow-up requests run.
     */
    public static final String LIVE_INIT_TYPE_ENTERROOM = "enterRoom";
    public static final String LIVE_INIT_TYPE_LOAD = "load";
    public static final String LIVE_INIT_TYPE_REFRESH = "refresh";
    public static final String LIVE_INIT_TYPE_REENTER = "reenter";
    public static final String LIVE_INIT_TYPE_UPDATE = "versionUpdate";

    public static final String LIVE_SRC_MY_ROOM = "myRoom";
    public static final String LIVE_SRC_DRAMA_LIST = "dramalist";
    public static final String LIVE_SRC_DRAMA_PLAYER = "dramaplayer";

    private String mRoomId;
    private long mVersion;//版本号
    /**
     * Reset to mVersion after every response, success or error, so a later push is always compared
     * against the last loaded version.
     */
    private long mTemporarilyVersion;//更新时使用的临时版本号
    private long mLinkVersion;//版本号
    private final int mOnlineNum;//页面传值在线人数
    private final int mStatus;
    private String mSrc;
    private String mType;

    /**
     * Held so that a repeated password-required response replaces the dialog instead of stacking a
     * new one, and so the dialog can be detached on teardown.
     */
    private AudienceLockDialog mLockDialog;

    public LiveProfileComponent(Activity activity, String roomId, String src,
        String type, int status, int onlineNum) {
        super(activity);
        this.mRoomId = roomId;
        mSrc = src;
        // A null or empty type falls back to enterRoom.
        mType = TextUtils.isEmpty(type) ? LIVE_INIT_TYPE_ENTERROOM : type;
        mStatus = status;
        mOnlineNum = onlineNum;
        // The flow state is set to init only when the connection manager is not already in a room.
        if (!ConnectManager.getConnectManager().isInRoom()) {
            updateRoomFlowState("init", "live init");
        }
        doProfileRequest(roomId, mType, src);
    }

    /**
     * Fetches extra room data after a non-update profile load and broadcasts it as OnRoomExtEvent;
     * null data dispatches nothing.
     */
    private void doExtRequest(String roomId, String type, String src) {
        new LiveRoomExtRequest(roomId, type, src).holdBy(this).executeSingleLast(new RequestCallback<LiveRoomExtBean>() {
            @Override
            public void onSuccess(int code, LiveRoomExtBean data) {
                super.onSuccess(code, data);
                if (data == null) return;
                HJLOG.instance.e("doExtRequest","bean"+data.getDisplaySwitch().getPk());
                NotifyDispatcher.dispatchEvent(new OnRoomExtEvent(data));
            }
        });
    }

    /**
     * Used for every request except the retry after password entry, which passes the typed
     * password.
     */
    private void doProfileRequest(String roomId, String type, String src){
        doProfileRequest(roomId,type,src,"");
    }

    private void doProfileRequest(String roomId, final String type,final String src, String password) {
        // The room service is started before each profile request; onError stops it.
        ConnectManager.startRoomServiceSafely(AppContext.getContext());
        new LiveRoomProfileRequest(roomId, type, src, password).holdBy(this).executeSingleLast(new RequestCallback<RoomProfileFullBean>() {
            @Override
            public void onSuccess(int code, RoomProfileFullBean data) {
                super.onSuccess(code, data);
                Activity activity = getActivity();
                // The response may arrive after the activity is gone, in which case it is dropped;
                // null data closes the room.
                if (!ActivityUtils.isActivityAlive(activity)){return;}
                if (data == null){
                    activity.finish();
                    return;
                }
                // The room id from the response replaces the requested one, so all later requests
                // and version checks use it.
                mRoomId = data.getRoomId();
                mVersion = data.getVersion();
                mLinkVersion = data.getLinkVersion();
                AdminManager.getInstance().setAdmin(data.isAdmin());
                // Done before the password branch, so the shared parameters and admin flag are set
                // even for a locked room.
                BaseLiveRequestParams.getInstance().initBaseLiveRequestParams(mRoomId, mVersion, mLinkVersion);
                // For a locked room the connection is released. Any old dialog has its callback
                // cleared before it is dismissed, so it cannot resubmit, and then a new dialog is
                // started. onPasswordInputOK later resends the request with the password.
                if (data.isNeedPassword()) {
                    ConnectManager.getConnectManager().release();
                    if (mLockDialog != null) {
                        mLockDialog.setCallBack(null);
                        mLockDialog.dismiss();
                    }
                    mLockDialog = AudienceLockDialog.start(activity, LiveProfileComponent.this, mRoomId,
                            data.getMaster().getUid(),data.getRoomInfo());
                    if (!mLockDialog.isShowing())
                        mLockDialog.show((FragmentActivity) activity);
                } else {
                    if (mLockDialog != null) {
                        mLockDialog.dismiss();
                        mLockDialog = null;
                    }
                    MetricReport.instance.reportLiveStage(TrackAction.SUCCESS, "room_profile", ConnectManager.getConnectManager().isInRoom());
                    RoomModeRepository.INSTANCE.setRoomMode(data.roomShowMode);

                    LiveReport.INSTANCE.reportClickEnterRoom(src, !TextUtils.isEmpty(password), mStatus, data.roomShowMode.getRoomModeSrc(), mOnlineNum, data.getMasterId());
                    // After a full load the temporary version equals the loaded one. If 12 was
                    // loaded, a push of 13 reloads and a push of 12 is ignored.
                    mTemporarilyVersion = mVersion;
                    ScreenFloatManager.getInstance().updateFullBean(data);
                    // An update type only broadcasts OnRoomProfileUpdateEvent. Every other type
                    // broadcasts init and fetches the extension data; enterRoom also marks the
                    // flow as creating, and refresh or load report a room switch.
                    if (TextUtils.equals(LIVE_INIT_TYPE_UPDATE, type)) {
                        NotifyDispatcher.dispatchEvent(new OnRoomProfileUpdateEvent(data));
                    } else {
                        NotifyDispatcher.dispatchEvent(new OnRoomProfileInitEvent(data));
                        doExtRequest(mRoomId, type, src);
                        if (TextUtils.equals(LIVE_INIT_TYPE_ENTERROOM, type)) {
                            updateRoomFlowState("creating", "request full " + type);
                        }
                        if (TextUtils.equals(LIVE_INIT_TYPE_REFRESH, type) || TextUtils.equals(LIVE_INIT_TYPE_LOAD, type)) {
                            LiveReport.INSTANCE.send("switch_room", map->map.put("voiceroom_source", src));
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Reverting lets a failed update be retried. With 12 loaded, a push of 13 sets 13;
                // if that request fails this resets it to 12, so the next push of 13 reloads
                // again.
                mTemporarilyVersion = mVersion;
                if (TextUtils.equals(LIVE_INIT_TYPE_ENTERROOM, type)) {
                    updateRoomFlowState("create_fail", "request full " + type);
                }
                // Stopped before the activity check, so the service stops even if the activity is
                // already gone.
                ConnectManager.stopRoomServiceSafely(AppContext.getContext());
                if (!ActivityUtils.isActivityAlive(getActivity())){return;}
                if (mLockDialog != null){
                    mLockDialog.dismiss();
                }
                // A failed version update keeps the room open; any other failed type closes the
                // activity.
                if (!TextUtils.equals(LIVE_INIT_TYPE_UPDATE, type)) {
                    getActivity().finish();
                }
            }
        });
    }

    private void updateRoomFlowState(String state, String reason) {
        ConnectManager.getConnectManager().getMainFlowManager().updateRoomFlowState(state, reason);
    }

    @Override
    public String getName() {
        return "LiveProfileComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared request parameters and admin flag so they do not carry over into the
        // next room.
        BaseLiveRequestParams.getInstance().reset();
        AdminManager.getInstance().setAdmin(false);
        if (mLockDialog != null) {
            mLockDialog.setCallBack(null);
            mLockDialog.dismiss();
            mLockDialog = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomAdmin(PbRoomAdmin event) {
        if (event != null && event.getMsg() != null) {
            // A server admin push overrides the flag set by the last profile load.
            AdminManager.getInstance().setAdmin(event.getMsg().getIsAdmin());
        }
    }

    @Override
    public void onPasswordInputOK(String password) {
        // Resends with the type and source given at construction plus the password, through the
        // same success path as the first request.
        doProfileRequest(mRoomId, mType, mSrc, password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmoothChange(OnSmoothChangeEvent event) {
        if (event == null) return;
        // Clears the float-window data and shared parameters and broadcasts a reset before
        // reloading. A down event reloads as refresh, any other as load; both use the current
        // mRoomId.
        ScreenFloatManager.getInstance().updateFullBean(null);
        BaseLiveRequestParams.getInstance().reset();
        NotifyDispatcher.dispatchEvent(new OnRoomResetEvent());
        if (event.isDown()) {
            doProfileRequest(mRoomId, LIVE_INIT_TYPE_REFRESH, mSrc);
        } else {
            doProfileRequest(mRoomId, LIVE_INIT_TYPE_LOAD, mSrc);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateVersion(PbVersion event) {
        if (event == null || event.getMsg() == null) {
            return;
        }
        // Ignores pushes for other rooms and pushes that are not newer. The shared parameters get
        // the new version before the update request is sent.
        if (TextUtils.equals(mRoomId, event.getRoomId())
                && event.getMsg().getVersion() > mTemporarilyVersion) {
            mTemporarilyVersion = event.getMsg().getVersion();
            BaseLiveRequestParams.getInstance().initBaseLiveRequestParams(mRoomId, mTemporarilyVersion, mLinkVersion);
            doProfileRequest(mRoomId, LIVE_INIT_TYPE_UPDATE, mSrc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomModeChange(PbRoomModeChange event) {
        if (event != null && event.getMsg() != null) {
            RoomModeRepository modeRepository = RoomModeRepository.INSTANCE;
            RoomShowMode mode = modeRepository.adapterRoomShowMode(event.getMsg());
            // Checked before setRoomMode, so the comparison is against the previous mode and the
            // event can say whether the mode really changed.
            boolean isModeChange = modeRepository.isRoomModeChange(mode.getMode());
            modeRepository.setRoomMode(mode);
            NotifyDispatcher.dispatchEvent(new RoomModeChangeEvent(isModeChange, mode));
        }
    }
}
