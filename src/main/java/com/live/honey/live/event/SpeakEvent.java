/*
 * Event subclass with no fields, so its type is the only signal.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class SpeakEvent extends BaseEvent {

}
