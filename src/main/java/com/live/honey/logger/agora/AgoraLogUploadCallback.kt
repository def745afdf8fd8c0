/*
 * Shows the host activity's loading state when an upload starts, hides it when a result arrives
 * and toasts the outcome. fragment must be assigned before either callback fires, and nothing
 * shows when that fragment's activity is not a LoganUploadActivity.
 */
package com.live.honey.logger.agora

import com.live.honey.logger.picker.LogUploadCallback
import com.live.honey.logger.picker.LoganUploadActivity
import com.welvavik.core.toast.Toaster

class AgoraLogUploadCallback : LogUploadCallback {

    lateinit var fragment: AgoraLogUploadFragment

    override fun onUploadStart() {
        (fragment.activity as? LoganUploadActivity)?.showLoading()
    }

    override fun onUploadResult(
        success: Boolean,
        code: Int,
        subCode: Int,
        msg: String
    ) {
        (fragment.activity as? LoganUploadActivity)?.hideLoading()
        val result = if (success) {
            "Success"
        } else {
            if (!success) "Fail [${subCode} - ${msg}]" else "Fail [${code}]"
        }
        Toaster.show(result)
    }
}
