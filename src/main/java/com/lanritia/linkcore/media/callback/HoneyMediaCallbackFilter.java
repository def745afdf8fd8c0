/*
 * Callback contract that a media layer calls into. It reports added video views, per-user and
 * connection state, join success, errors, speaker volumes, network and audio quality, and stream
 * messages. It adds these to the methods inherited from HoneyZegoMediaCallBackFilter.
 */
package com.lanritia.linkcore.media.callback;

import android.view.SurfaceView;

import com.lanritia.linkcore.media.AudioVolumeWeight;

public interface HoneyMediaCallbackFilter extends HoneyZegoMediaCallBackFilter {

    void channelAdd(long uid, SurfaceView surfaceView);

    void onStateChanged(long uid, int state);

    void onConnectionState(int state);

    void joinSuccess(int uid);

    void onRtcError(int err);

    void audioVolumeChange(AudioVolumeWeight[] weight);

    /**
     * Receives the volume array together with a separate total volume figure.
     */
    void localAudioVolumeChange(AudioVolumeWeight[] allSpeakers, int totalVolume);

    void onMessage(String roomId);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onStreamMessage(int uid, int streamId, byte[] data);

    void onStreamMessageError(int uid, int streamId, int error, int missed, int cached);

    void onAudioQuality(int uid, int quality, short delay, short lost);
}
