/*
 * Runs one call over the HoneyLink engine as a shared singleton. init copies the call session from
 * a CallInfoBean into fields, fills HoneyLinkConfig, initializes HoneyLinkManager with the inner
 * mLinkCallback, and keeps the link and its pipeline. Engine events reach mLinkCallback, which
 * passes them to weakly held ConnectionCallBack listeners, sends status reports to the server, and
 * starts a countdown timer that drives a periodic status report. Speaker routing goes through
 * AudioManager on a background thread. release tears down the timer, pipeline, engine and
 * listeners and resets the join and stop flags, so init can run again for the next call.
 */
package com.live.honey.module.connection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.liveim.LiveXIM;
import com.lanritia.linkcore.callback.HoneyLinkCallback;
import com.lanritia.linkcore.config.HoneyLinkConfig;
import com.lanritia.linkcore.im.impb.author.LinkUser;
import com.lanritia.linkcore.link.HoneyLinkManager;
import com.lanritia.linkcore.link.IHoneyLink;
import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.lanritia.linkcore.media.pipe.IHoneyLinkPipeline;
import com.live.honey.XApplication;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.DynamicKeyBean;
import com.live.honey.bean.call.CallInfoBean;
import com.live.honey.bean.event.LinkServiceDestroyEvent;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.ImCallNetworkWeakEvent;
import com.live.honey.live.request.ConnectionStatusReportRequest;
import com.live.honey.live.request.DynamicKeyDefaultRequest;
import com.live.honey.module.config.ConfigUtil;
import com.live.honey.module.voice.VoiceCallMessageManager;
import com.live.honey.module.voice.VoiceCallTimeHelper;
import com.live.honey.module.voice.service.VoiceCallForegroundService;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.AudioHelper;
import com.live.honey.util.DeviceUtils;
import com.live.honey.util.timer.AccurateTimer;
import com.permissionx.guolindev.PermissionX;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class ConnectionUtil {

    /**
     * Lazily created by getInstance and then shared by every caller.
     */
    private static ConnectionUtil m_instance = null;
    private boolean init = false;
    //rtc ConnectionCallBack回调列表，使用弱引用，避免内存泄漏
    private final ArrayList<WeakReference<ConnectionCallBack>> mCallBacks = new ArrayList<>();
    /**
     * Wanted microphone state. It reaches the pipeline only through applyPublishEnabled, and
     * resetAudioState clears it.
     */
    private boolean mPublishEnabled = false;
    /**
     * Remembered speaker choice. updateSpeakerState forces it to false while a wired or Bluetooth
     * headset is connected.
     */
    private boolean mSpeakerOn = true;
    /**
     * Numeric form of mEncryptId, set in init. audioVolumeChange compares each speaker uid against
     * it to mark the local user.
     */
    private int mLinkChannelId;
    private int mCallType;
    private String mCallId;
    private String mLocalId;
    private String mEncryptId;
    private String mProviderId;
    private String mDynamicKey;
    /**
     * Stays 1 until init overwrites it from the link session. It is used both as the engine push
     * type and as the report type.
     */
    private int mLinkType = 1;
    private boolean mIsJoin;
    /**
     * mLink and mPipeline are obtained in initLinkEngine and dropped in release. They are null
     * before init, which is why most methods check them first.
     */
    private IHoneyLink mLink;
    private IHoneyLinkPipeline mPipeline;
    /**
     * Lifecycle owner set in init. requestDynamicKey binds its request to this owner through
     * holdBy.
     */
    private WeakReference<ILifeHoldable> mHoldable;
    private AccurateTimer mTimer;
    /**
     * Heartbeat period in timer ticks, taken from response.getHeart().
     */
    private int mInterval = 12;
    /**
     * Ticks left before the next key-6 status report. With an interval of 12, the twelfth tick
     * brings this to 0, sends the report and reloads 12.
     */
    private int mCountDownTime = 12;
    /**
     * Makes reportStatusStop send its request once per call. release clears it.
     */
    private boolean mIsStop = false;
    /**
     * Fetched lazily by switchSpeaker and isWiredHeadsetConnected, whichever runs first.
     */
    private AudioManager mAudioManager;
    /**
     * Starts the voice-call foreground service. It is called from init and again from joinSuccess.
     */
    public static void startForegroundService(Context context) {
        VoiceCallForegroundService.Companion.start(context);
    }

    public static void stopForegroundService(Context context) {
        VoiceCallForegroundService.Companion.stop(context);
    }

    /**
     * Creates the instance when none exists and otherwise returns the existing one.
     */
    public static ConnectionUtil getInstance() {
        if (m_instance == null) {
            synchronized (ConnectionUtil.class) {
                m_instance = new ConnectionUtil();
            }
        }
        return m_instance;
    }

    /**
     * Returns true only when a default adapter exists and is enabled, BLUETOOTH_CONNECT is
     * granted, and the headset profile reports STATE_CONNECTED. Because of the && short-circuit,
     * the profile state is not queried without the permission. A SecurityException is logged and
     * recorded, and the method then returns false.
     */
    @SuppressLint("MissingPermission")
    public static boolean isBluetoothHeadsetConnected() {
        try {
            boolean bluetoothConnectGranted = PermissionX.isGranted(AppContext.getContext(), Manifest.permission.BLUETOOTH_CONNECT);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                return false;
            }
            return bluetoothConnectGranted
                    && bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
        } catch (SecurityException e) {
            HJLOG.Companion.getInstance().logThrowable("CONNECT_LINK", "ConnectionUtil", e);
            CrashlyticsHelper.INSTANCE.recordException(e);
        }
        return false;
    }

    /**
     * Teardown order matters. The timer and service stop first, and the pipeline is muted while it
     * is still referenced. Only then is the engine released and mLink and mPipeline nulled.
     */
    public void release() {
        HJLOG.Companion.getInstance().debug("ConnectionUtil", "release()");
        stopForegroundService(AppContext.getContext());
        if(mTimer != null) {
            mTimer.destroy();
            mTimer = null;
        }

        if (mPipeline != null) {
            // Mutes the mic and calls switchCamera(true) before mPipeline is set to null, since
            // after that it can no longer be reached.
            mPipeline.setMicEnabled(false);
            mPipeline.switchCamera(true);
        }

        // Restarts the LiveXIM session and announces LinkServiceDestroyEvent, so listeners react
        // before the engine is released.
        LiveXIM.startSession();
        NotifyDispatcher.dispatchEvent(new LinkServiceDestroyEvent());
        mLocalId = null;
        HoneyLinkManager.getInstance().release();
        mCallBacks.clear();
        mPipeline = null;
        mLink = null;
        mIsJoin = false;
        // Resetting this lets the next call's reportStatusStop send again.
        mIsStop = false;
        
        // 清理语音聊天相关的静态变量
        VoiceCallTimeHelper.INSTANCE.release();
        VoiceCallMessageManager.INSTANCE.clearMessages();
    }

    /**
     * Removes entries by identity under the list lock. Entries whose referent has already been
     * collected are not matched here and stay in the list.
     */
    public void removeCallBack(ConnectionCallBack connetionCallBack) {
        synchronized (mCallBacks) {
            Iterator<WeakReference<ConnectionCallBack>> iterator = mCallBacks.iterator();
            while (iterator.hasNext()) {
                WeakReference<ConnectionCallBack> weakRef = iterator.next();
                if (weakRef != null && weakRef.get() != null && weakRef.get() == connetionCallBack) {
                    iterator.remove();
                }
            }
        }
    }

    public void turnOnSpeaker() {
        switchSpeaker(true);
    }

    /**
     * Turns the speaker back on only if it was off, then stores speaker on and publishing off. The
     * pipeline mic is not touched until applyPublishEnabled runs.
     */
    public void resetAudioState() {
        if (!mSpeakerOn) {
            turnOnSpeaker();
        }
        mSpeakerOn = true;
        mPublishEnabled = false;
    }

    //重置心跳计时
    private void resetHeartCountdown() {
        mCountDownTime = mInterval;
    }

    /**
     * 上报通话状态，主要是上报掉话原因
     *
     * @param errorCode 掉话错误码
     */
    private void reportCallStatus(int errorCode) {
        // Nothing is reported until init has stored a call id.
        if (TextUtils.isEmpty(mCallId)) {
            return;
        }
        // Status key 5 carries the engine error code and is sent from onRtcError.
        new ConnectionStatusReportRequest(mCallId, 5, errorCode)
                .execute(null);
    }

    // 切换扬声器
    public void switchSpeaker(boolean isOpen) {
        // The AudioManager work runs as a task on a High-priority background thread, so the route
        // change takes effect after this method returns.
        MoliveThreadUtils.execute(ThreadType.High, () -> {
            if (mAudioManager == null) {
                mAudioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            try {
                mAudioManager.setSpeakerphoneOn(isOpen);
                // Speaker on selects MODE_NORMAL and stops Bluetooth SCO. Speaker off selects
                // MODE_IN_COMMUNICATION and starts SCO only when a Bluetooth headset is connected.
                if (isOpen) {
                    mAudioManager.setMode(AudioManager.MODE_NORMAL);
                    mAudioManager.setBluetoothScoOn(false);
                    mAudioManager.stopBluetoothSco();
                } else {
                    mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

                    if (isBluetoothHeadsetConnected()) {
                        mAudioManager.setBluetoothScoOn(true);
                        mAudioManager.startBluetoothSco();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Forwards the string to the link as its call state, and does nothing before init.
     */
    public void sendMessage(String message) {
        if (mLink != null)
            mLink.setCallState(message);
    }

    public void setPublishEnabled(boolean publishEnabled) {
        mPublishEnabled = publishEnabled;
    }

    public void setSpeakerOn(boolean speakerOn) {
        mSpeakerOn = speakerOn;
    }

    /**
     * 上报通话状态，心跳上报失败时通知网络状态
     */
    private void reportConnectionStatus(int key) {
        // Silent until init has set a call id.
        if (TextUtils.isEmpty(mCallId)) {
            return;
        }
        // Only errors are handled. For key 6, the one sent on each countdown expiry, an
        // ImCallNetworkWeakEvent is dispatched, with its flag true only when the error code is
        // 20504.
        new ConnectionStatusReportRequest(mCallId, key).execute(new RequestCallback<BaseApiBean>(){
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if(6 == key)
                {
                    NotifyDispatcher.dispatchEvent(new ImCallNetworkWeakEvent(20504 == code));
                }
            }
        });
    }

    /**
     * Uses the callId argument rather than mCallId. The mIsStop guard keeps repeated calls from
     * sending duplicate key-4 reports. The periodic report timer is stopped before the request
     * goes out.
     */
    public void reportStatusStop(String callId) {
        if (mIsStop)
            return;
        mIsStop = true;
        
        // 停止定时上报状态管理器
        VoiceCallStatusReportManager.INSTANCE.releaseTimer();
        
        HJLOG.Companion.getInstance().debug("ConnectionStatusReportRequest", "statusStopReport: callId = " + callId);
        new ConnectionStatusReportRequest(callId, 4).execute(null);
    }

    public boolean isPublishEnabled() {
        return mPublishEnabled;
    }

    public boolean getChannelJoined() {
        return mIsJoin;
    }

    /**
     * Pushes the stored publish flag to the pipeline microphone, and does nothing before init.
     */
    public void applyPublishEnabled() {
        if (mPipeline != null) {
            mPipeline.setMicEnabled(mPublishEnabled);
        }
    }

    /**
     * The speaker can only be switched off here, never on. For example, with mSpeakerOn true and a
     * wired headset plugged in, it becomes false, and both switchSpeaker and pipeline.switchCamera
     * get false. After unplugging, the && keeps it false until something else sets it.
     */
    public void updateSpeakerState() {
        boolean isHeadsetConnected = isWiredHeadsetConnected() || isBluetoothHeadsetConnected();
        mSpeakerOn = !isHeadsetConnected && mSpeakerOn;
        switchSpeaker(mSpeakerOn);
        if (mPipeline != null) {
            mPipeline.switchCamera(mSpeakerOn);
        }
    }


    /**
     * Adds the listener only if the same object is not already registered, checked by identity
     * under the list lock. It is stored as a WeakReference, so a listener that nothing else holds
     * strongly can be collected and silently stop receiving events.
     */
    public void addCallBack(ConnectionCallBack callBack) {
        synchronized (mCallBacks) {
            // 先检查是否已经存在相同的回调
            Iterator<WeakReference<ConnectionCallBack>> iterator = mCallBacks.iterator();
            boolean isExist = false;
            while (iterator.hasNext()) {
                WeakReference<ConnectionCallBack> weakRef = iterator.next();
                if (weakRef != null && weakRef.get() != null && weakRef.get() == callBack) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                // 使用弱引用包装回调，避免内存泄漏
                mCallBacks.add(new WeakReference<>(callBack));
            }
        }
    }

    /**
     * 从弱引用中获取回调对象
     *
     * @param weakRef WeakReference<ConnectionCallBack>
     * @return ConnectionCallBack 如果弱引用为空或已被回收则返回null
     */
    private ConnectionCallBack getCallBack(WeakReference<ConnectionCallBack> weakRef) {
        // Returns null both for a null entry and for a collected referent. Dispatch loops skip
        // both.
        return weakRef != null ? weakRef.get() : null;
    }

    /**
     * Copies the list under the lock, so dispatch loops iterate without holding it and callbacks
     * may add or remove listeners meanwhile.
     */
    private List<WeakReference<ConnectionCallBack>> snapshotCallBacks() {
        synchronized (mCallBacks) {
            return new ArrayList<>(mCallBacks);
        }
    }

    public String getCallId() {
        return mCallId;
    }

    public String getChannelId() {
        return mLocalId;
    }

    /**
     * 获取鉴权信息
     */
    private void requestDynamicKey(int encryptId) {
        // Needs the channel id from init. The id argument comes from the engine's
        // requestChannelKey event.
        if (TextUtils.isEmpty(mLocalId)) {
            HJLOG.Companion.getInstance().error("CONNECT_LINK", "mLinkChannelId is Null");
            return;
        }
        // The request is bound to the stored lifecycle owner. On success, a non-empty key is
        // handed to pipeline.setLocation, provided the pipeline still exists.
        new DynamicKeyDefaultRequest(mLocalId, encryptId).holdBy(mHoldable.get()).execute(new RequestCallback<DynamicKeyBean>(){
            @Override
            public void onSuccess(int code, DynamicKeyBean keyBean) {
                super.onSuccess(code, keyBean);
                if(keyBean != null && mPipeline != null&&!TextUtils.isEmpty(keyBean.getDynamicKey())) {
                    mPipeline.setLocation(keyBean.getDynamicKey());
                }
            }
        });
    }
    public boolean isSpeakerOn() {
        return mSpeakerOn;
    }

    /**
     * 判断有线耳机是否已连接。
     *
     * @return 如果有线耳机已连接，返回true；否则返回false。
     */
    private boolean isWiredHeadsetConnected() {
        // Unlike switchSpeaker, this runs on the caller's thread.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager.isWiredHeadsetOn();
    }

    /**
     * Returns without touching any state when the response or its link session is null. Otherwise
     * the order is fields, heartbeat reset, IM config, engine init, then foreground service,
     * because the engine config reads the fields set here.
     */
    public void init(ILifeHoldable lifeHoldable, int callTypeValue, CallInfoBean response) {
        if (response == null || response.getLinkSession() == null) {
            HJLOG.Companion.getInstance().verbose("CONNECT_LINK", "ConnectionUtil init fail");
            return;
        }
        HJLOG.Companion.getInstance().debug("CONNECT_LINK", "init == mCallId : " + response.getCallId());
        mHoldable = new WeakReference<>(lifeHoldable);
        mLocalId = response.getChannelId();
        mCallId = response.getCallId();
        mCallType = callTypeValue;
        mEncryptId = response.getLinkSession().getEncryptId();
        mProviderId = response.getLinkSession().getProviderId();
        mDynamicKey = response.getLinkSession().getDynamicKey();
        mLinkType = response.getLinkSession().getLinkType();
        // Integer.valueOf throws NumberFormatException for a non-numeric encrypt id, which aborts
        // init before the engine is set up.
        mLinkChannelId = Integer.valueOf(mEncryptId);
        // The server-supplied heart value becomes the countdown length. For example, 12 means a
        // key-6 report every 12 ticks.
        mInterval = response.getHeart();
        resetHeartCountdown();
        HoneyLinkConfig.getInstance().setImConfig(ConnectManager.imConfig(response.getLinkSession(), callTypeValue, mLocalId));
        initLinkEngine();
        startForegroundService(AppContext.getContext());
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        // The timer object is created once and reused. No timer is started when the countdown is 0
        // or less, for example when the response gives a heart of 0.
        if (mTimer == null) {
            mTimer = new AccurateTimer();
        }
        if (mCountDownTime > 0) {
            mTimer.start((mCallback)-> onCountdownTick(mCallback));
        }
    }

    /**
     * Decrements the countdown on each tick. When it reaches zero it reloads mInterval and sends
     * status key 6. It returns null to satisfy the Kotlin Unit-returning tick lambda.
     */
    private Unit onCountdownTick(Long mCallback) {
        HJLOG.Companion.getInstance().debug("ConnectionUtil", "aLong = " + mCallback);
        mCountDownTime--;
        if (mCountDownTime == 0) {
            resetHeartCountdown();
            reportConnectionStatus(6);
        }
        return null;
    }

    /**
     * 初始化连接引擎
     */
    private void initLinkEngine() {
        // Every value here comes from the fields set in init or from app-wide config, so this must
        // run after those assignments.
        HoneyLinkConfig.getInstance().setRole(1)
                .setAudio(true)
                .setPushType(mLinkType)
                .setChannelName(mProviderId)
                .setChannelId(mLocalId)
                .setNickname(mEncryptId)
                .setToken(mDynamicKey)
                .setVideoProfile(mCallType)
                .setPort(mCallType)
                .setServerUrl(ConfigUtil.INSTANCE.getMediaAppId())
                .setBackupServerUrl(ConfigUtil.INSTANCE.getMediaSecret())
                .setCachePath(DeviceUtils.getVersionName())
                .setAppName(DeviceUtils.getVersionCode())
                .setLogEnabled(true)
                .setUserId(SimpleUser.getUid())
                .setBitrate(ConfigUtil.INSTANCE.getAdminLevel())
                .setUdpPort(AudioHelper.INSTANCE.getMaxVolume())
                .setApplication(XApplication.getInstance());
        
        // The status report manager gets the current link type and call id before the engine
        // starts, so its periodic reports refer to this call.
        VoiceCallStatusReportManager.INSTANCE.setReportType(mLinkType);
        VoiceCallStatusReportManager.INSTANCE.setCallId(mCallId);
        
        // Registers mLinkCallback as the engine listener, then takes the link and its pipeline
        // from the manager.
        HoneyLinkManager.getInstance().init(AppContext.getContext(),mLinkCallback);
        mLink = HoneyLinkManager.getInstance().getLink();
        mPipeline = mLink.getPipeline();
    }

    /**
     * 重置计时器 开启计时器
     */
    private void resetAndStartTimer() {
        resetHeartCountdown();
        startTimer();
    }

    /**
     * Receives every engine event. Most events are only logged, while join, channel and quality
     * events are turned into listener calls and status reports.
     */
    private HoneyLinkCallback mLinkCallback = new HoneyLinkCallback() {

        // Applies filter 1 when the pipeline exists, reports status 1 and starts the foreground
        // service again.
        @Override
        public void joinSuccess(int uid) {
            HJLOG.Companion.getInstance().info("CONNECT_LINK", "joinSuccess");
            if(mPipeline != null) {
                mPipeline.applyFilter(1);
            }
            reportConnectionStatus(1);
            ConnectionUtil.startForegroundService(AppContext.getContext());
        }

        @Override
        public void receiveCustomMessage(int uid, String message) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveCustomMessage" + uid);
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {

        }

        // Each call marks the channel joined, notifies listeners of onSuccess, and starts
        // publishing when the pipeline publish state is 2. It then reports 2 and 3, restarts the
        // heartbeat countdown from the full interval and starts the periodic status report.
        @Override
        public void channelAdd(long uid, SurfaceView view) {
            mIsJoin = true;
            for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                ConnectionCallBack callBack = getCallBack(weakRef);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
            if(mPipeline!=null&&mPipeline.getPublishState() == 2) {
                mPipeline.startPublish();
            }
            reportConnectionStatus(2);
            reportConnectionStatus(3);
            resetAndStartTimer();
            VoiceCallStatusReportManager.INSTANCE.startTimerReport();
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        }

        @Override
        public void linkEngineDidConnected() {
            HJLOG.Companion.getInstance().info("CONNECT_LINK", "linkEngineDidConnected");
        }

        @Override
        public void receiveLinkedList(List<LinkUser> list, List<LinkUser> linkedList, String channelId) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveLinkedList");
        }

        @Override
        public void receiveCancelLink(String channelId, List<LinkUser> cancelList, String message) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveCancelLink" + channelId);
        }

        @Override
        public void receiveUserInvite(String channelId, String channelName) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveUserInvite");
        }

        @Override
        public void receiveUserApply(String channelId, List<LinkUser> applyList, String message) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveUserApply");
        }

        @Override
        public void receiveConfirmLink(String channelId, List<LinkUser> comfirmUserList, String message) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveConfirmLink");
        }

        // Treated the same as channelRemove: every live listener gets onFinish.
        @Override
        public void receiveDestroyChannel(String channelId) {
            HJLOG.Companion.getInstance().info("CONNECT_LINK", "receiveDestroyChannel" + channelId);
            for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                ConnectionCallBack callBack = getCallBack(weakRef);
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        }

        @Override
        public void receiveKickUser(String channelId, String channelName) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "receiveKickUser" + channelId);
        }

        // The engine asks for a channel key, which is fetched from the server and passed back
        // through the pipeline.
        @Override
        public void requestChannelKey(int id) {
            requestDynamicKey(id);
        }

        @Override
        public void onlineSuccess(int uid) {
        }

        @Override
        public void error(int code, String channelId) {
            HJLOG.Companion.getInstance().error("CONNECT_LINK", "error" + code);
        }

        @Override
        public void onlineFail(int uid) {
            HJLOG.Companion.getInstance().info("CONNECT_LINK", "onlineFail");
        }

        @Override
        public void offlineSuccess(int uid) {
        }

        // Listeners are told first, then the error code is reported to the server under status key
        // 5.
        @Override
        public void onRtcError(int errorCode) {
            HJLOG.Companion.getInstance().error("CONNECT_LINK", "errorCode" + errorCode);
            for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                ConnectionCallBack callBack = getCallBack(weakRef);
                if (callBack != null) {
                    callBack.onRtcError(errorCode);
                }
            }
            reportCallStatus(errorCode);
        }

        @Override
        public void onNetworkQuality(int uid, int upNetQuality, int dowNetQuality) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "onNetworkQuality" + uid + "--" + upNetQuality + "--" + dowNetQuality);
            for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                ConnectionCallBack callBack = getCallBack(weakRef);
                if (callBack != null) {
                    callBack.onNetworkQuality(uid, upNetQuality, dowNetQuality);
                }
            }
        }

        // Quality is collapsed to two levels: 4 or above becomes 0 and anything lower becomes 1.
        // For example, 5 gives 0 and 2 gives 1.
        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "onAudioQuality" + uid + "--" + quality + "--" + delay + "---" + lost);
            for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                ConnectionCallBack callBack = getCallBack(weakRef);
                if (callBack != null) {
                    int value = (quality >= 4) ? 0 :
                                1;
                    callBack.onAudioQuality(uid, value);
                }
            }
        }

        // Only the first speaker's vad is added to the running total, while totalVolume is always
        // added to the mic volume total.
        @Override
        public void localAudioVolumeChange(AudioVolumeWeight[] speakers, int totalVolume) {
            if (speakers != null && speakers.length > 0) {
                VoiceCallStatusReportManager.INSTANCE.setVad(VoiceCallStatusReportManager.INSTANCE.getVad() + speakers[0].vad);
            }
            VoiceCallStatusReportManager.INSTANCE.setTotalMicVolume(VoiceCallStatusReportManager.INSTANCE.getTotalMicVolume() + totalVolume);
        }

        // Listener calls are posted to the main thread. For each speaker, every listener gets a
        // flag that is true when the speaker uid equals mLinkChannelId. For example, encrypt id
        // "1001" flags only uid 1001.
        @Override
        public void audioVolumeChange(AudioVolumeWeight[] speakers) {
            HJLOG.Companion.getInstance().debug("CONNECT_LINK", "audioVolumeChange:mEncryptId = " + mLinkChannelId);
            MainThreadExecutor.post(() -> {
                for (AudioVolumeWeight speaker : speakers) {
                    for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                        ConnectionCallBack callBack = getCallBack(weakRef);
                        if (callBack != null) {
                            callBack.audioVolumeChange(speaker.uid == mLinkChannelId, speaker);
                        }
                    }
                }
            });
        }

        // Any removal notifies listeners with onFinish, whichever uid left.
        @Override
        public void channelRemove(long uid) {
            for (WeakReference<ConnectionCallBack> weakRef : snapshotCallBacks()) {
                ConnectionCallBack callBack = getCallBack(weakRef);
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        }
    };

}
