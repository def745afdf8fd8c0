/*
 * Brackets each live-room UI piece in a performance trace keyed by its name, from attach to show.
 */
package com.live.honey.live.component

import com.live.honey.perf.TraceHelper
import com.live.honey.perf.TraceKey

object RoomComponentHelper {

    fun onUiAttach(name:String){
        TraceHelper.startTrace(TraceKey.Ui.liveUiKey(name))
    }

    /**
     * Uses the same name-derived key as onUiAttach, so both calls must pass the same name.
     */
    fun onUiShow(name:String,success: Boolean){
        TraceHelper.putTraceAttribute(
            TraceKey.Ui.liveUiKey(name),
            "UiShow",
            TraceKey.Ui.resultLabel(success)
        )
        TraceHelper.stopTrace(TraceKey.Ui.liveUiKey(name))
    }
}
