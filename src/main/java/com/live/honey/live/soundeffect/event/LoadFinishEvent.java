/*
 * Field-less BaseEvent subclass; subscribers react to its type alone.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class LoadFinishEvent extends BaseEvent {
    // load finished
}
