/*
 * Receives link-engine callbacks and fans them out to two audiences: one ILinkServiceListener set
 * through setRetryListener, and a list of ConnectionCallBack objects added by
 * addConnectionCallback. Error codes are sorted so that retry, kick and socket-IO errors go to the
 * listener, most other codes go to the callbacks, and connection-loss codes also trigger
 * onThrowError. Join, online and offline results share a join timestamp: code 1 starts mic-time
 * tracking and status reporting, and code 2 reports how long the user was on mic and cancels
 * reporting. Volume callbacks either update RoomStatusReportManager counters or are relayed on the
 * main thread. release() drops every receiver.
 */
package com.live.honey.live.component.voiceConnection.media;

import android.view.SurfaceView;

import com.elmelin.hiui.HJLOG;
import com.lanritia.linkcore.callback.HoneyLinkCallback;
import com.lanritia.linkcore.im.impb.author.LinkUser;
import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.lanritia.linkcore.media.callback.ErrorConstant;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.manager.RoomStatusReportManager;
import com.live.honey.module.connection.ConnectionCallBack;
import com.live.honey.perf.TraceHelper;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public class LinkService implements HoneyLinkCallback {

    /**
     * Log tag used by every log line in this class.
     */
    private static final String CONNECT_LINK = "CONNECT_LINK";

    /**
     * Receives connect success, errors and remote volumes; add does not check for duplicates, so a
     * callback added twice is notified twice.
     */
    private List<ConnectionCallBack> connectionCallBackList = new ArrayList<>();
    private ILinkServiceListener linkServiceListener;
    /**
     * Milliseconds at which code 1 was reported; 0 means not on mic, which makes a later code 2
     * skip the exit report.
     */
    private long joinTime;
    private String masterId;
    private String showId;



    /**
     * Result codes compared in joinSuccess, onlineSuccess and offlineSuccess; of these, only 1 and
     * 2 are read in this class.
     */
    private static final int JOIN_SUCCESS = 1;
    private static final int JOIN_FAIL = 2;
    private static final int CHANNEL_REMOVE = 4;
    private static final int CLOSE_CONNECT = 5;
    public static final int DESTROY_ROOM = 6;

    private static final int CONNECT_SUCCESS = 3;
    private static final int CONNECT_ERROR = 7;
    /**
     * Negative codes reserved for ConnectionCallBack.onError; this class itself sends only
     * CONNECTION_JOIN_FAIL.
     */
    public static final int CONNECTION_TIMEOUT = -1;
    public static final int CONNECTION_JOIN_FAIL = -2;
    public static final int CONNECTION_PARAMS_FAIL = -3;

    private String channelId;
    private int businessType;

    public LinkService(String masterId, String channelId, String showId, int businessType) {
        this.masterId = masterId;
        this.channelId = channelId;
        this.showId = showId;
        this.businessType = businessType;
    }

    public void addConnectionCallback(ConnectionCallBack connectionCallBack) {
        connectionCallBackList.add(connectionCallBack);
    }


    @Override
    public void audioVolumeChange(AudioVolumeWeight[] speakers) {
        // The list is iterated inside the posted task, so every callback sees the volumes on the
        // main thread.
        MainThreadExecutor.execute(() -> {
            for (ConnectionCallBack connectionCallBack : connectionCallBackList) {
                connectionCallBack.audioVolumeChange(speakers);
            }
        });
    }

    @Override
    public void channelAdd(long uid, SurfaceView surfaceView) {
        HJLOG.INSTANCE.info(CONNECT_LINK, "channelAdd " + uid);
    }

    @Override
    public void channelRemove(long uid) {
        HJLOG.INSTANCE.info(CONNECT_LINK, "channelRemove " + uid);
    }

    @Override
    public void error(int code, String message) {
        HJLOG.INSTANCE.error(CONNECT_LINK, "err " + code + " " + message);
        // The three codes in this first branch go only to the listener and never reach the
        // ConnectionCallBack list.
        if (code == ErrorConstant.IM_NOT_CONNECT.code()) {

            if (linkServiceListener != null) {
                linkServiceListener.onRetry(code, message);
            }
        } else if (code == ErrorConstant.IM_KICK.code()) {
            if (linkServiceListener != null) {
                linkServiceListener.onKickOut();
            }
        } else if (code == ErrorConstant.IM_SOCKET_IO_ERROR.code()) {

            if (linkServiceListener != null) {
                linkServiceListener.onSocketIoError(code, message);
            }

        } else if (code != ErrorConstant.IM_SOCKET_FAILED.code() && code != ErrorConstant.IM_PULSE_LOST.code() && code != ErrorConstant.IM_PULSE_STABILITY.code()) {
            for (ConnectionCallBack connectionCallBack : connectionCallBackList) {
                connectionCallBack.onError(code, message);
            }
        }

        // This check is separate from the chain above, so IM_NOT_CONNECT, for example, triggers
        // onRetry first and then onThrowError.
        if (code == ErrorConstant.NETWORK.code()
                || code == ErrorConstant.IM_SOCKET_FAILED.code()
                || code == ErrorConstant.IM_AUTH_FAILED.code()
                || code == ErrorConstant.IM_NOT_CONNECT.code()
                || code == ErrorConstant.IM_KICK.code()
                || code == ErrorConstant.IM_SERVER_DISCONNECTION.code()
                || code == ErrorConstant.IM_PULSE_LOST.code()
                || code == ErrorConstant.IM_PULSE_STABILITY.code()
        ) {

            if (linkServiceListener != null) {
                linkServiceListener.onThrowError(code, message);
            }
        }
    }

    public void joinFail() {
        HJLOG.INSTANCE.info(CONNECT_LINK, "joinFail");
        for (ConnectionCallBack connectionCallBack : connectionCallBackList) {
            // The message text is the localized connection_join_fail string, paired with
            // CONNECTION_JOIN_FAIL (-2).
            connectionCallBack.onError(CONNECTION_JOIN_FAIL, AppContext.getContext().getString(R.string.connection_join_fail));
        }
    }

    @Override
    public void joinSuccess(int code) {
        if (linkServiceListener != null) {
            // The listener gets the raw code before this method interprets it, including codes
            // other than 1 and 2.
            linkServiceListener.joinSuccess(code);
        }
        TraceHelper.INSTANCE.stopTrace("r_live_RoomChannelJoin");
        if (code == JOIN_SUCCESS) {
            // Starts the on-mic clock that a later code 2 in this method or in offlineSuccess
            // turns into an exit report.
            joinTime = System.currentTimeMillis();
            RoomStatusReportManager.INSTANCE.initTimerReport();
        } else if (code == JOIN_FAIL) {
            // The joinTime > 0 guard and the reset to 0 make sure only one exit report is sent per
            // join, even if both joinSuccess(2) and offlineSuccess(2) arrive. For example, a join
            // at 10000 ms and a failure at 75500 ms gives (75500 - 10000) / 1000 = 65 seconds,
            // because integer division drops the .5.
            if (joinTime > 0) {
                long time = (System.currentTimeMillis() - joinTime) / 1000;
                String isIdentity = AdminManager.getInstance().isIdentity(masterId);
                LiveReport.INSTANCE.reportExitRoomMic(time, isIdentity,masterId);
                joinTime = 0;
                RoomStatusReportManager.INSTANCE.cancel();
            }
        }
        HJLOG.INSTANCE.info(CONNECT_LINK, "joinSuccess " + code);
    }

    @Override
    public void linkEngineDidConnected() {
        if (linkServiceListener != null) {
            linkServiceListener.connectSuccess();
        }

        for (ConnectionCallBack connectionCallBack : connectionCallBackList) {
            connectionCallBack.onSuccess();
        }
    }

    @Override
    public void localAudioVolumeChange(AudioVolumeWeight[] speakers, int totalVolume) {
        // Only the first speaker entry is logged, and an empty array logs an empty string.
        HJLOG.INSTANCE.debug(CONNECT_LINK, "localAudioVolumeChange: totalVolume = " + totalVolume + "speakers = " + (speakers.length > 0 ? speakers[0].toString() : ""));
        if (speakers.length > 0) {
            // Accumulates the first speaker's vad into the running total kept by
            // RoomStatusReportManager.
            RoomStatusReportManager.INSTANCE.setVad(RoomStatusReportManager.INSTANCE.getVad() + speakers[0].vad);
        }
        // totalVolume is added even when the speakers array is empty.
        RoomStatusReportManager.INSTANCE.setTotalMicVolume(RoomStatusReportManager.INSTANCE.getTotalMicVolume() + totalVolume);
    }

    @Override
    public void offlineSuccess(int code) {
        if (linkServiceListener != null) {
            // Offline results go through the listener's joinSuccess as well, so the listener
            // cannot tell them apart from join results by the method called.
            linkServiceListener.joinSuccess(code);
        }
        // Uses the same one-shot exit report as joinSuccess; see the guard there.
        if (code == JOIN_FAIL) {
            if (joinTime > 0) {
                long time = (System.currentTimeMillis() - joinTime) / 1000;
                String isIdentity = AdminManager.getInstance().isIdentity(masterId);
                HJLOG.INSTANCE.warn(CONNECT_LINK, "offlineSuccess time = " + time+", identity = " + isIdentity);
                LiveReport.INSTANCE.reportExitRoomMic(time, isIdentity,masterId);
                joinTime = 0;
                RoomStatusReportManager.INSTANCE.cancel();
            }
        }
        HJLOG.INSTANCE.info(CONNECT_LINK, "offlineSuccess " + code);
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] bytes) {

    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int errorCode, int missed, int cached) {

    }

    @Override
    public void onlineFail(int code) {
        HJLOG.INSTANCE.info(CONNECT_LINK, "onlineFail " + code);
    }

    @Override
    public void onlineSuccess(int code) {
        if (linkServiceListener != null) {
            linkServiceListener.joinSuccess(code);
        }
        // Code 1 starts tracking here as it does in joinSuccess, but this method does nothing with
        // code 2.
        if (code == JOIN_SUCCESS) {
            joinTime = System.currentTimeMillis();
            RoomStatusReportManager.INSTANCE.initTimerReport();
        }
        HJLOG.INSTANCE.info(CONNECT_LINK, "onlineSuccess " + code);
    }

    @Override
    public void receiveCancelLink(String channel, List<LinkUser> users, String extra) {

    }

    @Override
    public void receiveConfirmLink(String channel, List<LinkUser> users, String extra) {

    }

    @Override
    public void receiveCustomMessage(int type, String message) {

    }

    @Override
    public void receiveDestroyChannel(String channel) {

    }

    @Override
    public void receiveKickUser(String channel, String userId) {

    }

    @Override
    public void receiveLinkedList(List<LinkUser> users, List<LinkUser> otherUsers, String channel) {

    }

    @Override
    public void receiveUserApply(String channel, List<LinkUser> users, String extra) {

    }

    @Override
    public void receiveUserInvite(String channel, String userId) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    @Override
    public void onRtcError(int errorCode) {
        HJLOG.INSTANCE.error(CONNECT_LINK, "errorCode = " + errorCode);
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {

    }

    public void pcmDateCallback(byte[] pcmData, int length, boolean isSuccess) {

    }


    public void release() {
        // After this, engine callbacks still arrive but only log, because there is no listener or
        // callback left to notify.
        linkServiceListener = null;
        connectionCallBackList.clear();
    }

    public void removeConnectionCallback(ConnectionCallBack connectionCallBack) {
        connectionCallBackList.remove(connectionCallBack);
    }

    public void reportLog(String tag, String source, String msg) {
        HJLOG.INSTANCE.info(CONNECT_LINK, "reportLog " + tag + " type " + source + " msg " + msg);
        if (linkServiceListener != null) {
            linkServiceListener.reportLog(tag, source, msg);
        }
    }

    public void setRetryListener(ILinkServiceListener retryListener) {
        // Despite the parameter name, this listener receives every ILinkServiceListener call, not
        // only retries.
        this.linkServiceListener = retryListener;
    }

    @Override
    public void requestChannelKey(int code) {
        HJLOG.INSTANCE.info(CONNECT_LINK, "requestChannelKey ");
        if (linkServiceListener != null) {
            // The engine's code is passed unchanged as the listener's timeout argument.
            linkServiceListener.requestChannelKey(code);
        }
    }
}
