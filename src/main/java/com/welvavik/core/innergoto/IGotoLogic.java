/*
 * Contract for one goto handler; returning true stops dispatch.
 */
package com.welvavik.core.innergoto;

import android.content.Context;

public interface IGotoLogic {
    boolean handle(Context context, GotoParser gotoParser, Object userData);
}
