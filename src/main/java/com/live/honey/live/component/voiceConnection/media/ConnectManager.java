/*
 * Holds the process's single voice room connection: the room identity, the LinkService that
 * reports link events, the IHoneyLink session, and the role and mute state. Calls must come in
 * order. init stores the room and creates the LinkService, then initConnectParams fills
 * HoneyLinkConfig and obtains honeyLink, and only after that do role and mute calls reach the
 * pipeline. Before that point those calls only record state. LinkService events arrive through the
 * listener methods below, which pass them to the registered ConnectionCallBacks and drive retries.
 * release resets the fields so that the next init starts from defaults.
 */
package com.live.honey.live.component.voiceConnection.media;

import android.content.Context;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.liveim.LiveXIM;
import com.lanritia.im.liveim.config.LiveXImConfig;
import com.lanritia.im.liveim.config.LiveXImConfigBuilder;
import com.lanritia.linkcore.config.HoneyLinkConfig;
import com.lanritia.linkcore.link.HoneyLinkManager;
import com.lanritia.linkcore.link.IHoneyLink;
import com.live.honey.XApplication;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.request.UAUtils;
import com.live.honey.bean.ConnectionBean;
import com.live.honey.bean.DynamicKeyBean;
import com.live.honey.bean.ImAddr;
import com.live.honey.live.component.chat.LiveChatHandler;
import com.live.honey.live.component.voiceConnection.RoomEvnProvider;
import com.live.honey.live.event.MicMuteForMusicEvent;
import com.live.honey.live.event.MuteVoiceEvent;
import com.live.honey.live.event.ReleaseFinishEvent;
import com.live.honey.live.proto.PbRoomMsgHandler;
import com.live.honey.live.request.ConnectionParamsRequest;
import com.live.honey.live.request.DynamicKeyRequest;
import com.live.honey.live.service.RoomForegroundService;
import com.live.honey.module.config.ConfigUtil;
import com.live.honey.module.connection.ConnectionCallBack;
import com.live.honey.util.AudioHelper;
import com.live.honey.util.DeviceUtils;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.app.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 语聊房连麦管理：房间的RTC连接、角色、静音和聊天
 */
public class ConnectManager implements ILinkServiceListener, RoomEvnProvider {

    private static final String TAG = "CONNECT_LINK";

    /**
     * Created on the first getConnectManager call and kept afterwards. release resets its state
     * but keeps the instance.
     */
    private static ConnectManager connectManager;

    /**
     * A callback added before init is handed to the LinkService when init creates it. release
     * empties this list, so callers register again for the next room.
     */
    private final List<ConnectionCallBack> connectionCallBacks = new ArrayList<>();
    private final LiveChatHandler chatPresent = new LiveChatHandler();
    private final RoomMainFlowManager mainFlowManager = new RoomMainFlowManager(this);
    private final PbRoomMsgHandler roomMsgHandler = new PbRoomMsgHandler();

    private LinkService linkService;
    private IHoneyLink honeyLink;

    private String masterId;
    private String channelId;
    private String roomId;
    private String roomName;
    private int businessType;
    /**
     * Push type from the connection params, default 1. requestChannelKey reuses it when asking for
     * a new key.
     */
    private int linkType = 1;
    //1 麦上 2 观众
    private int role = 2;

    //自己关麦
    public boolean localMute;
    //麦位被禁麦
    public boolean micMute;
    //关闭房间声音
    public boolean remoteMute;

    /**
     * hasNetwork gates retries. needRetry marks a retry that was put off while offline, and
     * retryCount counts retries since the last connectSuccess.
     */
    private boolean hasNetwork = true;
    private boolean needRetry;
    private int retryCount;

    public static ConnectManager getConnectManager() {
        if (connectManager == null) {
            synchronized (ConnectManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (connectManager == null) {
                    connectManager = new ConnectManager();
                }
            }
        }
        return connectManager;
    }

    public static void startRoomServiceSafely(Context context) {
        RoomForegroundService.Companion.startService(context);
    }

    public static void stopRoomServiceSafely(Context context) {
        RoomForegroundService.Companion.stopService(context);
    }

