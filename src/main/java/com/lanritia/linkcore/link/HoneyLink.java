/*
 * Connects one media pipeline and the IM message stream to a single HoneyLinkCallback, turning
 * pipeline events, IM status warnings and link messages into callback calls and tracker reports.
 * The constructor registers on the event bus, binds IM to the context and takes the shared
 * pipeline from HoneyLinkPipelineManager with this object as its callback filter, so pipeline and
 * bus events both arrive here. userOnline and userOffline switch the pipeline filter and the
 * config role, and confirm and kick messages that name the local user also trigger them.
 * releaseLink undoes this setup and clears shared config.
 */
package com.lanritia.linkcore.link;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceView;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.lanritia.im.liveim.LiveXIM;
import com.lanritia.im.liveim.impb.event.IMStatusWarnEvent;
import com.lanritia.im.liveim.service.im.LiveXSessionService;
import com.lanritia.linkcore.callback.HoneyLinkCallback;
import com.lanritia.linkcore.config.HoneyLinkConfig;
import com.lanritia.linkcore.im.HoneyLinkIMManager;
import com.lanritia.linkcore.im.eventpb.PbBaseMessage;
import com.lanritia.linkcore.im.eventpb.PbCustomMessage;
import com.lanritia.linkcore.im.eventpb.PbLinkProfile;
import com.lanritia.linkcore.im.eventpb.PbReceiveApplyLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveCancelLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveConfirmLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveDestroyChannel;
import com.lanritia.linkcore.im.eventpb.PbReceiveInviteLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveKickUser;
import com.lanritia.linkcore.im.impb.author.LinkUser;
import com.lanritia.linkcore.im.impb.bean.DownCustomMessage;
import com.lanritia.linkcore.im.impb.bean.Linker;
import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.lanritia.linkcore.media.callback.ErrorConstant;
import com.lanritia.linkcore.media.callback.HoneyMediaCallbackFilter;
import com.lanritia.linkcore.media.pipe.HoneyLinkPipelineManager;
import com.lanritia.linkcore.media.pipe.IHoneyLinkPipeline;
import com.lanritia.logutil.LogUtil;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import live.mobile.android.track.LiveTracker;
import live.mobile.android.track.TrackAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class HoneyLink implements HoneyMediaCallbackFilter, IHoneyLink {

    /**
     * Obtained from HoneyLinkPipelineManager in initPipeline. Every use checks it for null except
     * handleOnlineFailure, which relies on its caller's check.
     */
    public IHoneyLinkPipeline pipeline;

    /**
     * Volatile because releaseLink sets it to null while bus and pipeline events may still read
     * it, so each forward re-checks it for null right before calling.
     */
    public volatile HoneyLinkCallback callback;

    /**
     * Held weakly so this object does not keep the Context alive. initIm and initPipeline read it,
     * and releaseLink clears it and sets it to null.
     */
    public WeakReference<Context> contextRef;

    /**
     * Guards reportJoinSuccess so the join is tracked once per link, whichever of joinSuccess or
     * onConnectionState comes first. releaseLink resets it.
     */
    public boolean joinReported = false;
    /**
     * Sent with native error reports as link_state. It is non-null only after setCallState ran
     * while the video profile was 901.
     */
    public String callState;

    /**
     * contextRef must be set before initIm and initPipeline run, because both read the context
     * from it.
     */
    public HoneyLink(Context context, HoneyLinkCallback callback) {
        LogUtil.logInit("HoneyLink初始化: " + HoneyLinkConfig.getInstance().describe());

        this.contextRef = new WeakReference<>(context);
        this.callback = callback;

        registerEventBus();
        initIm();
        initPipeline();
    }

    /**
     * Copies the userId, encryptUserId and extJson of each Linker into a LinkUser, keeping their
     * order. Null input yields an immutable empty list, and an empty list yields a new empty
     * ArrayList.
     */
    public static List<LinkUser> toLinkUsers(List<Linker> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        List<LinkUser> taskList = new ArrayList<>();
        for (Linker item : list) {
            taskList.add(new LinkUser(item.userId, item.encryptUserId, item.extJson));
        }
        return taskList;
    }

    @Override
    public void onMediaStatus(@Nullable String mediaPlayerId) {
        if (pipeline != null) {
            pipeline.setVideoPath(mediaPlayerId);
        }
    }

    @Override
    public void audioVolumeChange(AudioVolumeWeight[] audioVolumes) {
        if (callback != null) {
            callback.audioVolumeChange(audioVolumes);
        }
    }

    @Override
    public void onMediaError(@Nullable String mediaPlayerId) {
        if (pipeline != null) {
            pipeline.setTitle(mediaPlayerId);
        }
    }

    @Override
    public void onMessage(String method) {
        LogUtil.logLianMai("HoneyLink#requestChannelKey: method = " + method);
        if (callback != null && getPipeline() != null) {
            callback.requestChannelKey(getPipeline().getPublishState());
        }
    }

    @Override
    public void channelAdd(long uid, SurfaceView surfaceView) {
        LogUtil.logLianMai("HoneyLink#channelAdd");
        if (callback != null) {
            callback.channelAdd(uid, surfaceView);
        }
    }

    @Override
    public void onStateChanged(long uid, int code) {
        LogUtil.logLianMai("HoneyLink#channelRemove");

        if (TextUtils.equals(HoneyLinkConfig.getInstance().getNickname(), String.valueOf(uid))) {
            userOffline();
        }

        if (callback != null) {
            callback.channelRemove(uid);
        }
    }

    @Override
    public void retryLink() {
        LogUtil.logLianMai("HoneyLink#retryLink");

        if (pipeline != null) {
            pipeline.stopPublish();

            retryIm();
        }
    }

    @Override
    public void releaseLink() {
        LogUtil.logLianMai("HoneyLink#releaseLink");

        unregisterEventBus();

        HoneyLinkIMManager.getInstance().init();
        HoneyLinkPipelineManager.INSTANCE.release();
        HoneyLinkConfig.getInstance().setUserData(null);

        joinReported = false;
        callState = null;

        // The class lock is taken only here. Readers elsewhere do not take it and rely on the
        // volatile field instead.
        synchronized (HoneyLink.class) {
            if (callback != null) {
                callback = null;
            }
        }
        if (pipeline != null) {
            pipeline.release();
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    @Override
    public void userOnline() {
        LogUtil.logLianMai("HoneyLink#userOnline");
        if (pipeline != null) {
            int value = pipeline.applyFilter(1);
            if (value >= 0) {
                LogUtil.logLianMai("HoneyLink#userOnline#joinSuccess: 1");
                HoneyLinkConfig.getInstance().setRole(1);
                if (callback != null) {
                    callback.onlineSuccess(1);
                }
            } else {
                handleOnlineFailure(value);
            }
        }
    }

    @Override
    public IHoneyLinkPipeline getPipeline() {
        return (pipeline != null ? pipeline : null);
    }

    @Override
    public void onConnectionState(int state) {
        reportJoinSuccess();
    }

    @Override
    public void setCallState(final String state) {
        LogUtil.logPipeline("HoneyLink#setCallState - " + state);
        // Reset first so that a state from an earlier call does not survive when the video profile
        // is not 901.
        callState = null;
        if (901 == HoneyLinkConfig.getInstance().getVideoProfile()) {
            callState = state;
        }
    }

    @Override
    public void joinSuccess(int publishType) {
        LogUtil.logLianMai("HoneyLink#joinSuccess: " + publishType);

        reportJoinSuccess();

        if (callback != null) {
            callback.joinSuccess(publishType);
        }
    }

    @Override
    public void userOffline() {
        LogUtil.logLianMai("HoneyLink#userOffline");

        if (pipeline != null) {
            int filter = pipeline.applyFilter(2);
            if (filter >= 0) {
                HoneyLinkConfig.getInstance().setRole(2);

                pipeline.pausePublish();

                if (callback != null) {
                    LogUtil.logLianMai("HoneyLink#userOffline#joinSuccess: audience");
                    callback.offlineSuccess(2);
                }
            }
        }
    }

    @Override
    public void localAudioVolumeChange(AudioVolumeWeight[] audioVolumes, int totalVolume) {
        if (callback != null) {
            callback.localAudioVolumeChange(audioVolumes, totalVolume);
        }
    }

    /**
     * Builds tracker labels for bad quality values only. Any other value, or a publish type other
     * than 1 or 2, leaves that side null. Example: publishType 1 with tx 5 and rx 2 gives the pair
     * (QUALITY_VBAD (5), null).
     */
    public final Pair<String, String> toQualityLabels(int publishType, int txQuality, int rxQuality) {
        String txQualityLabel = null;
        String rxQualityLabel = null;

        switch (publishType) {
            case 1: {
                switch (txQuality) {
                    case 4:
                        txQualityLabel = "QUALITY_BAD (4)";
                        break;
                    case 5:
                        txQualityLabel = "QUALITY_VBAD (5)";
                        break;
                    case 6:
                        txQualityLabel = "QUALITY_DOWN (6)";
                        break;
                }
                switch (rxQuality) {
                    case 4:
                        rxQualityLabel = "QUALITY_BAD (4)";
                        break;
                    case 5:
                        rxQualityLabel = "QUALITY_VBAD (5)";
                        break;
                    case 6:
                        rxQualityLabel = "QUALITY_DOWN (6)";
                        break;
                }
                break;
            }
            case 2: {
                // publish type 2 reports Zego stream quality levels
                if (ZegoStreamQualityLevel.BAD.value() == txQuality) {
                    txQualityLabel = "ZegoStreamQualityLevelBad (3)";
                } else if (ZegoStreamQualityLevel.DIE.value() == txQuality) {
                    txQualityLabel = "ZegoStreamQualityLevelDie (4)";
                }
                if (ZegoStreamQualityLevel.BAD.value() == rxQuality) {
                    rxQualityLabel = "ZegoStreamQualityLevelBad (3)";
                } else if (ZegoStreamQualityLevel.DIE.value() == rxQuality) {
                    rxQualityLabel = "ZegoStreamQualityLevelDie (4)";
                }
                break;
            }
        }

        return new Pair<>(txQualityLabel, rxQualityLabel);
    }

    public final void initIm() {
        // retryIm calls this again. It reads the context from contextRef, so it depends on
        // releaseLink not having run yet.
        LiveXIM.setContext(contextRef.get());
        HoneyLinkIMManager.getInstance().addSessionService(LiveXSessionService.class);
    }

    public final void initPipeline() {
        HoneyLinkPipelineManager pipelineManager = HoneyLinkPipelineManager.INSTANCE;
        // Registers this object as the pipeline's callback filter, which is how pipeline events
        // reach the overrides in this class.
        pipelineManager.init(contextRef.get(), this);
        pipeline = pipelineManager.getPipeline();
        if (pipeline != null) {
            // A newly obtained pipeline begins with publishing stopped; userOnline, userOffline or
            // handleOnlineFailure change this later.
            pipeline.stopPublish();
        }
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        if (callback != null) {
            callback.onAudioQuality(uid, quality, delay, lost);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventImStatusWarn(IMStatusWarnEvent event) {
        ErrorConstant error = null;

        switch (event.getType()) {
            case 1: {
                LogUtil.logConnection("HoneyLink#socket connect failed");
                error = ErrorConstant.IM_SOCKET_FAILED;
                break;
            }
            case 3: {
                LogUtil.logConnection("HoneyLink#auth failed");
                error = ErrorConstant.IM_AUTH_FAILED;
                break;
            }
            // 服务端断开了链接
            case 13: {
                LogUtil.logConnection("HoneyLink#server disconnection");
                error = ErrorConstant.IM_SERVER_DISCONNECTION;
                break;
            }
            case 9: {
                LogUtil.logConnection("HoneyLink#IM连接成功");
                if (callback != null) {
                    callback.linkEngineDidConnected();
                }
                break;
            }
            case 2: {
                LogUtil.logConnection("HoneyLink#网络连接断开: " + ErrorConstant.NETWORK.code());
                error = ErrorConstant.NETWORK;
                break;
            }
            case 12: {
                LogUtil.logConnection("HoneyLink#socket io error");
                error = ErrorConstant.IM_SOCKET_IO_ERROR;
                break;
            }
            case 8: {
                LogUtil.logConnection("HoneyLink#网络连上了，尝试连接");
                break;
            }
            case 7: {
                LogUtil.logConnection("HoneyLink#重试超时、或超过最大上限: " + ErrorConstant.IM_NOT_CONNECT.code());
                error = ErrorConstant.IM_NOT_CONNECT;
                break;
            }
            case 11: {
                LogUtil.logConnection("HoneyLink#kicked");
                error = ErrorConstant.IM_KICK;
                break;
            }
            case 10: {
                LogUtil.logConnection("HoneyLink#service destroyed");
                error = ErrorConstant.SERVICE_DESTROYED;
                break;
            }
            case 14:
                LogUtil.logConnection("HoneyLink#im pulse lost");
                error = ErrorConstant.IM_PULSE_LOST;
                break;
            case 15:
                LogUtil.logConnection("HoneyLink#im pulse stability");
                error = ErrorConstant.IM_PULSE_STABILITY;
                break;
        }

        if (error != null) {
            LiveTracker.INSTANCE.reportConnectionError(error.code(), error.msg());
            if (callback != null) {
                callback.error(error.code(), error.msg());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(PbBaseMessage pbBaseMessage) {
        if (callback != null) {
            if (pbBaseMessage instanceof PbReceiveApplyLink) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbReceiveApplyLink: " + pbBaseMessage.getMsgId());

                PbReceiveApplyLink message = (PbReceiveApplyLink) pbBaseMessage;
                String user = message.getMessage().userId;
                List<LinkUser> users = toLinkUsers(message.getMessage().waitUserList);

                if (callback != null) {
                    callback.receiveUserApply(user, users, pbBaseMessage.getChannelId());
                }
            } else if (pbBaseMessage instanceof PbReceiveInviteLink) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbReceiveInviteLink: " + pbBaseMessage.getMsgId());

                PbReceiveInviteLink message = (PbReceiveInviteLink) pbBaseMessage;
                String user = message.getMessage().userId;

                if (callback != null) {
                    callback.receiveUserInvite(user, pbBaseMessage.getChannelId());
                }
            } else if (pbBaseMessage instanceof PbReceiveConfirmLink) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbReceiveConfirmLink: " + pbBaseMessage.getMsgId());

                PbReceiveConfirmLink message = (PbReceiveConfirmLink) pbBaseMessage;
                List<LinkUser> users = toLinkUsers(message.getMessage().waitUserList);
                String user = message.getMessage().userId;

                if (callback != null) {
                    callback.receiveConfirmLink(user, users, pbBaseMessage.getChannelId());
                }
                // After the callback hears the confirmation, a confirm that names the local user
                // id brings this client online.
                if (TextUtils.equals(HoneyLinkConfig.getInstance().getUserId(), user)) {
                    userOnline();
                }
            } else if (pbBaseMessage instanceof PbLinkProfile) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbLinkProfile: " + pbBaseMessage.getMsgId());

                PbLinkProfile message = (PbLinkProfile) pbBaseMessage;
                List<LinkUser> successUserList = toLinkUsers(message.getMessage().successUserList);
                List<LinkUser> waitUserList = toLinkUsers(message.getMessage().waitUserList);

                if (callback != null) {
                    callback.receiveLinkedList(successUserList, waitUserList, pbBaseMessage.getChannelId());
                }
            } else if (pbBaseMessage instanceof PbReceiveKickUser) {
                PbReceiveKickUser message = (PbReceiveKickUser) pbBaseMessage;
                String user = message.getMessage().userId;

                LogUtil.logLianMai("HoneyLink#收到消息: PbReceiveKickUser: " + pbBaseMessage.getMsgId()
                        + ", " + user + ", " + HoneyLinkConfig.getInstance().getUserId());

                if (callback != null) {
                    callback.receiveKickUser(user, pbBaseMessage.getChannelId());
                }
                // A kick that names the local user id takes this client offline after the callback
                // has been told.
                if (TextUtils.equals(HoneyLinkConfig.getInstance().getUserId(), user)) {
                    userOffline();
                }
            } else if (pbBaseMessage instanceof PbReceiveDestroyChannel) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbReceiveDestroyChannel: " + pbBaseMessage.getMsgId());

                if (callback != null) {
                    callback.receiveDestroyChannel(pbBaseMessage.getChannelId());
                }
            } else if (pbBaseMessage instanceof PbReceiveCancelLink) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbReceiveCancelLink: " + pbBaseMessage.getMsgId());

                PbReceiveCancelLink message = (PbReceiveCancelLink) pbBaseMessage;
                List<LinkUser> users = toLinkUsers(message.getMessage().waitUserList);
                String user = message.getMessage().userId;

                if (callback != null) {
                    callback.receiveCancelLink(user, users, pbBaseMessage.getChannelId());
                }
            } else if (pbBaseMessage instanceof PbCustomMessage) {
                LogUtil.logLianMai("HoneyLink#收到消息: PbCustomMessage: " + pbBaseMessage.getMsgId());

                PbCustomMessage message = (PbCustomMessage) pbBaseMessage;
                DownCustomMessage messageBean = message.getMessage();

                if (callback != null) {
                    callback.receiveCustomMessage(messageBean.type, pbBaseMessage.getChannelId());
                }
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (pipeline != null && uid == 0) {
            Pair<String, String> qualityLabels = toQualityLabels(pipeline.getPublishState(), txQuality, rxQuality);

            String txQualityTrack = qualityLabels.first;
            if (!TextUtils.isEmpty(txQualityTrack)) {
                reportTrack(txQuality, "txQuality: " + txQualityTrack);
            }
            String rxQualityTrack = qualityLabels.second;
            if (!TextUtils.isEmpty(rxQualityTrack)) {
                reportTrack(rxQuality, "rxQuality: " + rxQualityTrack);
            }
        }

        if (callback != null) {
            callback.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRtcError(int errorCode) {
        LogUtil.logLianMai("HoneyLink#onSdkError: errorCode = " + errorCode);

        // The error is tracked with a null reason only when a pipeline exists; the callback
        // receives it either way.
        if (pipeline != null) {
            reportTrack(errorCode, null);
        }

        if (callback != null) {
            callback.onRtcError(errorCode);
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        if (callback != null) {
            callback.onStreamMessage(uid, streamId, data);
        }
    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int errorCode, int missing, int cached) {
        LogUtil.logLianMai("HoneyLink#onStreamMessageError: " + uid + ", " + streamId + ", " + errorCode);
        if (callback != null) {
            callback.onStreamMessageError(uid, streamId, errorCode, missing, cached);
        }
    }

    /**
     * Called only from userOnline after its pipeline null check. It applies filter 2, sets role 2
     * and calls startPublish, ignoring the second applyFilter result, then reports the original
     * failure code.
     */
    public final void handleOnlineFailure(int value) {
        LogUtil.logLianMai("HoneyLink#onlineFail: " + value);

        pipeline.applyFilter(2);
        HoneyLinkConfig.getInstance().setRole(2);
        pipeline.startPublish();

        if (callback != null) {
            callback.onlineFail(value);
        }
    }

    public final void registerEventBus() {
        BaseEventSubscriber.register(this);
    }

    /**
     * The source string comes from the publish state and the video profile. Extras carry
     * link_state only when callState is non-empty; otherwise null extras are sent.
     */
    public final void reportTrack(int errorCode, String reason) {
        if (pipeline != null) {
            LiveTracker tracker = LiveTracker.INSTANCE;
            String source = tracker.describeSource(pipeline.getPublishState(), HoneyLinkConfig.getInstance().getVideoProfile());
            Bundle extras = null;
            if (!TextUtils.isEmpty(callState)) {
                extras = new Bundle();
                extras.putString("link_state", callState);
            }
            tracker.reportNativeError(source, errorCode, reason, extras);
        }
    }

    /**
     * The flag is set before reporting, so further calls do nothing until releaseLink resets it.
     * Without a pipeline nothing is recorded and the flag stays false, so a later call can still
     * report.
     */
    public final void reportJoinSuccess() {
        if (pipeline != null && !joinReported) {
            joinReported = true;

            LiveTracker tracker = LiveTracker.INSTANCE;
            String source = tracker.describeSource(pipeline.getPublishState(), HoneyLinkConfig.getInstance().getVideoProfile());
            tracker.reportVoiceRoom(TrackAction.SUCCESS, source, "join", false);
        }
    }

    /**
     * Only reruns initIm. Unlike releaseLink, it does not reset the IM manager.
     */
    public final void retryIm() {
        LogUtil.logLianMai("HoneyLink#retryIM");
        initIm();
    }

    public final void unregisterEventBus() {
        BaseEventSubscriber.unregister(this);
    }
}
