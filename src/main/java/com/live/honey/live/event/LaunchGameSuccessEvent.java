/*
 * Event with no data; its type alone signals that a game launched successfully.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class LaunchGameSuccessEvent extends BaseEvent {
    public LaunchGameSuccessEvent() {
    }
}