    /**
     * Keeps the running link when called again for the room it already holds.
     */
    public void init(ConnectionBean connectionBean, String masterId, String channelId, String showId, int businessType, String roomId, int role, String roomName) {
        // These room fields are overwritten on every call, including when the existing LinkService
        // is kept.
        this.masterId = masterId;
        this.channelId = channelId;
        this.businessType = businessType;
        this.roomId = roomId;
        this.roomName = roomName;
        // The role argument is applied only when a LinkService is created, so a repeated init does
        // not change the role. switchRole does that.
        if (linkService == null) {
            linkService = new LinkService(masterId, channelId, showId, businessType);
            linkService.setRetryListener(this);
            for (ConnectionCallBack connectionCallBack : connectionCallBacks) {
                linkService.addConnectionCallback(connectionCallBack);
            }
            //入会时的角色
            HoneyLinkConfig.getInstance().setRole(role);
            this.role = role;
        }
        // Chat start, subscriber registration and the foreground service run on every init,
        // repeats included.
        chatPresent.setRoomID(roomId);
        chatPresent.start();
        LiveXIM.registerXMessageSubscriber(roomMsgHandler);
        startRoomServiceSafely(AppContext.getContext());
    }

    /**
     * 初始化入会参数并加入频道
     */
    public void initConnectParams(ConnectionBean connectionBean) {
        // Requires init first, because linkService must exist. It then runs once per link: after
        // honeyLink is set, further calls do nothing until release clears it.
        if (connectionBean == null || linkService == null || honeyLink != null) return;
        linkType = connectionBean.getLinkType();
        HoneyLinkConfig.getInstance()
                .setAudio(true)
                .setPushType(linkType)
                .setChannelName(connectionBean.getProviderId())
                .setChannelId(channelId)
                .setNickname(connectionBean.getEncryptId())
                .setToken(connectionBean.getDynamicKey())
                .setVideoProfile(businessType)
                .setPort(businessType)
                .setServerUrl(ConfigUtil.INSTANCE.getMediaAppId())
                .setBackupServerUrl(ConfigUtil.INSTANCE.getMediaSecret())
                .setCachePath(DeviceUtils.getVersionName())
                .setAppName(DeviceUtils.getVersionCode())
                .setLogEnabled(true)
                .setUserId(SimpleUser.getUid())
                .setBitrate(ConfigUtil.INSTANCE.getAdminLevel())
                .setUdpPort(AudioHelper.INSTANCE.getMaxVolume())
                .setApplication(XApplication.getInstance())
                .setImConfig(imConfig(connectionBean, businessType, channelId));
        HoneyLinkManager.getInstance().init(AppContext.getContext(), linkService);
        honeyLink = HoneyLinkManager.getInstance().getLink();
        // A seat holder (role 1) goes online at once. An audience member stays offline until
        // switchRole(1).
        if (role == 1) {
            honeyLink.userOnline();
        }
    }

    /**
     * The room/call socket's settings from a link session: its server, access token and session,
     * under the business as app id (902 rooms, 901 calls). Null when the session names no server.
     */
    public static LiveXImConfig imConfig(ConnectionBean bean, int businessType, String channelId) {
        ImAddr im = bean.getImAddr();
        // Returns null when there is no ImAddr or no primary address, so backup addresses alone do
        // not produce a config.
        if (im == null || im.getAddr() == null) return null;
        return new LiveXImConfigBuilder()
                .setHost(im.getAddr().getImServerAddr())
                .setPort(im.getAddr().getImServerPort())
                .setBackups(im.getBackAddrs())
                .setAppId(String.valueOf(businessType))
                .setAuthToken(bean.getAccessToken())
                .setLinkSession(bean.getSession())
                .setLinkBusinessId(bean.getBusinessId())
                .setLinkChannelId(channelId)
                .setRoomId(bean.getRoomId())
                .setUsername(SimpleUser.getUid())
                .setClientVersion(DeviceUtils.getIntVersionCode())
                .setUa(UAUtils.getEncodedUserAgent())
                .build();
    }

    public void addConnectionCallback(ConnectionCallBack connectionCallBack) {
        // Null and already registered callbacks are ignored, and contains compares with equals.
        if (connectionCallBack == null || connectionCallBacks.contains(connectionCallBack)) return;
        connectionCallBacks.add(connectionCallBack);
        if (linkService != null) {
            linkService.addConnectionCallback(connectionCallBack);
        }
    }

