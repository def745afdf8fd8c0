/*
 * Single shared report object adding nothing to what BaseReport provides.
 */
package com.live.honey.module.main

import com.live.honey.report.BaseReport

object LinkStatusReport : BaseReport()
