/*
 * Handles the IM socket's lifecycle events by turning them into numeric state codes for one state
 * listener and into metrics, and decodes incoming packets. On connect it sends an auth packet and
 * starts the heartbeat. The auth reply triggers registration and a pull request, synced messages
 * are de-duplicated and dispatched as StarIMMessage objects, and the last unique id is
 * acknowledged. Reply callbacks are stored by sequence id after each write. Each is completed by
 * its matching reply, or failed all together on connection failure or disconnection.
 */
package com.live.honey.im;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.im.StarImUserKt;
import com.live.honey.bean.im.star.StarIMBaseBody;
import com.live.honey.bean.im.star.StarIMMessage;
import com.live.honey.bean.im.star.StarPb;
import com.live.honey.bean.im.star.StarPbAckMsg;
import com.live.honey.bean.im.star.StarPbAskMsg;
import com.live.honey.bean.im.star.StarPbPacket;
import com.live.honey.bean.im.star.StarPbPing;
import com.live.honey.bean.im.star.StarPbSauth;
import com.live.honey.im.callback.IMSendRetCallBack;
import com.live.honey.module.cloudim.MessageRepository;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.perf.MetricReport;
import com.live.honey.perf.TraceHelper;
import com.live.honey.report.FirebaseAnalyticsManager;
import com.live.honey.util.SPKeyConstants;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welvavik.starim.core.iocore.interfaces.IIMState;
import com.welvavik.starim.core.iocore.interfaces.IMCallBack;
import com.welvavik.starim.core.iocore.interfaces.IPulseSendable;
import com.welvavik.starim.core.iocore.interfaces.ISendable;
import com.welvavik.starim.core.pojo.OriginalData;
import com.welvavik.starim.socket.client.sdk.client.ConnectionInfo;
import com.welvavik.starim.socket.client.sdk.client.action.SocketActionAdapter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import live.mobile.android.track.TrackAction;
import live.mobile.android.track.Tracker;

/**
 * socket 事件监听
 */
public class StarIMActionAdapter extends SocketActionAdapter {
    /**
     * Receives every state code from notifyState; when it is null, only the metrics side of
     * notifyState runs.
     */
    public IIMState stateListener;
    /**
     * Unique id of the newest synced message. It is sent in ask and ack packets, read from and
     * saved to preferences, and starts as "0" when nothing is saved.
     */
    public String lastUniqueId;

    /**
     * Pending reply callbacks keyed by packet sequence id. Entries are added in
     * onSocketWriteResponse and removed in dispatchPacket or in the failure and disconnect
     * handlers.
     */
    public ConcurrentHashMap<Integer, IMCallBack> callBacks = new ConcurrentHashMap();

    @Override
    public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
        // Reports socket failure (12) and then overall connect failure (2), each with its own
        // metric in notifyState, and then fails every pending callback.
        HJLOG.INSTANCE.info("IM_CLOUD", "socket连接失败 isRetry=" + isRetry() + ", action=" + action + ", error=" + e.getMessage());

        //回调消息
        notifyState(12, action);
        notifyState(2, action);

