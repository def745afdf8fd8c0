package com.live.honey.live;

import com.live.honey.live.base.BaseLiveRequestParams;

/**
 * 声音速配时的直播状态：重置房间请求参数，记录是否正在匹配
 */
public class LiveManager {

    private static final LiveManager instance = new LiveManager();

    private boolean matching;

    public static LiveManager getInstance() {
        return instance;
    }

    /**
     * Clears the room id and versions that every live request sends.
     */
    public void reset() {
        BaseLiveRequestParams.getInstance().reset();
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }

    public boolean isMatching() {
        return matching;
    }
}
