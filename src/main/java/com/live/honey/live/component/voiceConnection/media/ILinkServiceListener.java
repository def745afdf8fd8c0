/*
 * Callbacks that LinkService uses to pass link-engine events (retries, kicks, socket errors, join
 * results, key requests) up to the code that owns the link.
 */
package com.live.honey.live.component.voiceConnection.media;

public interface ILinkServiceListener {

    void onRetry(int code, String msg);

    void reportLog(String tag, String source, String msg);

    void onSocketIoError(int code, String msg);

    void onKickOut();

    void onThrowError(int code, String msg);

    void requestChannelKey(int timeout);

    void connectSuccess();

    void joinSuccess(int type);

}
