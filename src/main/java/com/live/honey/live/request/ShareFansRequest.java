/*
 * Shares a room by private message to a group of users: the uids, the source list name and an int
 * business source go to the room share endpoint.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Des: 分享群发私信接口
 */
public class ShareFansRequest extends BaseLiveRequest<BaseApiBean> {

    public static String SRC_FOLLOWERS = "followers";//粉丝列表
    public static String SRC_FRIENDS = "friends";//好友列表

    /**
     * uids is a single string sent unchanged, src carries a list name such as SRC_FOLLOWERS or
     * SRC_FRIENDS, and businessSrc is sent as its decimal string.
     */
    public ShareFansRequest(String uids, String src, int businessSrc) {
        mParams.put("uids", uids);
        mParams.put("src", src);
        mParams.put("businessSrc", String.valueOf(businessSrc));
    }

    @Override
    public String getPath() {
        return "/api/voice/room/share";
    }
}
