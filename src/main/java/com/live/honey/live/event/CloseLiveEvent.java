/*
 * Event asking to close the live room, with flags telling whether a floating window exists and
 * whether exit is allowed.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class CloseLiveEvent extends BaseEvent {

    private boolean canExit;
    private boolean hasFloatWindow;

    /**
     * With only this constructor, canExit keeps its default of false.
     */
    public CloseLiveEvent(boolean hasFloatWindow) {
        this.hasFloatWindow = hasFloatWindow;
    }

    public boolean isCanExit() {
        return canExit;
    }

    public boolean isHasFloatWindow() {
        return hasFloatWindow;
    }

    public CloseLiveEvent(boolean hasFloatWindow, boolean canExit) {
        this.canExit = canExit;
        this.hasFloatWindow = hasFloatWindow;
    }
}
