/*
 * Event carrying one flag, showSelectedMusicDialog; the no-argument constructor leaves it false,
 * and the other constructor sets it from its argument.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class ShowLocalMusicEvent extends BaseEvent {
    private boolean showSelectedMusicDialog = false;

    public boolean isShowSelectedMusicDialog() {
        return showSelectedMusicDialog;
    }

    public ShowLocalMusicEvent(boolean showSelectedMusicDialog) {
        this.showSelectedMusicDialog = showSelectedMusicDialog;
    }

    public ShowLocalMusicEvent() {
    }
}
