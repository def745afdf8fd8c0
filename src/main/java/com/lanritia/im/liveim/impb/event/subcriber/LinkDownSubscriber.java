/*
 * Abstract subscriber base bound to LinkDownMessage events; concrete subclasses supply the
 * handling.
 */
package com.lanritia.im.liveim.impb.event.subcriber;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.lanritia.im.liveim.message.LinkDownMessage;

public abstract class LinkDownSubscriber extends BaseEventSubscriber<LinkDownMessage> {
}
