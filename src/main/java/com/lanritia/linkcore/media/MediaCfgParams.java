/*
 * Mutable set of media session settings (user, room, token, publish URL, size, codec, region,
 * stream, extra, enabled flag) with public fields and setters. Every string starts empty and
 * enabled starts true. Only the publish URL setter filters its input; the other setters store
 * whatever they get, null included.
 */
package com.lanritia.linkcore.media;

import android.text.TextUtils;

public final class MediaCfgParams {

    public String userId;
    public String roomId;
    public String token;
    public String publishUrl;
    public int width;
    public int height;
    public String codec;
    public String region;
    public String streamId;
    public String extra;
    public boolean enabled;

    /**
     * Strings start as "" rather than null, so callers reading the public fields of a fresh
     * instance see empty text, and width and height stay 0 until set.
     */
    public MediaCfgParams() {
        this.userId = "";
        this.roomId = "";
        this.token = "";
        this.publishUrl = "";
        this.width = 0;
        this.height = 0;
        this.codec = "";
        this.region = "";
        this.streamId = "";
        this.extra = "";
        this.enabled = true;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * A null or empty URL is ignored and the earlier value is kept, so this setter can't clear the
     * URL back to "".
     */
    public void setPublishUrl(String publishUrl) {
        if (!TextUtils.isEmpty(publishUrl)) {
            this.publishUrl = publishUrl;
        }
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
