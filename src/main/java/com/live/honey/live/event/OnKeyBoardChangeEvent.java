/*
 * Event reporting keyboard open state, orientation and height.
 */
package com.live.honey.live.event;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.base.BaseEvent;

public class OnKeyBoardChangeEvent extends BaseEvent {
    private boolean isOpen;
    private boolean isVertical;
    private int mHeight;

    /**
     * The height is passed in as given, so its unit is whatever the caller measured.
     */
    public OnKeyBoardChangeEvent(boolean isOpen, boolean isVertical, int mHeight) {
        this.isOpen = isOpen;
        this.isVertical = isVertical;
        this.mHeight = mHeight;
        // Logs every construction at error level through HJLOG, so each keyboard change shows up
        // in error logs even though it is not a failure.
        HJLOG.INSTANCE.e("OnKeyBoardChangeEvent--", "isOpen:" + isOpen + " isVertical:" + isVertical + " height:" + mHeight);
    }

    public int getHeight() {
        return mHeight;
    }


    public boolean isOpen() {
        return isOpen;
    }

    public boolean isVertical() {
        return isVertical;
    }
}
