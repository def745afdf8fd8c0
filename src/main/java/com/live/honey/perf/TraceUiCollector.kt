/*
 * Times how long a page takes to show. startUi opens the trace uiKey(uiName), and recordUiShow
 * tags it with a Success/Fail label and stops it.
 */
package com.live.honey.perf

object TraceUiCollector {

    @JvmField
    val instance = this


    /**
     * 点亮一个页面
     */
    fun startUi(uiName: String) {
        TraceHelper.startTrace(TraceKey.Ui.uiKey(uiName))
    }

    /**
     * UI展示结果
     *
     * @param uiName    页面名称
     * @param success   是否成功
     * @param reason    错误原因
     */
    fun recordUiShow(uiName: String, success: Boolean, reason: String? = null) {
        // uiName must match the one given to startUi, or no running trace is found.
        val traceKey = TraceKey.Ui.uiKey(uiName)
        TraceHelper.putTraceAttribute(traceKey, "UiShow", TraceKey.Ui.resultLabel(success, reason))
        TraceHelper.stopTrace(traceKey)
    }
}
