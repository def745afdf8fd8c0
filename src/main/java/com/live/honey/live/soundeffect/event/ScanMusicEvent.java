package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

/**
 * 扫描歌曲类
 */
public class ScanMusicEvent extends BaseEvent {
}
