package com.live.honey.module.setting

import com.live.honey.report.BaseReport

/**
 * 设置相关的上报
 */
object SettingReport : BaseReport() {

}
