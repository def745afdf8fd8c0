/*
 * Contract for reporting when a log upload begins and how it ended.
 */
package com.live.honey.logger.picker

/**
 * 日志上传回调
 */
interface LogUploadCallback {

    fun onUploadStart()

    fun onUploadResult(success: Boolean, code: Int, subCode: Int, msg: String)
}
