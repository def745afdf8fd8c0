/*
 * Abstract subscriber base bound to BaseMessage events; subclasses supply the handling.
 */
package com.lanritia.im.liveim.impb.event.subcriber;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.lanritia.im.liveim.message.BaseMessage;

public abstract class XMessageSubscriber extends BaseEventSubscriber<BaseMessage> {
}
