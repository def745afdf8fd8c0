/*
 * Event carrying an int play state, with ERROR, PLAYING and COMPLETED constants for its values.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class MusicPlayStateChangedEvent extends BaseEvent {

    /**
     * 错误
     */
    public static final int ERROR = -1;
    /**
     * 播放中
     */
    public static final int PLAYING = 0;

    /**
     * 已完成
     */
    public static final int COMPLETED = 1;

    /**
     * Public and mutable; stays COMPLETED (1) unless the sender overwrites it.
     */
    public int mState = COMPLETED;
}
