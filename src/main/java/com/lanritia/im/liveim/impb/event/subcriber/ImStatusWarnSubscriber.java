/*
 * Abstract subscriber base bound to IMStatusWarnEvent, for receivers of IMStatusWarnDispatcher
 * events.
 */
package com.lanritia.im.liveim.impb.event.subcriber;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.lanritia.im.liveim.impb.event.IMStatusWarnEvent;

public abstract class ImStatusWarnSubscriber extends BaseEventSubscriber<IMStatusWarnEvent> {
}