    public void removeConnectionCallback(ConnectionCallBack connectionCallBack) {
        connectionCallBacks.remove(connectionCallBack);
        if (linkService != null) {
            linkService.removeConnectionCallback(connectionCallBack);
        }
    }

    /**
     * 切换角色 1上麦 2下麦
     */
    public void switchRole(int role) {
        // An unchanged role does nothing. A new role is stored even without a link, and
        // initConnectParams later reads it to decide whether to go online.
        if (this.role == role) return;
        this.role = role;
        if (honeyLink == null) return;
        // Any value other than 1 takes the offline branch.
        if (role == 1) {
            honeyLink.userOnline();
        } else {
            honeyLink.userOffline();
        }
    }

    /**
     * 麦位禁麦
     */
    public void micMute(boolean mute) {
        micMute = mute;
        applyMicMute();
        // The event is dispatched on every call, even when the value is unchanged or there is no
        // link.
        NotifyDispatcher.dispatchEvent(new MicMuteForMusicEvent(mute));
    }

    /**
     * 自己关麦
     */
    public void localMute(boolean mute) {
        localMute = mute;
        applyMicMute();
    }

    /**
     * 关闭房间内所有声音
     */
    public void remoteMute(boolean mute) {
        remoteMute = mute;
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            // The event below is dispatched even when there is no pipeline.
            honeyLink.getPipeline().setPreview(mute);
        }
        NotifyDispatcher.dispatchEvent(new MuteVoiceEvent(mute));
    }

    private void applyMicMute() {
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            // The pipeline receives the OR of both flags, so either flag alone gives true and both
            // must be cleared for false. For example, localMute false with micMute true passes
            // true.
            honeyLink.getPipeline().setMicEnabled(localMute || micMute);
        }
    }

    /**
     * 房间模式改变，视频模式(3)使用不同的音频场景
     */
    public void switchMode(int mode) {
        // Stores the mode only in the shared HoneyLinkConfig. Nothing here pushes it to an
        // existing pipeline.
        HoneyLinkConfig.getInstance().setAudioProfile(mode);
    }

    public void setAudioScenario(int scenario) {
        // Like the other pipeline calls here, it is skipped without notice when there is no link
        // or pipeline yet.
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            honeyLink.getPipeline().setBitrate(scenario);
        }
    }

    public void onVolumeChange(int volume) {
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            honeyLink.getPipeline().onVolumeChange(volume);
        }
    }

    public void setHasNetwork(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
        // needRetry is cleared before retrying, so a second true in a row does not retry twice.
        if (hasNetwork && needRetry) {
            needRetry = false;
            retryLink();
        }
    }

    public void onEnterBackground() {
        // Restarts the foreground service only while a room id is set.
        if (isInRoom()) {
            startRoomServiceSafely(AppContext.getContext());
        }
    }

    public void release() {
        HJLOG.INSTANCE.info(TAG, "release roomId = " + roomId);
        HoneyLinkManager.getInstance().release();
        LiveXIM.startSession();
        LiveXIM.unregisterXMessageSubscriber(roomMsgHandler);
        honeyLink = null;
        if (linkService != null) {
            linkService.release();
            linkService = null;
        }
        connectionCallBacks.clear();
        chatPresent.stop();
        masterId = null;
        channelId = null;
        roomId = null;
        roomName = null;
        // These go back to their declared defaults: audience role, all mutes off, no retry
        // pending. linkType, businessType and hasNetwork keep their values.
        role = 2;
        localMute = false;
        micMute = false;
        remoteMute = false;
        needRetry = false;
        retryCount = 0;
        stopRoomServiceSafely(AppContext.getContext());
    }

    private void retryLink() {
        if (honeyLink == null) return;
        // connectSuccess sets this back to 0.
        retryCount++;
        honeyLink.retryLink();
    }

    @Override
    public void onRetry(int code, String msg) {
        // While offline, the retry waits in needRetry and does not count against the limit.
        if (!hasNetwork) {
            needRetry = true;
            return;
        }
        // With a limit of 3, the first three onRetry calls retry and bring retryCount to 3. The
        // fourth call, and every call after it until a connect succeeds, sends onSeriousError to
        // every callback instead of retrying.
        if (retryCount >= HoneyLinkConfig.getInstance().retryCount) {
            // The loop runs over a copy, so a callback may register or remove callbacks during it
            // without a ConcurrentModificationException.
            for (ConnectionCallBack connectionCallBack : new ArrayList<>(connectionCallBacks)) {
                connectionCallBack.onSeriousError(code, msg);
            }
            return;
        }
        retryLink();
    }

    @Override
    public void reportLog(String tag, String source, String msg) {
        HJLOG.INSTANCE.info(tag, source + " " + msg);
    }

    @Override
    public void onSocketIoError(int code, String msg) {
        for (ConnectionCallBack connectionCallBack : new ArrayList<>(connectionCallBacks)) {
            connectionCallBack.onSocketIoError(code, msg);
        }
    }

    /**
     * 被踢出连接后重新获取入会参数，释放后由ReleaseFinishEvent重新建立连接
     */
    @Override
    public void onKickOut() {
        // Ignored outside a room, because the request needs the room id.
        if (TextUtils.isEmpty(roomId)) return;
        new ConnectionParamsRequest(channelId, businessType, roomId).execute(new RequestCallback<ConnectionBean>() {
            @Override
            public void onSuccess(int code, ConnectionBean connectionBean) {
                super.onSuccess(code, connectionBean);
                // Checked again when the answer arrives, because the user may have left meanwhile.
                // Only then does it release and pass the new params in ReleaseFinishEvent.
                if (!isInRoom() || connectionBean == null) return;
                release();
                NotifyDispatcher.dispatchEvent(new ReleaseFinishEvent(connectionBean));
            }
        });
    }

    @Override
    public void onThrowError(int code, String msg) {
        for (ConnectionCallBack connectionCallBack : new ArrayList<>(connectionCallBacks)) {
            connectionCallBack.onThrowError(code, msg);
        }
    }

    /**
     * 更新频道key
     */
    @Override
    public void requestChannelKey(int timeout) {
        // Needs a channel id. The new key reaches the pipeline only if it is non-empty and a link
        // with a pipeline still exists when the answer arrives.
        if (TextUtils.isEmpty(channelId)) return;
        new DynamicKeyRequest(channelId, linkType).execute(new RequestCallback<DynamicKeyBean>() {
            @Override
            public void onSuccess(int code, DynamicKeyBean bean) {
                super.onSuccess(code, bean);
                if (bean != null && !TextUtils.isEmpty(bean.getDynamicKey()) && honeyLink != null && honeyLink.getPipeline() != null) {
                    honeyLink.getPipeline().setLocation(bean.getDynamicKey());
                }
            }
        });
    }

    @Override
    public void connectSuccess() {
        // retrySuccess fires only for a connect that follows at least one retry, so the first
        // connect of a link stays silent.
        if (retryCount > 0) {
            retryCount = 0;
            for (ConnectionCallBack connectionCallBack : new ArrayList<>(connectionCallBacks)) {
                connectionCallBack.retrySuccess();
            }
        }
    }

    @Override
    public void joinSuccess(int type) {
        for (ConnectionCallBack connectionCallBack : new ArrayList<>(connectionCallBacks)) {
            connectionCallBack.joinSuccess(type);
        }
    }

    @Override
    public void roomFlowStateChange(String from, String to) {
        HJLOG.INSTANCE.info(TAG, "roomFlowState " + from + " : " + to);
    }

    public boolean isInRoom() {
        // Depends only on roomId, which init sets and release clears.
        return !TextUtils.isEmpty(roomId);
    }

    public boolean isMaster() {
        // False whenever masterId is empty, even if the user id is empty too.
        return !TextUtils.isEmpty(masterId) && TextUtils.equals(masterId, SimpleUser.getUid());
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getRole() {
        return role;
    }

    public IHoneyLink getHoneyLink() {
        return honeyLink;
    }

    public LiveChatHandler getChatPresent() {
        return chatPresent;
    }

    public RoomMainFlowManager getMainFlowManager() {
        return mainFlowManager;
    }
}
