/*
 * Sends a request to a user-typed interface path on a low-priority background thread, then logs
 * the response, or the error code and message.
 */
package com.live.honey.module.debug

import android.text.TextUtils
import android.util.Log
import com.live.honey.R
import com.live.honey.module.debug.api.InterfaceTestRequest
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.welvavik.core.toast.Toaster

class InterfaceTest(title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun execute() {
        val path = value.trim { it <= ' ' }.toString()

        // Blank or whitespace-only input does nothing and shows no toast.
        if (!TextUtils.isEmpty(path)) {
            MoliveThreadUtils.execute(ThreadType.Low) {
                InterfaceTestRequest(path).execute(object : RequestCallback<BaseApiBean>() {

                    override fun onError(ec: Int, em: String) {
                        // The base callback's own error handling runs first, and the log line is
                        // written after it.
                        super.onError(ec, em)
                        Log.d("InterfaceTest", "ec:$ec, em:$em")
                    }

                    override fun onSuccess(ec: Int, result: BaseApiBean?) {
                        Toaster.show(R.string.unlock_success)
                        // A null result still shows the toast but logs nothing.
                        result?.toString()?.let { Log.d("InterfaceTest", it) }
                    }
                })
            }
        }
    }
}
