/*
 * Event carrying top and bottom margin values plus a first-init flag. The flag starts true and can
 * be changed with setFirstInitView.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class TableChangeEvent extends BaseEvent {

    public int topMargin;
    public int bottomMargin;

    private boolean firstInitView = true;

    public boolean isFirstInitView() {
        return firstInitView;
    }

    public void setFirstInitView(boolean firstInitView) {
        this.firstInitView = firstInitView;
    }

    /**
     * Leaves bottomMargin at its default of 0.
     */
    public TableChangeEvent(int topMargin){

        this.topMargin = topMargin;
    }

    public TableChangeEvent(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
}
