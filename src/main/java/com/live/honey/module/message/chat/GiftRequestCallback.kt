/*
 * Request callback for sending a gift. On success it shows a toast, then runs the optional onSent
 * hook. Errors get only the base class handling.
 */
package com.live.honey.module.message.chat

import com.live.honey.R
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster

class GiftRequestCallback(private val onSent: (() -> Unit)?) : RequestCallback<BaseApiBean>() {
    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
    }

    override fun onSuccess(code: Int, bean: BaseApiBean?) {
        super.onSuccess(code, bean)
        Toaster.show(UIUtil.getString(R.string.text_gift_wall_send_gift_succ))
        onSent?.invoke()
    }
}
