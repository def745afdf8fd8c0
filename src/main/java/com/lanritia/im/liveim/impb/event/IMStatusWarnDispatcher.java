/*
 * Wraps an int status code in an IMStatusWarnEvent and posts it through NotifyDispatcher.
 */
package com.lanritia.im.liveim.impb.event;

import com.lanritia.eventext.NotifyDispatcher;

public class IMStatusWarnDispatcher extends IMStatusDispatcher{

    public static void dispatch(int  type) {
        NotifyDispatcher.dispatchEvent(new IMStatusWarnEvent(type));
    }


}
