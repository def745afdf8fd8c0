/*
 * Listener for one connection: success, join, retry and finish notifications, volume and quality
 * reports keyed by uid, and errors split by source into separate methods. Implementers must
 * provide every method, since none has a default.
 */
package com.live.honey.module.connection;

import com.lanritia.linkcore.media.AudioVolumeWeight;

public interface ConnectionCallBack {
    void onSuccess();

    void joinSuccess(int uid);

    void retrySuccess();

    void onError(int err, String msg);

    void onFinish();

    void audioVolumeChange(boolean isLocal, AudioVolumeWeight item);

    void audioVolumeChange(AudioVolumeWeight[] weights);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onAudioQuality(int uid, int level);

    void onRtcError(int code);

    void onSocketIoError(int code, String msg);

    void onSeriousError(int code, String msg);

    void onThrowError(int code, String msg);
}
