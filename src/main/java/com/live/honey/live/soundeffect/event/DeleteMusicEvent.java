/*
 * Event carrying one LiveMusicInfo, set once in the constructor and read back through its getter;
 * it holds no other state.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.LiveMusicInfo;

public class DeleteMusicEvent extends BaseEvent {
    private LiveMusicInfo liveMusicInfo;

    public DeleteMusicEvent(LiveMusicInfo liveMusicInfo) {
        this.liveMusicInfo = liveMusicInfo;
    }

    public LiveMusicInfo getLiveMusicInfo() {
        return liveMusicInfo;
    }
}
