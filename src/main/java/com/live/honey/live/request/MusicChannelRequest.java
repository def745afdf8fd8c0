/*
 * Fetches the list of music channels as a MusicChannelList; the empty constructor adds no
 * parameters.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.MusicChannelList;

/**
 * Description: 音乐频道
 */
public class MusicChannelRequest extends BaseLiveRequest<MusicChannelList> {

    public MusicChannelRequest() {
    }

    @Override
    public String getPath() {
        return "/api/voice/music/channelList";
    }
}
