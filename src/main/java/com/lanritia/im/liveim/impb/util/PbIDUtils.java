/*
 * Shared atomic counter giving ids 1, 2, up to 9,999,999, then 0 at the ten-millionth call.
 */
package com.lanritia.im.liveim.impb.util;

import java.util.concurrent.atomic.AtomicInteger;

public class PbIDUtils {
    public static final AtomicInteger seqCounter = new AtomicInteger(0);

    public static int nextId() {

        return seqCounter.incrementAndGet() % 10000000;
    }

}
