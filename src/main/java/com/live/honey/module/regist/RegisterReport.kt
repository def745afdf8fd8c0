/*
 * Report sender for the signup screens, with all its behaviour inherited from BaseReport.
 */
package com.live.honey.module.regist

import com.live.honey.report.BaseReport

object RegisterReport : BaseReport()
