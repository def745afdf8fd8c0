/*
 * Adapts ThreadUtils.Task to four lambdas: the background result goes to successCallback, a
 * throwable to failCallback and cancellation to cancelCallback. All four must be assigned before
 * the task runs, or lateinit access throws.
 */
package com.live.honey.util

import com.blankj.utilcode.util.ThreadUtils

class CallbackTask : ThreadUtils.Task<Any>() {
    lateinit var backgroundTask : () -> Any
    lateinit var successCallback: (Any?) -> Unit
    lateinit var cancelCallback: () -> Unit
    lateinit var failCallback: (Throwable) -> Unit

    override fun doInBackground(): Any? {
        return backgroundTask()
    }

    override fun onSuccess(result: Any?) {
        successCallback(result)
    }

    override fun onFail(t: Throwable) {
        failCallback(t)
    }

    override fun onCancel() {
        cancelCallback()
    }
}
