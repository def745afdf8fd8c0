/*
 * An empty BaseEvent subclass; with no fields, receivers can tell it apart only by its type.
 */
package com.live.honey.live.base.event;

import com.lanritia.eventext.base.BaseEvent;

public class OnActivityStartEvent extends BaseEvent {

}
