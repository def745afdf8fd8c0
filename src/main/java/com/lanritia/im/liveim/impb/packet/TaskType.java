/*
 * Four task kinds; allTypes returns a fresh array on each call, in declaration order.
 */
package com.lanritia.im.liveim.impb.packet;

public enum TaskType {
    Succession,
    SuccessionLongtime,
    AsyncExpress,
    FinesseExpress;

    public static TaskType[] allTypes() {
        return new TaskType[]{Succession, SuccessionLongtime, AsyncExpress, FinesseExpress};
    }
}
