/*
 * Event naming the track to switch to, either a local LiveMusicInfo or an online
 * MusicChannelList.MusicInfo, depending on which constructor built it.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.bean.MusicChannelList;

public class SwitchMusicEvent extends BaseEvent {


    /**
     * Null when the event was built with an online track, because each constructor fills only one
     * of the two fields.
     */
    public LiveMusicInfo getLiveMusicInfo() {
        return liveMusicInfo;
    }

    private LiveMusicInfo liveMusicInfo;

    public MusicChannelList.MusicInfo getOnlineMusicInfo() {
        return onlineMusicInfo;
    }

    private MusicChannelList.MusicInfo onlineMusicInfo;

    public SwitchMusicEvent(LiveMusicInfo liveMusicInfo) {
        this.liveMusicInfo = liveMusicInfo;
    }


    public SwitchMusicEvent(MusicChannelList.MusicInfo onlineMusicInfo) {
        this.onlineMusicInfo = onlineMusicInfo;
    }



}