        // Every stored callback gets error -1 with the exception message, and then the map is
        // cleared so none can fire again on a late reply.
        if (callBacks != null) {
            for (Integer key : callBacks.keySet()) {
                if (callBacks.get(key) != null) {
                    callBacks.get(key).error(-1, e.getMessage());
                }
            }
            callBacks.clear();
        }
        CrashlyticsHelper.INSTANCE.recordException(e);
    }

    @Override
    public void onPulseSend(ConnectionInfo info, IPulseSendable pulse) {
        HJLOG.INSTANCE.info("IM_CLOUD", "socket PING ip=" + info.getIp() + ":" + info.getPort());
    }

    @Override
    public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable packet) {
        HJLOG.INSTANCE.debug("IM_CLOUD", "socket写入成功" + " type=" + packet.getSendType());
        IMCallBack callBack = packet.getCallBack();
        if (callBack != null) {
            // A callback is stored only once its packet has been written, so dispatchPacket can
            // match the reply by sequence id.
            callBacks.put(packet.getSeqId(), callBack);
        }
    }

    @Override
    public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
        HJLOG.INSTANCE.info("IM_CLOUD", "socket断开连接 isRetry=" + isRetry() + ", action=" + action + ", error=" + e.getMessage());

        notifyState(4, action);

        if (callBacks != null) {
            for (Integer key : callBacks.keySet()) {
                if (callBacks.get(key) != null) {
                    callBacks.get(key).error(-1, e.getMessage());
                }
            }
            callBacks.clear();
        }
        // If auth was still pending when the link dropped, this reports state 5 and an
        // auth-failure metric.
        handleAuthFailure();
        CrashlyticsHelper.INSTANCE.recordException(e);
    }

    @Override
    public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
        ByteBuffer bb = ByteBuffer.wrap(data.getHeadBytes());
        // In this header layout, byte 5 is the packet type and bytes 6 to 9 hold the sequence id,
        // read big-endian because that is ByteBuffer's default order.
        byte type = bb.get(5); // 包类型
        int seqId = bb.getInt(6); // 序列号

        dispatchPacket(type, seqId, data.getBodyBytes());
        HJLOG.INSTANCE.debug("IM_CLOUD", "socket读取成功" + " type=" + type);
    }

    @Override
    public void onSocketIOThreadShutdown(String action, Exception e) {
        HJLOG.INSTANCE.info("IM_CLOUD", "socket io thread shutdown, action=" + action);
    }

    @Override
    public void onPulseLost(ConnectionInfo info, String action, int failTimes) {
        HJLOG.INSTANCE.info("IM_CLOUD", "socket PING - Pulse lost " + failTimes + " times, ip=" + info.getIp() + ":" + info.getPort());
        notifyState(6, action);

    }

    @Override
    public void onSocketIOThreadStart(String action) {
        HJLOG.INSTANCE.info("IM_CLOUD", "socket io thread start, action=" + action);
    }

    @Override
    public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
        HJLOG.INSTANCE.info("IM_CLOUD", "socket连接成功 isRetry=" + isRetry() + ", action=" + action);
        // State 11 reports socket-level success before auth. State 0 follows after the auth and
        // ping packets are queued.
        notifyState(11, action);

        if (SDKManager.INSTANCE.getConnectionManager() != null && SDKManager.INSTANCE.getPulseManager() != null) {
            boolean isConnect = SDKManager.INSTANCE.getConnectionManager().isConnected();
            //连接成功发送
            HJLOG.INSTANCE.debug("IM_CLOUD", "socket连接成功 isRetry=" + isRetry() + ", action=" + action + ", 发送pb和ping, isConnect = " + isConnect);
            // Auth goes out first, and authAction is set so that a disconnect before SAUTH_RET
            // counts as an auth failure in handleAuthFailure.
            SDKManager.INSTANCE.getConnectionManager().send(new StarPbSauth());
            setAuthAction("im_auth");
            StarPbPing bean = new StarPbPing();
            // The ping packet becomes the heartbeat, and PONG replies feed the pulse manager in
            // dispatchPacket.
            SDKManager.INSTANCE.getPulseManager().setPulseSendable(bean).pulse();
        }

        // State 0 is sent even when either manager is null, in which case no auth or ping was
        // sent.
        notifyState(0, action);
    }

    /**
     * 消息去重缓存
     */
    public ArrayList<String> receivedIds = new ArrayList<>();

    /**
     * 消息去重
     */
    public final boolean isDuplicate(String msgId) {
        if(receivedIds == null) {
            receivedIds = new ArrayList<>();
        }
        // The list never holds null or empty ids, so those always come back as not duplicate.
        if (receivedIds.contains(msgId)) { // 如果已经缓存到列表里面，认为是重复消息
            return true;
        }
        if (!TextUtils.isEmpty(msgId)) { // 确保是有消息ID的情况下
            receivedIds.add(msgId);
            // Once the list passes 200 ids, the oldest 160 are dropped, which leaves the newest
            // 41; after that, an older id is treated as new again.
            if (receivedIds.size() > 200) { // 数量超过一定大小后，清理一部分
                receivedIds.subList(0, 160).clear();
            }
        }
        return false;
    }

    /**
     * 根据数据包的类型进行对应的处理操作
     * @param type 数据包类型
     * @param seqId 序列号
     * @param body 包体内容
     * @return 解析出的数据包，无需解析或处理出错时为 null
     */
    public StarPbPacket dispatchPacket(int type, int seqId, byte[] body) {
        StarPbPacket packet = null;
        try {
            // Any type not listed here leaves packet null, but the callback for that sequence id
            // is still removed after the switch.
            switch (type) {
                case StarPbPacket.PONG:
                    HJLOG.INSTANCE.debug("IM_CLOUD", "PONG");
                    if (SDKManager.INSTANCE.getPulseManager() != null) {
                        // While the debugger flag reports pulse loss, the pulse is not fed, so
                        // missed pulses build up until onPulseLost fires.
                        if (!StarImDebugger.INSTANCE.isStarImPulseLost()) {
                            SDKManager.INSTANCE.getPulseManager().feed();
                        }
                    }
                    break;
                case StarPbPacket.NOTICE:
                    HJLOG.INSTANCE.debug("IM_CLOUD", "NOTICE");
                    // NOTICE is not parsed; it only prompts a pull of messages after lastUniqueId.
                    sendAskMsg();
                    break;
                case StarPbPacket.SAUTH_RET:
                    HJLOG.INSTANCE.debug("IM_CLOUD", "SAUTH_RET");
                    packet = new StarPbPacket<StarPb.SKSauthRet>(StarPb.SKSauthRet.parseFrom(body));
                    // After a successful auth, the message repository is registered, pending
                    // messages are pulled, and authAction is cleared so later disconnects are not
                    // counted as auth failures. Then state 1 is reported.
                    MessageRepository.INSTANCE.register();
                    sendAskMsg();
                    setAuthAction(null);
                    notifyState(1, "auth_success");
                    break;
                case StarPbPacket.KICK: // 被踢下线
                    notifyState(3, "kick_out");
                    break;
                case StarPbPacket.SEND_MSG_RET: {
                    packet = new StarPbPacket<StarPb.SKSendMsgRet>(StarPb.SKSendMsgRet.parseFrom(body));
                    StarPb.SKSendMsgRet msg = (StarPb.SKSendMsgRet) packet.getMsg();
                    // The callback is removed before the result is checked, so it fires at most
                    // once. A stored callback of another type would throw here, and that exception
                    // is caught and recorded below.
                    IMSendRetCallBack callBack = (IMSendRetCallBack) callBacks.remove(seqId);
                    HJLOG.INSTANCE.debug("IM_CLOUD", "SEND_MSG_RET: ec = " + msg.getEc());
                    if (callBack != null) {
                        // ec 0 means success and passes the server's message to onSendResult; any
                        // other code goes to error together with em.
                        if (msg.getEc() == 0) {
                            callBack.onSendResult(msg.getMsg());
                        } else {
                            callBack.error(msg.getEc(), msg.getEm());
                        }
                    }
                }
                break;
                case StarPbPacket.SYN_MSG: {
                    HJLOG.INSTANCE.debug("IM_CLOUD", "SYN_MSG");
                    packet = new StarPbPacket<StarPb.SKSynMsg>(StarPb.SKSynMsg.parseFrom(body));
                    List<StarPb.SKMsg> msgList = ((StarPb.SKSynMsg) packet.getMsg()).getMsgListList();
                    HJLOG.INSTANCE.debug("IM_CLOUD", "StarPbPacket.SYN_MSG: body = " + "init");
                    for (StarPb.SKMsg skMsg : msgList) {
                        StarIMMessage imMessage = new StarIMMessage();
                        String uid = skMsg.getUniqueId();

                        // Duplicates are skipped, but lastUniqueId below still moves to the last
                        // id of the whole batch.
                        if (isDuplicate(uid)) { // 消息去重
                            continue; // 如果是重复的消息，不进行处理
                        }
                        imMessage.id = uid;
                        imMessage.from = skMsg.getFr();
                        imMessage.to = skMsg.getTo();
                        imMessage.time = skMsg.getTimeStamp();
                        imMessage.fromUser = StarImUserKt.constructSKUserToStarImUser(skMsg.getFrUser());
                        imMessage.groupId = skMsg.getGid();

                        StarIMBaseBody starIMBaseBody = new StarIMBaseBody();
                        // The payload bytes and the type code are passed on undecoded; subscribers
                        // tell message kinds apart by arg1.
                        starIMBaseBody.data = skMsg.getData().toByteArray();
                        starIMBaseBody.arg1 = skMsg.getType();
                        imMessage.body = starIMBaseBody;

                        HJLOG.INSTANCE.debug("IM_CLOUD", "StarPbPacket.SYN_MSG: , message.id = " + skMsg.getUniqueId() + ", message.from = " + skMsg.getFr() +
                            ", message.to = " + skMsg.getTo() + ", message.time = " + skMsg.getTimeStamp() + ", message.arg1 = " + skMsg.getType() + ", data = " + new String(starIMBaseBody.data));
                        // Each new message is handed to NotifyDispatcher subscribers one at a
                        // time, in list order.
                        NotifyDispatcher.dispatchObject(imMessage);
                    }

                    // 获取本条消息的uniqueId
                    if (!msgList.isEmpty()) {
                        // The last element is taken as the newest. An empty batch keeps the
                        // previous id, which is still saved and acknowledged.
                        lastUniqueId = msgList.get(msgList.size() - 1).getUniqueId();
                    }
                    SPUtils.getInstance().put(SPKeyConstants.STAR_IM_LAST_UNIQUEID_KEY, lastUniqueId);
                    sendAckMsg();
                }
                break;
            }
            if (callBacks != null) {
                // This clears any callback still waiting on this sequence id, whatever the packet
                // type.
                callBacks.remove(seqId);
            }
            return packet;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            CrashlyticsHelper.INSTANCE.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsHelper.INSTANCE.recordException(e);
        }
        // This is reached only when parsing or handling threw; in that case the callback for this
        // sequence id stays in the map.
        return null;
    }

    public String authAction;

    public final boolean isRetry() {
        // An attempt counts as a retry once the SDK's retry count is above zero; every metric in
        // this class carries this flag.
        return SDKManager.INSTANCE.getImSdk().getRetryCount() > 0;
    }

    public final void reportAuthResult(boolean success) {
        HJLOG.INSTANCE.info("IM_CLOUD", "star im auth result is " + success + ", isRetry = " + isRetry());
        if (success) {
            // The connect trace started in reportConnectRequest is stopped only on success, so a
            // failed auth leaves it running.
            TraceHelper.INSTANCE.stopTrace("t_star_im_Connect"); // 结束连接链路计时
        }

        TrackAction trackAction = success ? TrackAction.SUCCESS : TrackAction.FAIL;
        MetricReport.INSTANCE.reportImConnStage(trackAction, "im_auth", isRetry());
    }

    public void reportConnectRequest() {
        // Starts the trace that a successful auth stops, tagged with whether this attempt is a
        // retry.
        TraceHelper.INSTANCE.startTrace("t_star_im_Connect"); // 开始连接链路计时
        TraceHelper.INSTANCE.putTraceAttribute("t_star_im_Connect", "is_retry", String.valueOf(isRetry()));
        // 上报连接阶段加载
        MetricReport.INSTANCE.reportImConnStage(TrackAction.REQUEST, "request", isRetry());
    }

    public final void reportConnectResult(boolean success) {
        HJLOG.INSTANCE.info("IM_CLOUD", "star im connect result is " + success + ", isRetry = " + isRetry());
        TrackAction trackAction = success ? TrackAction.SUCCESS : TrackAction.FAIL;
        MetricReport.INSTANCE.reportImConnStage(trackAction, "im_connect", isRetry());
    }

    public final void reportConnectError(int type, String reason) {
        HJLOG.INSTANCE.info("IM_CLOUD", "star im connect error code is " + type + ", msg = " + reason + ", isRetry = " + isRetry());
        // 错误类型: 1-网络错误; 2-连接失败; 3-被踢下线...
        MetricReport.INSTANCE.reportImConnError(type, reason);
    }

    public final void reportPulseLost() {
        FirebaseAnalyticsManager.INSTANCE.logEvent(Tracker.INSTANCE.issueKey("star_im_pulse_lost"), null);
    }

    public final void reportSocketResult(boolean success) {
        HJLOG.INSTANCE.info("IM_CLOUD", "star im connect result is " + success + ", isRetry = " + isRetry());
        TrackAction trackAction = success ? TrackAction.SUCCESS : TrackAction.FAIL;
        MetricReport.INSTANCE.reportImConnStage(trackAction, "im_socket", isRetry());
    }

    /**
     * 发送ack(消息已读)
     */
    public final void sendAckMsg() {
        // Without a connection manager, the ack is only logged and then dropped; sendAskMsg below
        // does the same.
        if (SDKManager.INSTANCE.getConnectionManager() == null) {
            HJLOG.INSTANCE.verbose("IM_CLOUD", "sendStarPbAckMsg: lastUniqueId = " + lastUniqueId + ", getImConnectionManager is NULL");
            return;
        }

        HJLOG.INSTANCE.info("IM_CLOUD", "sendStarPbAckMsg: lastUniqueId = " + lastUniqueId);
        SDKManager.INSTANCE.getConnectionManager().send(new StarPbAckMsg(lastUniqueId));
    }

    /**
     * 发送ask(拉取聚合消息列表)
     */
    public final void sendAskMsg() {
        if (SDKManager.INSTANCE.getConnectionManager() == null) {
            HJLOG.INSTANCE.verbose("IM_CLOUD", "sendStarPbAskMsg: lastUniqueId = " + lastUniqueId + ", getImConnectionManager is NULL");
            return;
        }

        HJLOG.INSTANCE.info("IM_CLOUD", "sendStarPbAskMsg: lastUniqueId = " + lastUniqueId);
        SDKManager.INSTANCE.getConnectionManager().send(new StarPbAskMsg(lastUniqueId));
    }

    public final void notifyState(int what, String reason) {
        if (stateListener != null) {
            stateListener.onStateChange(what, reason);
            // After every state, state 10 is also sent when the device has no network. It goes
            // straight to the listener and skips the metrics switch below.
            if (!NetworkUtils.isConnected()) {
                stateListener.onStateChange(10, reason);
            }
        }
        // Maps each state code to metrics; codes 0 and 4 report nothing here. The error types sent
        // are 1 network, 2 connect failure, 3 kick, 4 pulse lost and 5 auth failure.
        switch (what) {
            case 3://被踢下线
                reportConnectError(3, "kick");
                break;
            case 6://心跳丢失
                reportPulseLost();
                reportConnectError(4, "pulse_lost");
                break;
            case 5://授权失败
                reportAuthResult(false);
                reportConnectError(5, "auth_fail");
                break;
            case 1://授权成功
                reportAuthResult(true);
                break;
            case 10://网络错误
                reportConnectError(1, "network");
                break;
            case 2://连接失败
                reportConnectResult(false);
                reportConnectError(2, "connect_fail");
                break;
            case 11://套接字连接
                reportSocketResult(true);
                break;
            case 12://套接字连接失败
                reportSocketResult(false);
                break;
        }
    }

    public void setStateListener(IIMState stateListener) {
        this.stateListener = stateListener;
        // Loads the saved last unique id, or "0" when none is saved, so the next ask and ack
        // continue from it.
        this.lastUniqueId = SPUtils.getInstance().getString(SPKeyConstants.STAR_IM_LAST_UNIQUEID_KEY, "0");
    }

    public final void setAuthAction(String action) {
        authAction = action;
    }

    public final void handleAuthFailure() {
        if (authAction != null) {
            // The failure is reported once and the flag cleared, so a second disconnect does not
            // repeat it.
            notifyState(5, "auth_fail");
            authAction = null;
        }
    }
}
