package com.live.honey.perf

import com.live.honey.report.BaseReport

/**
 * 上报相关功能
 */
object TraceReport : BaseReport()
