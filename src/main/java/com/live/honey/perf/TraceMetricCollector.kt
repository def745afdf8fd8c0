/*
 * Times gift sending as the trace "t_live_SendGift". Start begins it, and finish tags it in or out
 * of room and stops it.
 */
package com.live.honey.perf

object TraceMetricCollector {

    /**
     * 语音房发送礼物耗时监控
     */
    fun startSendGift() {
        TraceHelper.startTrace("t_live_SendGift")
    }

    /**
     * @param inRoom 在房间或房间外
     */
    fun finishSendGift(inRoom: Boolean) {
        TraceHelper.putTraceAttribute("t_live_SendGift", "inRoom", if(inRoom) "inRoom" else "outRoom")
        TraceHelper.stopTrace("t_live_SendGift")
    }
}
