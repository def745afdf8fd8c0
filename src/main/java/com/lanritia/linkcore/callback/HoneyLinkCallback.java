/*
 * Declares the listener a caller implements to receive call-link events. These cover remote video
 * views added and removed by uid, join and online results, errors, network and audio quality,
 * volume levels, link-request messages and raw stream data. The interface holds no state and fixes
 * no call order. Uids are long in channelAdd and channelRemove but int in the quality and stream
 * callbacks.
 */
package com.lanritia.linkcore.callback;

import android.view.SurfaceView;

import com.lanritia.linkcore.im.impb.author.LinkUser;
import com.lanritia.linkcore.media.AudioVolumeWeight;

import java.util.List;

public interface HoneyLinkCallback {

    void channelAdd(long uid, SurfaceView view);

    void joinSuccess(int retCode);

    void offlineSuccess(int type);

    void channelRemove(long uid);

    void error(int err, String desc);

    /**
     * uid is an int here while channelAdd gives a long, so matching quality reports to views needs
     * a conversion.
     */
    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onAudioQuality(int uid, int quality, short delay, short lost);

    void onlineSuccess(int ret);

    void onlineFail(int ret);

    void linkEngineDidConnected();

    void localAudioVolumeChange(AudioVolumeWeight[] speakers, int totalVolume);

    void audioVolumeChange(AudioVolumeWeight[] speakers);

    void receiveConfirmLink(String userId, List<LinkUser> ext, String yunXinUid);

    void receiveCancelLink(String userId, List<LinkUser> ext, String yunXinUid);

    void receiveDestroyChannel(String userId);

    void receiveKickUser(String request, String reply);

    void receiveCustomMessage(int refuseType, String tip);

    void receiveLinkedList(List<LinkUser> linkedList, List<LinkUser> presenter, String reply);

    void receiveUserInvite(String request, String reply);

    void receiveUserApply(String request, List<LinkUser> linkedList, String reply);

    void requestChannelKey(int status);

    void onRtcError(int error);

    void onStreamMessageError(int uid, int streamId, int error, int missed, int cached);

    void onStreamMessage(int uid, int streamId, byte[] data);
}
