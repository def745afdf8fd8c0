/*
 * Event carrying one flag, showSelectedMusicDialog; the no-argument constructor leaves it false,
 * and the other constructor copies its argument into it.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class ShowSelectedMusicDialogEvent extends BaseEvent {
    private boolean showSelectedMusicDialog = false;

    public boolean isShowSelectedMusicDialog() {
        return showSelectedMusicDialog;
    }

    public ShowSelectedMusicDialogEvent(boolean showSelectedMusicDialog) {
        this.showSelectedMusicDialog = showSelectedMusicDialog;
    }

    public ShowSelectedMusicDialogEvent() {
    }
}
